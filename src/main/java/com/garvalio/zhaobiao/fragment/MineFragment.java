/*
 * Shows the signed-in user's profile page, with avatar, name, company, membership badge and
 * counters, plus rows that open other screens. Each time the fragment resumes, getInfoData fetches
 * the user-center record with the stored access token, keeps it in userInfoM, updates the views
 * and saves the membership type and user id to preferences. onClick reads that same userInfoM to
 * pass ids, amounts and the whole bean to routed screens, so the handlers that need it do nothing
 * until a response has been parsed. initEvent dereferences every bound field, so it must run after
 * the views are bound.
 */
package com.garvalio.zhaobiao.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.activity.MyCompanyActivity1;
import com.garvalio.zhaobiao.base.BaseFragment;
import com.garvalio.zhaobiao.bean.UserInfoDataM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.MySharedPreferences;

/**
 * Function:我的页面
 */

public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Loaded as a circular image from the user's img value in getInfoData, which also saves that
     * value under "userpic".
     */
    @BindView(R.id.img_head)
    ImageView img_head;//头像
    @BindView(R.id.tv_name)
    TextView tv_name; //人名
    /**
     * Hidden for type 1 users; shows the vip or svip image for types 2 and 3, and keeps whatever
     * image it already had for any other type.
     */
    @BindView(R.id.imgh_state)
    ImageView imgh_state;//会员状态
    /**
     * getInfoData only ever sets this and tv_my_chid to VISIBLE, never to GONE, so once shown they
     * stay shown for the life of the view.
     */
    @BindView(R.id.tv_company)
    TextView tv_company;//我的公司
    @BindView(R.id.tv_my_card)
    TextView tv_my_card;//我的名片
    @BindView(R.id.tv_my_edit)
    TextView tv_my_edit;//我的资料
    /**
     * tv_msg_num, tv_my_collect and tv_my_zj are filled with the message, collection and footprint
     * counts on each successful load.
     */
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;//我的消息
    @BindView(R.id.tv_my_collect)
    TextView tv_my_collect;//我的收藏
    @BindView(R.id.tv_my_zj)
    TextView tv_my_zj;//我的足迹
    @BindView(R.id.tv_msg)
    TextView tv_msg;//消息订阅
    @BindView(R.id.ll_renwu)
    LinearLayout ll_renwu;//任务中心
    @BindView(R.id.tv_my_chid)
    TextView tv_my_chid;//子账号管理
    @BindView(R.id.tv_my_code)
    TextView tv_my_code;//我的账户
    @BindView(R.id.tv_yaoqing)
    TextView tv_yaoqing;//邀请有礼
    @BindView(R.id.tv_yijian)
    TextView tv_yijian;//意见反馈
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;//定制客服
    @BindView(R.id.tv_set)
    TextView tv_set;//设置
    @BindView(R.id.tv_company_1)
    TextView tv_company_1;//公司名
    /**
     * These three rows open the push, collect and history routes in onClick; of the three, only
     * ll_collect needs userInfoM to be loaded.
     */
    @BindView(R.id.ll_my_push)
    LinearLayout ll_my_push;
    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;
    @BindView(R.id.ll_foot)
    LinearLayout ll_foot;

    /**
     * Last parsed user-center record; null until the first successful response, and every click
     * case that reads it returns early while it is null.
     */
    private UserInfoDataM userInfoM;

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Non-static inner receiver, so each instance is tied to a MineFragment; its only action is a
     * long toast when a broadcast arrives.
     */
    public class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, "闹铃响了, 可以做点事情了~~", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * tv_my_collect and tv_my_zj also get this listener but have no case in onClick, so their taps
     * reach default and do nothing.
     */
    @Override
    protected void initEvent() {
        tv_company.setOnClickListener(this);
        tv_my_card.setOnClickListener(this);
        tv_my_edit.setOnClickListener(this);
        tv_my_collect.setOnClickListener(this);
        tv_my_zj.setOnClickListener(this);
        tv_msg.setOnClickListener(this);
        ll_renwu.setOnClickListener(this);
        tv_my_chid.setOnClickListener(this);
        tv_my_code.setOnClickListener(this);
        tv_yaoqing.setOnClickListener(this);
        tv_yijian.setOnClickListener(this);
        tv_kefu.setOnClickListener(this);
        tv_set.setOnClickListener(this);
        ll_my_push.setOnClickListener(this);
        ll_collect.setOnClickListener(this);
        ll_foot.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Routes are ARouter paths; cases that read userInfoM return before navigating while it is
        // still null, and the rest navigate with no extras.
        switch (view.getId()) {
            case R.id.ll_my_push:
                ARouter.getInstance().build("/ui/MyPush").navigation();
                break;
            case R.id.ll_collect:
                if (userInfoM == null) return;
                ARouter.getInstance().build("/ui/MyCollect")
                        .withSerializable("bean", userInfoM)
                        .navigation();
                break;
            case R.id.ll_foot:
                ARouter.getInstance().build("/mine/history").navigation();
                break;
            case R.id.ll_renwu://任务中心
                if (userInfoM == null) return;
                // Sends the money value from the user's funds as the "money" string extra.
                ARouter.getInstance().build("/ui/TaskCenter").withString("money", userInfoM.getUserFunds().getMoney()).navigation();
                break;
            case R.id.tv_msg://消息订阅
                ARouter.getInstance().build("/ui/MsgSubscribe").navigation();
                break;
            case R.id.tv_company://我的公司
                // Nothing happens while userInfoM or its vocation_id is null; vocation_id "0" goes
                // straight to the MyCompany form, and any other value is routed by review status
                // below.
                if (userInfoM != null && userInfoM.getUserinfo().getVocation_id() != null) {
                    if (!userInfoM.getUserinfo().getVocation_id().equals("0")) {
                        // Only statuses "1", "0" and "2" have cases; any other status string
                        // leaves the tap without effect.
                        switch (userInfoM.getUserinfo().getStatus()) {
                            case "1"://已通过
                                Intent intent = new Intent(getActivity(), MyCompanyActivity1.class);
                                intent.putExtra("id", "");
                                startActivity(intent);
                                break;
                            case "0"://审核中

                                Toast.makeText(mContext, "公司资料正在审核中，请耐心等待", Toast.LENGTH_SHORT).show();
                                break;

                            case "2"://审核失败
                                Toast.makeText(mContext, "公司资料审核被拒绝，请重新提交", Toast.LENGTH_SHORT).show();
                                // After the rejection toast, the same MyCompany form as the
                                // vocation_id "0" path opens so the data can be sent again.
                                ARouter.getInstance().build("/ui/MyCompany").navigation();
                                break;
                        }
                    } else {
                        ARouter.getInstance().build("/ui/MyCompany").navigation();
                    }
                }

                break;
            case R.id.tv_my_card://我的名片
                if (userInfoM == null) return;
                // The numeric user id is sent as a string under "myId", together with "show" set
                // to false.
                ARouter.getInstance().build("/ui/MyCard")
                        .withString("myId", String.valueOf(userInfoM.getUser().getId()))
                        .withBoolean("show", false)
                        .navigation();
                break;
            case R.id.tv_my_edit://我的资料
                if (userInfoM == null) return;
                // Province, city and county go as separate int extras, along with the whole bean.
                ARouter.getInstance().build("/ui/MyInfo")
                        .withInt("province", userInfoM.getUserinfo().getProvince())
                        .withInt("city", userInfoM.getUserinfo().getCity())
                        .withInt("county", userInfoM.getUserinfo().getCounty())
                        .withSerializable("bean", userInfoM)
                        .navigation();
                break;
            case R.id.tv_my_chid://子账号管理
                ARouter.getInstance().build("/ui/MyChild").navigation();
                break;
            case R.id.tv_my_code://我的账户
                ARouter.getInstance().build("/ui/MyAccount").navigation();
                break;
            case R.id.tv_yaoqing://邀请有礼
                ARouter.getInstance().build("/ui/Invitation").navigation();
                break;
            case R.id.tv_yijian://意见反馈
                ARouter.getInstance().build("/ui/Opinion").navigation();
                break;
            case R.id.tv_kefu://定制客服
                if (userInfoM == null) return;
                // Both the record and its tel must be present before StringUtil.callPhone receives
                // the number.
                if (userInfoM.getTel() == null) return;
                StringUtil.callPhone(getActivity(), userInfoM.getTel());
                break;
            case R.id.tv_set://设置
                if (userInfoM == null) return;
                ARouter.getInstance().build("/ui/Setting").withSerializable("bean", userInfoM).navigation();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // White status bar with dark text and dark navigation icons; fitsSystemWindows(true) keeps
        // the content from sitting under the bars.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).flymeOSStatusBarFontColor(R.color.black).fitsSystemWindows(true).init();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Applied again on every resume, then the profile is refetched, so the bar style and the
        // data are renewed each time the page comes back.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).flymeOSStatusBarFontColor(R.color.black).fitsSystemWindows(true).init();
        getInfoData();
    }

    /**
     * Sends the token saved under "userAccessToken" and acts only on code 900; any other code
     * leaves the views and userInfoM as they were.
     */
    private void getInfoData() {
        MyRequest.getUserCenter(SpHelper.getString(mContext, "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                // 900 means the request succeeded
                if (code == 900) {
                    try {
                        MyLog.i("个人信息系" + response);
                        // userInfoM is replaced before any view is touched, so if a later line
                        // throws, clicks already see the new record while some views keep their
                        // old text.
                        userInfoM = JSON.parseObject(response, UserInfoDataM.class);
                        SpHelper.setString(getActivity(), "userpic", userInfoM.getUser().getImg());//头像
                        MyGlide.loadCircleHeadImage(mContext,
                                userInfoM.getUser().getImg(),
                                img_head);//头像
                        // Type 1 gets no badge and shows the company and child-account rows; type
                        // 2 gets the vip badge and shows both rows; type 3 gets the svip badge and
                        // shows them only when fid is "0". For example, a type 3 user with fid "5"
                        // gets the badge, but the two rows keep their earlier visibility.
                        if (userInfoM.getUser().getType() == 1) {
                            imgh_state.setVisibility(View.GONE);

                            tv_company.setVisibility(View.VISIBLE);
                            tv_my_chid.setVisibility(View.VISIBLE);
                        } else {
                            imgh_state.setVisibility(View.VISIBLE);
                            if (userInfoM.getUser().getType() == 2) {
                                imgh_state.setImageResource(R.mipmap.vip);
                                tv_company.setVisibility(View.VISIBLE);
                                tv_my_chid.setVisibility(View.VISIBLE);
                            } else if (userInfoM.getUser().getType() == 3) {
                                imgh_state.setImageResource(R.mipmap.svip);
                                if (userInfoM.getUser().getFid().equals("0")) {
                                    tv_company.setVisibility(View.VISIBLE);
                                    tv_my_chid.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        MySharedPreferences.put(getActivity(), "type", userInfoM.getUser().getType());//会员类型
                        MySharedPreferences.put(getActivity(), "user_id", userInfoM.getUser().getId());//用户id

                        tv_name.setText(userInfoM.getUserinfo().getRealname());//个人名字
                        tv_company_1.setText(userInfoM.getUserinfo().getCompany());//公司名
                        // The + "" makes each argument a String, so setText never takes a numeric
                        // count as a resource id.
                        tv_my_collect.setText(userInfoM.getColl().getCount() + "");//我的收藏
                        tv_msg_num.setText(userInfoM.getMessageCount() + "");//我的消息
                        tv_my_zj.setText(userInfoM.getFootprint().getCount() + "");//我的足迹
                    } catch (Exception e) {
                        // Any failure, such as a parse error or a null nested object, is printed
                        // and the remaining view updates are skipped.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
