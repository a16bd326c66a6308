/*
 * Shows the signed-in user's balance, commission and platform-allowance amounts and links to
 * recharge, balance-detail and commission-detail screens. The user-center request runs on every
 * resume, so the figures refresh whenever the screen returns to the front. Only a status-900
 * response is parsed; it replaces the cached user bean and fills the three amount views. The
 * detail screens receive that cached bean, and the recharge screen receives the displayed amount.
 * Views must be bound in onCreate before any click or response touches them.
 */
package com.garvalio.zhaobiao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.UserInfoDataM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;

public class MyAccountActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_fenxiao)
    TextView tv_fenxiao;
    @BindView(R.id.tv_pingtai)
    TextView tv_pingtai;
    @BindView(R.id.tv_chongzhi)
    TextView tv_chongzhi;
    @BindView(R.id.tv_detail_yue)
    TextView tv_detail_yue;
    @BindView(R.id.tv_detail_yongjin)
    TextView tv_detail_yongjin;

    /**
     * Holds the last successfully parsed user-center response and is shared by the click handlers.
     * It stays null until the first status-900 response arrives.
     */
    private UserInfoDataM userInfoM;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initEvent() {
        tv_chongzhi.setOnClickListener(this);
        tv_detail_yue.setOnClickListener(this);
        tv_detail_yongjin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_chongzhi:
                // The recharge screen gets the money text exactly as displayed, not a parsed
                // number. userInfoM is set only after a status-900 response has been parsed; until
                // then no phone is passed.
                ARouter.getInstance().build("/ui/Recharge").withString("money", tv_money.getText().toString()).withString("phone", userInfoM == null ? "" : userInfoM.getTel()).navigation();
                break;
            case R.id.tv_detail_yue://查看余额明细
                // The bean passed here is whatever the last status-900 response stored, so it is
                // null if none has arrived yet.
                ARouter.getInstance().build("/ui/Balance").withSerializable("bean", userInfoM).navigation();
                break;
            case R.id.tv_detail_yongjin://查看佣金明细
                ARouter.getInstance().build("/ui/Commission").withSerializable("bean", userInfoM).navigation();
                break;
        }
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle("我的账号");


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bind in onCreate happens after super.onCreate, so it assumes the base class has
        // already set the content view from getLayoutId.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is sent from onResume rather than initData, so the amounts are fetched again
        // after returning from recharge or any other screen.
        getUserInfo();
    }

    private void getUserInfo(){
        MyRequest.getUserCenter(SpHelper.getString(this, "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int status, String content) {
                // The body is parsed only for status 900; for any other status the views keep
                // their previous text and userInfoM stays as before.
                if (status == 900) {
                    try {
                        // userInfoM is assigned before the views are filled, so if a getter below
                        // throws, the new bean is still kept even though some amounts were not
                        // updated.
                        userInfoM = JSON.parseObject(content, UserInfoDataM.class);
                        //余额
                        tv_money.setText(userInfoM.getUserFunds().getMoney());
                        //佣金
                        tv_fenxiao.setText(userInfoM.getUserFunds().getCommission());
                        //平台赠送
                        tv_pingtai.setText(userInfoM.getUserFunds().getAllowance());

                    } catch (Exception e) {
                        // Parse or null-field failures are only printed, so a malformed body
                        // leaves the screen partly updated without any user-facing error.
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    private void getList(){
        MyRequest.mySonList(SpHelper.getString(this, "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int status, String content) {
            }
        });
    }
}
