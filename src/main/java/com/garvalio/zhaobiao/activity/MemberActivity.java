/*
 * Shows the signed-in member's profile, balance, membership expiry and rules page, and sells two
 * paid extras through dialogs. Each onResume sends two requests with the stored userAccessToken.
 * getUserInfo fills the avatar, name and balance and keeps userInfoM. getRechargeRule loads the
 * rules HTML into the web view, sets the expiry labels and keeps the two IncrementM offers. Clicks
 * either route to other screens by ARouter path or open a CustomDialog whose confirm button calls
 * MyRequest.memberTop; the info-publishing dialog reads incrementM1, so it does nothing until
 * getRechargeRule's response has stored it.
 */
package com.garvalio.zhaobiao.activity;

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
import com.garvalio.zhaobiao.base.BaseActivity;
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

//个人中心
public class MemberActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name) TextView tv_name;
    /**
     * Holds the balance exactly as the user-center response gave it; both recharge paths forward
     * this text unchanged as the money extra.
     */
    @BindView(R.id.tv_money) TextView tv_money;
    @BindView(R.id.tv_chongzhi) TextView tv_chongzhi;
    @BindView(R.id.ll_person)
    LinearLayout ll_person;
    @BindView(R.id.ll_company) LinearLayout ll_company;
    @BindView(R.id.ll_dingzhi) LinearLayout ll_dingzhi;
    /**
     * Opens the paid info-publishing dialog, priced from incrementM1.
     */
    @BindView(R.id.ll_xinxi) LinearLayout ll_xinxi;
    /**
     * Shows the info-publishing expiry; getRechargeRule alone sets its text and visibility.
     */
    @BindView(R.id.tv_xinxi)TextView tv_xinxi;
    /**
     * Keeps whatever text it had when the response's endTime is "0".
     */
    @BindView(R.id.tv_time_end)TextView tv_time_end;
    /**
     * Shows the rules HTML taken from the value field of getRechargeRule's response.
     */
    @BindView(R.id.wv_guize)
    MyWebView WvGuize;
    /**
     * Made visible in initData; a click finishes this screen.
     */
    @BindView(R.id.iv_fin)ImageView ivFin;
    /**
     * Filled from the top offer: how many posts can still be placed on top and for how many hours
     * each placement lasts.
     */
    @BindView(R.id.nember_text)
    TextView nemberText;

    /**
     * The base class inflates this layout; every bound field above must exist in it, since each
     * lookup is required.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    protected void initData() {
        // White status bar with dark icons, and fitsSystemWindows keeps the content below the bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
        ivFin.setVisibility(View.VISIBLE);
        // Shared web view setup first, then a transparent background so the rules page sits on the
        // screen's own background.
        WebViewUtils.initWebView(getActivity(),WvGuize);
        WvGuize.setBackgroundColor(ResUtil.getColor(getActivity(),R.color.transparent));
        WvGuize.setLongClickable(true);
        // Returning true consumes every long press, so the web view never starts its own
        // long-press handling such as text selection.
        WvGuize.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, not only on creation, so name, balance and expiry are
        // fetched again after coming back from the recharge or membership screens.
        getUserInfo();
        getRechargeRule();
    }

    @Override
    protected void initEvent() {
        // All six clickable views share onClick below, which dispatches on the view id.
        ll_person.setOnClickListener(this);
        ll_company.setOnClickListener(this);
        ll_dingzhi.setOnClickListener(this);
        ll_xinxi.setOnClickListener(this);
        tv_chongzhi.setOnClickListener(this);
        ivFin.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //充值
            case R.id.tv_chongzhi:
                // Passes the balance exactly as shown on screen, as text. userInfoM is filled only
                // by getUserInfo's response; until then no phone is passed.
                ARouter.getInstance().build("/ui/Recharge").withString("money",tv_money.getText().toString()).withString("phone",userInfoM == null ? "" : userInfoM.getTel()).navigation();
                break;
            // Personal membership screen; no extras are passed.
            case R.id.ll_person:
          ARouter.getInstance().build("/ui/MyMember").navigation();

                break;
            // Company membership screen; no extras are passed.
            case R.id.ll_company:
            ARouter.getInstance().build("/ui/MyCompanyVip").navigation();
                break;
            //置顶
            case R.id.ll_dingzhi:

                // The id array names tv_cancle and tv_sure for the item click listener set below.
                final CustomDialog redDialog = new CustomDialog(getActivity(),R.layout.item_dialog_placement, new int[]{R.id.tv_cancle,
                        R.id.tv_sure}, 0,
                        false, false, Gravity.CENTER);
                redDialog.show();
                redDialog.setOnDialogItemClickListener(    new CustomDialog.OnCustomDialogItemClickListener() {
                                                               @Override
                                                               public void OnCustomDialogItemClick(CustomDialog dialog, View v) {
                                                                   switch (v.getId()) {
                                                                       case R.id.tv_sure:
                                                                           redDialog.dismiss();
                                                                           // Confirm dismisses first, then calls memberTop with
                                                                           // kind "1" and an empty third argument; the response
                                                                           // text is shown as a long toast whatever the code,
                                                                           // and nothing on screen is refreshed afterwards.
                                                                           MyRequest.memberTop(SpHelper.getString(getActivity(), "userAccessToken"), "1","", new RequestCallBack() {
                                                                               @Override
                                                                               public void response(int commonBeanCode, String commonBeanJson) {
                                                                                   MyToast.showLong(MemberActivity.this, commonBeanJson);
                                                                               }
                                                                           });
                                                                           break;
                                                                       case R.id.tv_cancle:
                                                                           redDialog.dismiss();
                                                                           break;
                                                                       case R.id.tv_chongzhi:
//                                                                         再次充值
                                                                           ARouter.getInstance().build("/ui/Recharge").withString("money",tv_money.getText().toString()).withString("phone",userInfoM == null ? "" : userInfoM.getTel()).navigation();
                                                                           break;
                                                                   }
                                                               }
                                                           }
                );
                break;
            //信息公开特权
            case R.id.ll_xinxi:
                    // incrementM1 is null until getRechargeRule has parsed a code-900 response, so
                    // a tap before then is ignored with no message.
                    if (incrementM1==null) {
                        return;
                    }
                // The id array puts the day field first and the price label second, which is the
                // order the views list is read in just below.
                final CustomDialog msgDialog = new CustomDialog(getActivity(),R.layout.item_dialog_pay_privilege, new int[]{R.id.edt_day,R.id.tv_money,R.id.tv_cancle,
                        R.id.tv_sure}, 0,
                        false, false, Gravity.CENTER);
                msgDialog.show();
                List<View> views = msgDialog.getViews();
                EditText edt_day = (EditText) views.get(0);
                final TextView moneys = (TextView) views.get(1);
                // Prefills the count from the offer; getRechargeRule has already turned an empty
                // count into "0".
                edt_day.setText(incrementM1.getNum());
                // Initial price is unit money times count, both parsed with Integer.parseInt:
                // money "5" and num "3" show 15.
                moneys.setText(""+Integer.parseInt(incrementM1.getMoney())*Integer.parseInt(incrementM1.getNum()));
                edt_day.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Recomputes on every edit from the same unit money: typing 10 with money
                        // "5" shows 50, and clearing the field shows 0 instead of parsing an empty
                        // string.
                        if (!s.toString().equals("")){
                           moneys.setText(""+Integer.parseInt(incrementM1.getMoney())*Integer.parseInt(s.toString()));
                        }else {
                            moneys.setText("0");
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                msgDialog.setOnDialogItemClickListener(  new CustomDialog.OnCustomDialogItemClickListener() {
                                                               @Override
                                                               public void OnCustomDialogItemClick(CustomDialog dialog, View v) {
                                                                   switch (v.getId()) {
                                                                       case R.id.tv_sure:
                                                                           msgDialog.dismiss();
                                                                           // The count is read when confirm is tapped, so the
                                                                           // request carries what the field holds then, not the
                                                                           // prefilled value; it goes out as kind "2".
                                                                           String toString=edt_day.getText().toString();
//                                                                           发请求
                                                                           MyRequest.memberTop(SpHelper.getString(getActivity(), "userAccessToken"), "2",toString, new RequestCallBack() {
                                                                               @Override
                                                                               public void response(int commonBeanCode, String commonBeanJson) {
                                                                                   MyToast.showLong(MemberActivity.this, commonBeanJson);
                                                                                   // Only code 900 refetches both the rules and the
                                                                                   // user info, so the new expiry and balance show at
                                                                                   // once; any exception in that block is dropped.
                                                                                   if (commonBeanCode==900) {
                                                                                       try{
                                                                                           Toast.makeText(getActivity(),"购买成功",Toast.LENGTH_SHORT).show();
                                                                                           getRechargeRule();
                                                                                           getUserInfo();
                                                                                       }catch (Exception e){
                                                                                       }

                                                                                   }
                                                                               }
                                                                           });
                                                                           break;
                                                                       case R.id.tv_cancle:
                                                                           msgDialog.dismiss();
                                                                           break;
                                                                      }
                                                               }
                                                           }
                );
                break;
            //返回
            case R.id.iv_fin:
                finish();
                break;
        }

    }

    /**
     * Top-placement offer from info.top; only its num and validTime are read, to fill nemberText.
     */
    private IncrementM incrementM;
    /**
     * Info-publishing offer from info.public; its money and num price the ll_xinxi dialog, and it
     * stays null until the first code-900 response.
     */
    private IncrementM incrementM1;
    //获取充值规则
    private void getRechargeRule() {
    // Requests the member rules with the stored token; any code other than 900 leaves the screen
    // as it was.
    MyRequest.Member(SpHelper.getString(getActivity(), "userAccessToken"),new RequestCallBack() {
        @Override
        public void response(int commonBeanCode, String commonBeanJson) {
            MyLog.i("会员接口"+commonBeanJson);
            if (commonBeanCode==900) {
                try {
                    JSONObject jsonObject = new JSONObject(commonBeanJson);
                    // The value field is wrapped by getHtmlData and loaded with a null base URL.
                    WvGuize.loadDataWithBaseURL(null,WebViewUtils.getHtmlData(jsonObject.getString("value")), "text/html", "utf-8", "");
                    JSONObject object = jsonObject.getJSONObject("info");
                    // The saved type decides how the publicTime label is handled; it defaults to
                    // 0, which falls into the last branch.
                    int aClass = (int) MySharedPreferences.get(getActivity(), "type", 0);
                    if (aClass == 2) {
                        // Type 2 alone compares publicTime as text first: "0" hides the label, a
                        // positive value shows it with pubTime, and any other value, such as -1,
                        // leaves it unchanged.
                        if (!object.getString("publicTime").equals("0")) {
                            if (object.getInt("publicTime") > 0) {
                                tv_xinxi.setVisibility(View.VISIBLE);
                                tv_xinxi.setText("（信息公开特权" + object.getString("pubTime") + "到期）");
                            }
                        } else {
                            tv_xinxi.setVisibility(View.GONE);
                        }
                    } else if (aClass == 3) {
                        // Type 3 and every other type only show the label when publicTime is
                        // positive; these branches never hide it.
                        if (object.getInt("publicTime")>0) {
                            tv_xinxi.setVisibility(View.VISIBLE);
                            tv_xinxi.setText("（信息公开特权" + object.getString("pubTime") + "到期）");

                        }
                    } else {
                        if (object.getInt("publicTime")>0) {
                            tv_xinxi.setVisibility(View.VISIBLE);
                            tv_xinxi.setText("（信息公开特权" + object.getString("pubTime") + "到期）");
                        }
                    }
                    // Stores publicTime under the is_public key whatever the type.
                    SpHelper.setInt(getActivity(),"is_public",object.getInt("publicTime"));
                    if (!object.getString("endTime").equals("0")){
                        tv_time_end.setText("到期时间："+object.getString("endTime"));
                    }
                    // Both offers are parsed with fastjson from the nested top and public objects;
                    // if either is missing, getJSONObject throws, the catch below logs it, and
                    // every later step is skipped.
                    incrementM = JSON.parseObject(String.valueOf(object.getJSONObject("top")), IncrementM.class);
                    incrementM1 = JSON.parseObject(String.valueOf(object.getJSONObject("public")), IncrementM.class);
                    nemberText.setText("可"+incrementM.getNum()+"次置顶发布的信息，置顶有效"+incrementM.getValidTime()+"小时");
                    // An empty public count becomes "0" so the dialog's prefill and first
                    // Integer.parseInt get a number.
                    if(incrementM1.getNum().equals("")){
                        incrementM1.setNum("0");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    });


    }

    /**
     * Last parsed user-center response, replaced on each code-900 reply.
     */
    private UserInfoDataM userInfoM;
    //获取信息
    private void getUserInfo() {
        // Same token key as the other requests, read here through this activity's context.
        MyRequest.getUserCenter(SpHelper.getString(this, "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int commonBeanCode, String commonBeanJson) {
                if (commonBeanCode == 900) {
                    try {
                        MyLog.i("个人信息系"+commonBeanJson);

                        userInfoM = JSON.parseObject(commonBeanJson, UserInfoDataM.class);
                        // The avatar URL is saved under userpic before it is loaded as a circular
                        // image into img_head.
                        SpHelper.setString(getActivity(), "userpic", userInfoM.getUser().getImg());
                        MyGlide.loadCircleHeadImage(MemberActivity.this, userInfoM.getUser().getImg(), img_head);
                        tv_name.setText(userInfoM.getUserinfo().getRealname());
                        // Any missing nested object in the response throws here and is caught
                        // below, leaving the earlier views already set.
                        tv_money.setText(userInfoM.getUserFunds().getMoney());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
