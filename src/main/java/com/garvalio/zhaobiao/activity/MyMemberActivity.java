/*
 * Shows the membership options with their privileges and opens the chosen membership. getList
 * fills the option list and a privilege grid from one memberList reply. Tapping an option stores
 * its id and money, and the open button uses them in a confirmation dialog whose confirm button
 * calls vipOpen. After a 900 reply, initInfo reloads the user center, stores the new type and
 * avatar locally, updates nickname and avatar through DemoHelper's user profile manager, and
 * closes the screen.
 */
package com.garvalio.zhaobiao.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.DemoHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.MemberMoneyAdapter;
import com.garvalio.zhaobiao.adapter.MyCompanyAdapter;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.MemberM;
import com.garvalio.zhaobiao.bean.UserInfoDataM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.siberiadante.customdialoglib.CustomDialog;

import java.util.List;

/**
 * 开通会员
 */

public class MyMemberActivity extends BaseActivity {
    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.mgv_list)
    GridView mgvList;
    /**
     * Id and display money of the selected option. Both stay empty until an item is tapped, and
     * the open button refuses to go on while id is empty.
     */
    private String id = "";
    private String money = "";
    private MemberMoneyAdapter mAdapter;
    private List<MemberM.MemberBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_member;
    }

    @Override
    protected void initEvent() {
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.i("id:" + id);
                MyLog.i("money:" + money);
                if (StringUtil.isEmpty(id)) {
                    showToast("请选择开通类型");
                    return;
                }
                // The dialog is given tv_money, tv_cancle and tv_vip_open as its views. The money
                // text goes into the first of them, and taps on the other two are handled by the
                // listener below.
                final CustomDialog redDialog = new CustomDialog(MyMemberActivity.this,
                        R.layout.item_vip_member,
                        new int[]{R.id.tv_money, R.id.tv_cancle, R.id.tv_vip_open, },
                        0,
                        false,
                        false,
                        Gravity.CENTER);
                redDialog.show();
                ((TextView) redDialog.getViews().get(0)).setText(money);
                redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
                    @Override
                    public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.tv_cancle:
                                redDialog.dismiss();
                                break;
                            // The dialog closes before the request, so a failed open shows only
                            // the message and keeps the chosen option for another try.
                            case R.id.tv_vip_open:
                                redDialog.dismiss();
                                MyRequest.vipOpen(SpHelper.getString(MyMemberActivity.this, "userAccessToken"), id, new RequestCallBack() {
                                    @Override
                                    public void response(int code, String message) {
                                        showToast(message);
                                        if (code == 900) {
                                            //请求个人信息
                                            initInfo();
                                        }
                                    }
                                });
                                break;
                        }
                    }
                });
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is reset to "0" before the tapped one is set to
                // "1". Tapping position 2 of three options leaves "0", "0", "1" and takes id and
                // money from that item.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getData().get(i).setIsCheck("0");
                }
                mAdapter.getData().get(position).setIsCheck("1");
                id = mAdapter.getData().get(position).getId();
                money = mAdapter.getData().get(position).getMoney();
                MyLog.i("个人会员id：" + id);
                MyLog.i("个人会员money：" + money);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initInfo() {
        // Runs only after a successful open. The screen closes only if the reply code is 900 and
        // the parse and every store succeed; otherwise it stays open and the error is printed.
        MyRequest.getUserCenter(SpHelper.getString(getActivity(), "userAccessToken"),
                new RequestCallBack() {
                    @Override
                    public void response(int code, String message) {
                        MyLog.i("个人信息" + message);
                        if (code == 900) {
                            try {
                                UserInfoDataM userInfoDataM = JSON.parseObject(message, UserInfoDataM.class);
                                MyLog.i("头像" + userInfoDataM.getUser().getImg());
                                MyLog.i("昵称" + userInfoDataM.getUserinfo().getRealname());
                                // The new user type and avatar are written to local storage; the
                                // type is read back, with default 0, only for the log.
                                MySharedPreferences.put(getActivity(), "type", userInfoDataM.getUser().getType());
                                MyLog.e("type值：" + MySharedPreferences.get(getActivity(), "type", 0));
                                SpHelper.setString(getActivity(), "userpic", userInfoDataM.getUser().getImg());
                                //设置用户昵称和头像
                                DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(userInfoDataM.getUserinfo().getRealname());
                                DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(userInfoDataM.getUser().getImg());
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_member_17);
        // The adapter is created here, before getList's reply can call setNewData on it.
        mAdapter = new MemberMoneyAdapter();
        rey_view.setAdapter(mAdapter);
        getList();

    }

    private void getList() {
        // The "1" argument is passed through unchanged. The member options fill the list, and the
        // privileges feed a new grid adapter; a parse failure leaves both empty and only prints
        // the error.
        MyRequest.memberList(SpHelper.getString(this, "userAccessToken"), "1", new RequestCallBack() {
            @Override
            public void response(int code, String message) {
                try {
                    MyLog.i("个人会员" + message);
                    MemberM memberM = JSON.parseObject(message, MemberM.class);
                    mAdapter.setNewData(memberM.getMember());
                    MyCompanyAdapter mCompanyAdapter = new MyCompanyAdapter(memberM.getPrivilege());
                    mgvList.setAdapter(mCompanyAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
