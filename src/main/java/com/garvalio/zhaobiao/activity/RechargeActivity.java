/*
 * Lets a signed-in user top up a balance. The amount typed in is previewed with a bonus, and a pay
 * type is picked with two radio buttons. The confirm button sends the amount, the type and the
 * stored access token to the server. On a 900 reply, the order string in the reply's data field
 * goes to whichever PayUtil start method matches payType, and PayUtil's result listener then
 * toasts the outcome. initData injects the routed money and phone extras, installs the amount
 * input filter and loads the recharge rules HTML into the web view.
 */
package com.garvalio.zhaobiao.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.basecode.tool.JSONTools;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.ResUtil;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.WebViewUtils;
import com.garvalio.zhaobiao.widget.MyWebView;
import com.garvalio.zhaobiao.wxapi.PayUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened through ARouter at this path; the caller passes money and phone as routed extras.
 */
@Route(path = "/ui/Recharge")
public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in initData and shared by both pay paths in onClick; its receiver is registered
     * there before any request can be sent.
     */
    private PayUtil mPayUtil;
    /**
     * Filled by ARouter.inject in initData and shown as the current total; it stays null until
     * that call.
     */
    @Autowired
    String money;
    @Autowired
    String phone;
    /**
     * Sent to the server and used to choose the pay call: "1" selects startWeChatPay and "2"
     * selects startAliPay. It starts as "1".
     */
    private String payType = "1";
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.edt_money)
    EditText edt_money;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.rbt_wx)
    RadioButton rbt_wx;
    @BindView(R.id.rbt_zfb)
    RadioButton rbt_zfb;
    @BindView(R.id.btn_sure)
    ButtonBgUi btn_sure;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.wv_guize)
    MyWebView wvGuize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; they remain null before this
        // call.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initEvent() {
        btn_sure.setOnClickListener(this);
        // Both listeners keep the two buttons mutually exclusive by hand and update payType. Only
        // the transition to checked acts, so the uncheck each causes on the other button does
        // nothing further.
        rbt_wx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payType = "1";
                    rbt_wx.setChecked(true);
                    rbt_zfb.setChecked(false);
                }
            }
        });

        rbt_zfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbt_wx.setChecked(false);
                    rbt_zfb.setChecked(true);
                    payType = "2";
                }
            }
        });
        edt_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the preview on every edit, and empty text shows 0. Otherwise the
                // amount gets a bonus by band: under 50 none, 50 to below 200 a tenth more, 200 to
                // below 500 a fifth more, and 500 and up 30% more. So 100 previews as 110 and 500
                // as 650, and a lone "0." parses as zero.
                if (!s.toString().equals("")) {
                    double d_money = Double.parseDouble(s.toString());
                    if (d_money > 0) {
                        if (d_money >= 50 && d_money < 200) {
                            d_money = d_money + (0.1 * d_money);
                        } else if (d_money >= 200 && d_money < 500) {
                            d_money = d_money + (0.2 * d_money);
                        } else if (d_money >= 500) {
                            d_money = d_money + (0.3 * d_money);
                        }
                    }
                    // The value is shown as a double string such as "110.0", without rounding to
                    // two decimals.
                    tv_money.setText(d_money + "");
                } else {
                    tv_money.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_sure:
                // Only emptiness is checked here; the raw typed amount is sent, not the bonus
                // preview.
                if (StringUtil.isEmpty(edt_money.getText().toString())) {
                    showToast(R.string.txt_my_recharge_5);
                } else {
                    // The callback reads payType when the reply arrives, so a type switched after
                    // tapping decides which pay call is made.
                    MyRequest.userRecharge(SpHelper.getString(RechargeActivity.this, "userAccessToken"), edt_money.getText().toString(), payType, new RequestCallBack() {
                                @Override
                                public void response(int code, String data) {
                                    try {
                                        MyLog.i("金币充值" + data);
                                        // 900 is the success code; other codes are ignored without
                                        // a message, and exceptions from parsing or paying are
                                        // only printed.
                                        if (code == 900) {
                                            if ("1".equals(payType)) {
                                                String orderstr = JSONTools.getString(data, "data");
                                                MyLog.e("金币充值-----" + orderstr);
                                                mPayUtil.startWeChatPay(orderstr);
                                            } else if ("2".equals(payType)) {
                                                String orderinfo = JSONTools.getString(data, "data");
                                                mPayUtil.startAliPay(orderinfo);
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                    );
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void initData() {
        // Must run before phone and money are read below, because it fills the @Autowired fields.
        ARouter.getInstance().inject(this);
        tv_tel.setText(phone);
        tv_total_money.setText(money);
        mBaseTitle.setTitle(R.string.txt_my_recharge_1);
        mPayUtil = new PayUtil(RechargeActivity.this);
        mPayUtil.registerReceiver();
        WebViewUtils.initWebView(this, wvGuize);
        wvGuize.setLongClickable(true);
        // Returning true consumes every long press, so the web view's default long-press handling
        // never runs.
        wvGuize.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        wvGuize.setBackgroundColor(ResUtil.getColor(this, R.color.transparent));
        // A "." typed into an empty field becomes "0.". Once the existing text holds a dot
        // followed by two characters, every further insertion is dropped, e.g. "12.34" accepts
        // nothing more. Returning null keeps the typed text unchanged.
        edt_money.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int intLenth = dest.toString().substring(index).length();
                    if (intLenth == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
        // Toasts whatever result text PayUtil supplies and closes the screen only when isSuccess
        // is true, leaving it open otherwise.
        mPayUtil.setOnPayResultListener(new PayUtil.OnPayResultListener() {
            @Override
            public void onResult(boolean isSuccess, String result) {
                Toast.makeText(RechargeActivity.this, result, Toast.LENGTH_SHORT).show();
                if (isSuccess) {
                    finish();
                }
            }
        });

        //充值规则
        MyRequest.userRechargeGui(SpHelper.getString(RechargeActivity.this, "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                MyLog.e("充值规则：" + data);
                try {
                    // Expects an object whose data.content holds HTML, which getHtmlData wraps
                    // before it is loaded with a null base URL. A missing key throws
                    // JSONException, which is only printed and leaves the web view empty.
                    JSONObject object = new JSONObject(data);
                    JSONObject jsonObject = object.getJSONObject("data");
                    wvGuize.loadDataWithBaseURL(null, WebViewUtils.getHtmlData(jsonObject.getString("content")), "text/html", "utf-8", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
