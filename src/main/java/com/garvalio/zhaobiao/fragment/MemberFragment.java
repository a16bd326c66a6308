/*
 * Runs the member-centre screen: it shows the user's avatar, name, balance and membership expiry,
 * offers two paid add-ons (pin-to-top and an information-publicity privilege) and renders the
 * rules text in a WebView. On each resume the fragment styles the status bar, prepares the WebView
 * and sends two independent async requests. getUserInfo fills userInfoM and the header views;
 * getRechargeRule loads the rule HTML and the expiry labels, and parses the two offers into
 * incrementM and incrementM1. Click handling reads those shared fields, so the offer dialogs only
 * open once their offer has arrived, and a successful publicity purchase re-runs both requests.
 */
package com.garvalio.zhaobiao.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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
import com.garvalio.basecode.utils.MyToast;
import com.garvalio.basecode.utils.ResUtil;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseFragment;
import com.garvalio.zhaobiao.bean.IncrementM;
import com.garvalio.zhaobiao.bean.UserInfoDataM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.garvalio.zhaobiao.utils.WebViewUtils;
import com.garvalio.zhaobiao.widget.MyWebView;
import com.siberiadante.customdialoglib.CustomDialog;

import java.util.List;

import org.json.JSONObject;

public class MemberFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_chongzhi)
    TextView tv_chongzhi;

    @BindView(R.id.ll_person)
    LinearLayout ll_person;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    @BindView(R.id.ll_dingzhi)
    LinearLayout ll_dingzhi;
    @BindView(R.id.ll_xinxi)
    LinearLayout ll_xinxi;
    @BindView(R.id.tv_xinxi)
    TextView tv_xinxi;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;

    @BindView(R.id.wv_guize)
    MyWebView WvGuize;
    @BindView(R.id.nember_text)
    TextView nemberText;

    /**
     * Pin-to-top offer parsed from info.top in getRechargeRule; stays null until that request
     * succeeds, and the ll_dingzhi dialog is only shown when it is non-null.
     */
    private IncrementM incrementM;
    /**
     * Publicity offer parsed from info.public; its num is forced to "0" when empty, because the
     * ll_xinxi dialog parses both num and money as integers.
     */
    private IncrementM incrementM1;
    /**
     * Filled by getUserInfo; the tv_chongzhi branch guards against it still being null before
     * reading the phone number.
     */
    private UserInfoDataM userInfoM;

    @Override
    protected int layoutId() {
        return R.layout.fragment_member;
    }

    @Override
    protected void initEvent() {
        ll_person.setOnClickListener(this);
        ll_company.setOnClickListener(this);
        ll_dingzhi.setOnClickListener(this);
        ll_xinxi.setOnClickListener(this);
        tv_chongzhi.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_person:
                ARouter.getInstance().build("/ui/MyMember").navigation();
                break;
            case R.id.ll_company:
                ARouter.getInstance().build("/ui/MyCompanyVip").navigation();
                break;
            case R.id.ll_dingzhi:
                // Ids are passed in this order, so the code below reads index 2 of getViews() as
                // the tv_money price label.
                final CustomDialog redDialog = new CustomDialog(getActivity(), R.layout.item_dialog_placement, new int[]{
                        R.id.tv_cancle, R.id.tv_sure, R.id.tv_money}, 0, false, false, Gravity.CENTER);
                if (incrementM != null) {
                    redDialog.show();
                    List<View> list = redDialog.getViews();
                    ((TextView) list.get(2)).setText(incrementM.getMoney());
                    redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
                        @Override
                        public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.tv_cancle:
                                    redDialog.dismiss();
                                    break;
                                case R.id.tv_sure:      //确定
                                    redDialog.dismiss();
                                    // Type "1" with an empty third argument buys a pin-to-top; the
                                    // server's result text is toasted whatever the status.
                                    MyRequest.memberTop(SpHelper.getString(getActivity(),"userAccessToken"), "1"
                                            , "", new RequestCallBack() {
                                        @Override
                                        public void response(int status, String result) {
                                            Toast.makeText(getActivity(),result,Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    break;
                                case R.id.tv_chongzhi:      //充值
                                    ARouter.getInstance().build("/ui/Recharge")
                                            .withString("money", tv_money.getText().toString())
                                            .withString("phone", userInfoM.getTel())
                                            .navigation();
                                    break;
                            }
                        }
                    });
                }

                break;
            case R.id.ll_xinxi:
                // Nothing happens until getRechargeRule has parsed the publicity offer.
                if (incrementM1 == null) {
                    return;
                }
                // Ids in this order put the day field at index 0 and the total label at index 1 of
                // getViews().
                final CustomDialog msgDialog = new CustomDialog(getActivity(), R.layout.item_dialog_pay_privilege, new int[]{
                        R.id.edt_day, R.id.tv_money, R.id.tv_cancle, R.id.tv_sure}, 0, false, false, Gravity.CENTER);
                msgDialog.show();
                List<View> list = msgDialog.getViews();
                final EditText edt_day = (EditText) list.get(0);
                final TextView moneys = (TextView) list.get(1);
                edt_day.setText(incrementM1.getNum());
                // Initial total is price times default count, e.g. money "5" and num "3" give
                // "15".
                moneys.setText(Integer.parseInt(incrementM1.getMoney()) * Integer.parseInt(incrementM1.getNum()) + "");
                edt_day.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Recomputed on every edit from the unit price, e.g. price 5 and input
                        // "10" show "50"; clearing the field shows "0".
                        if (!charSequence.toString().equals("")) {
                            moneys.setText(Integer.parseInt(incrementM1.getMoney()) * Integer.parseInt(charSequence.toString()) + "");
                        } else {
                            moneys.setText("0");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                msgDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
                    @Override
                    public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.tv_cancle:
                                msgDialog.dismiss();
                                break;
                            case R.id.tv_sure:          //确定购买
                                msgDialog.dismiss();
                                String edt = edt_day.getText().toString();
                                // Type "2" sends the day count exactly as typed in the field.
                                MyRequest.memberTop(SpHelper.getString(getActivity(),"userAccessToken"), "2"
                                        , edt, new RequestCallBack() {
                                    @Override
                                    public void response(int status, String result) {
                                        MyToast.showLong(getContext(),result);
                                        Toast.makeText(getActivity(),result,Toast.LENGTH_SHORT).show();
                                        // Only status 900 is treated as success; the two refreshes
                                        // update the balance, the privilege expiry and the offers
                                        // after a purchase.
                                        if (status == 900) {
                                            try {
                                                Toast.makeText(getActivity(), "购买成功", Toast.LENGTH_SHORT).show();
                                                getRechargeRule();
                                                getUserInfo();
                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                });
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_chongzhi:
                // No phone is passed until getUserInfo has filled userInfoM.
                ARouter.getInstance().build("/ui/Recharge")
                        .withString("money", tv_money.getText().toString())
                        .withString("phone", userInfoM == null ? "" : userInfoM.getTel())
                        .navigation();
                break;
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .fitsSystemWindows(true)
                .init();

    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
        WebViewUtils.initWebView(getActivity(), WvGuize);
        WvGuize.setBackgroundColor(ResUtil.getColor(getActivity(), R.color.transparent));
        WvGuize.setLongClickable(true);
        // Returning true consumes the long press, so the WebView's own long-press handling does
        // not run.
        WvGuize.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        getUserInfo();
        getRechargeRule();
    }


    //会员介绍
    private void getRechargeRule() {
        // The token is read from SpHelper on each call; all UI updates happen inside the callback
        // and only when status is 900.
        MyRequest.Member(SpHelper.getString(getActivity(), "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int status, final String result) {
                MyLog.i("会员接口" + result);
                if (status == 900) {        //900成功
                    try {
                        JSONObject json = new JSONObject(result);
                        // The "value" field holds the rules HTML, which is wrapped by getHtmlData
                        // and loaded with no base URL.
                        WvGuize.loadDataWithBaseURL(null, WebViewUtils.getHtmlData(json.getString("value")), "text/html", "utf-8", "");
                        JSONObject infoObj = json.getJSONObject("info");
                        //当前身份类型
                        int type = (int) MySharedPreferences.get(mContext, "type", 0);
                        if (type == 2) {
                            // Only type 2 hides the label, and only when publicTime is the string
                            // "0"; for every type a positive publicTime shows it with pubTime as
                            // the expiry date.
                            if (!infoObj.getString("publicTime").equals("0")) {
                                if (infoObj.getInt("publicTime") > 0) {
                                    tv_xinxi.setVisibility(View.VISIBLE);
                                    tv_xinxi.setText("（信息公开特权" + infoObj.getString("pubTime") + "到期）");
                                }
                            }else {
                                tv_xinxi.setVisibility(View.GONE);
                            }
                        } else if (type == 3) {
                            if (infoObj.getInt("publicTime") > 0) {
                                tv_xinxi.setVisibility(View.VISIBLE);
                                tv_xinxi.setText("（信息公开特权" + infoObj.getString("pubTime") + "到期）");
                            }
                        } else {
                            if (infoObj.getInt("publicTime") > 0) {
                                tv_xinxi.setVisibility(View.VISIBLE);
                                tv_xinxi.setText("（信息公开特权" + infoObj.getString("pubTime") + "到期）");
                            }
                        }
                        //储存信息公开权限时间
                        SpHelper.setInt(getActivity(), "is_public", infoObj.getInt("publicTime"));

                        // An endTime of "0" leaves the expiry label as it was.
                        if (!infoObj.getString("endTime").equals("0")) {
                            tv_time_end.setText("到期时间：" + infoObj.getString("endTime"));
                        }

                        // Each nested object is turned back into a string and reparsed by fastjson
                        // into IncrementM.
                        incrementM = JSON.parseObject(infoObj.getJSONObject("top")+"", IncrementM.class);
                        incrementM1 = JSON.parseObject(infoObj.getJSONObject("public")+"", IncrementM.class);

                        // E.g. num "3" and validTime "24" give "可3次置顶发布的信息，置顶有效24小时".
                        nemberText.setText("可"+incrementM.getNum()+"次置顶发布的信息，置顶有效"+incrementM.getValidTime()+"小时");

                        if (incrementM1.getNum().equals("")){
                            incrementM1.setNum("0");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }


    //个人中心
    private void getUserInfo() {
        // The whole response body is mapped to UserInfoDataM; the avatar URL is cached under
        // "userpic" before the views are filled.
        MyRequest.getUserCenter(SpHelper.getString(mContext, "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int status, String result) {
                if (status == 900) {
                    try {
                        MyLog.i("个人信息系" + result);
                        userInfoM = JSON.parseObject(result, UserInfoDataM.class);
                        SpHelper.setString(getActivity(), "userpic", userInfoM.getUser().getImg());
                        MyGlide.loadCircleHeadImage(mContext, userInfoM.getUser().getImg(), img_head);
                        tv_name.setText(userInfoM.getUserinfo().getRealname());
                        // This balance text is what the tv_chongzhi branch passes to the recharge
                        // screen as "money".
                        tv_money.setText(userInfoM.getUserFunds().getMoney());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
