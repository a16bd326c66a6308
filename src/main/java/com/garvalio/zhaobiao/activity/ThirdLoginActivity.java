/*
 * Links an account from an outside sign-in, identified by the unionid in the launching intent, to
 * a phone number. The user first asks for a code for that phone, then submits phone, code,
 * password and the edt_yq_code text. On a 900 result the returned access token and is_finish flag
 * are saved and the chat client logs in with the returned uid and password. After that login the
 * flow moves to MainActivity or InfoPerfectActivity, depending on the flag.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.came.viewbguilib.ButtonBgUi;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.garvalio.basecode.tool.CountDownTool;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;

import org.json.JSONObject;

public class ThirdLoginActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_login;
    }

    /**
     * Filled from the launching intent in initData. unionid goes to bindPhone; nickname and
     * headimgurl are only forwarded to InfoPerfectActivity. A missing extra makes getStringExtra
     * return null, which replaces the empty default.
     */
    private String unionid = "", nickname = "", headimgurl = "";
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_y_code)
    EditText edt_y_code;
    @BindView(R.id.btn_get_code)
    ButtonBgUi btn_get_code;
    @BindView(R.id.edt_pwd)
    EditText edt_pwd;
    @BindView(R.id.btn_switch)
    ToggleButton btn_switch;
    @BindView(R.id.edt_yq_code)
    EditText edt_yq_code;
    @BindView(R.id.btn_register)
    ButtonBgUi btn_register;

    /**
     * Wires both buttons to onClick and makes the toggle switch edt_pwd between plain and masked
     * text. Checked uses HideReturnsTransformationMethod, so the password is shown; unchecked
     * masks it again.
     */
    @Override
    protected void initEvent() {
        btn_get_code.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        btn_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edt_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edt_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first, then the view id picks the branch; any other id falls through
        // and does nothing here.
        switch (v.getId()) {
            case R.id.btn_get_code:
                // The empty check comes before the format check, so an empty field shows the empty
                // message rather than the format error.
                if (StringUtil.isEmpty(edt_phone.getText().toString())) {
                    showToast(R.string.empty_txt_phone);
                    return;
                }
                if (!StringUtil.isPhoneNo(edt_phone.getText().toString())) {
                    showToast(R.string.error_txt_phone);
                    return;
                }
                // The timer is handed the button and started with 60 before the request goes out,
                // so it runs whether or not the code request succeeds.
                mDownTimer.send(btn_get_code);
                mDownTimer.start(60);
                // Whatever the server returns in data is toasted; the result code is not inspected
                // here.
                MyRequest.getPhoneCode(edt_phone.getText().toString(), "5", new RequestCallBack() {
                    @Override
                    public void response(int result, String data) {
                        try {
                            showToast(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.btn_register:
                // Checks stop at the first failing field, in the order phone empty, phone format,
                // code empty, password empty, password format. edt_yq_code is never checked and is
                // sent even when empty.
                if (StringUtil.isEmpty(edt_phone.getText().toString())) {
                    showToast(R.string.empty_txt_phone);
                    return;
                }
                if (!StringUtil.isPhoneNo(edt_phone.getText().toString())) {
                    showToast(R.string.error_txt_phone);
                    return;
                }
                if (StringUtil.isEmpty(edt_y_code.getText().toString())) {
                    showToast(R.string.empty_txt_ycode);
                    return;
                }
                if (StringUtil.isEmpty(edt_pwd.getText().toString())) {
                    showToast(R.string.empty_txt_pwd);
                    return;
                }
                if (!StringUtil.isPassword(edt_pwd.getText().toString())) {
                    showToast(R.string.error_txt_pwd);
                    return;
                }
                // Arguments go in the order phone, edt_yq_code text, unionid, code, password, then
                // the push_device_token stored in SpHelper.
                MyRequest.bindPhone(edt_phone.getText().toString(), edt_yq_code.getText().toString(), unionid, edt_y_code.getText().toString(), edt_pwd.getText().toString(), SpHelper.getString(ThirdLoginActivity.this, "push_device_token"), new RequestCallBack() {
                    @Override
                    public void response(int result, String data) {
                        try {
                            // the response carries the access token and chat password, so only the code is logged
                            MyLog.e("绑定手机返回：" + result);
                            // Only 900 counts as success; any other code shows data as a message
                            // and stores nothing.
                            if (result == 900) {
                                // A missing key makes getString throw JSONException, which the
                                // outer catch only prints, so the user sees no message in that
                                // case.
                                JSONObject jsonObject = new JSONObject(data);
                                String accessToken = jsonObject.getString("userAccessToken");
                                // The token and is_finish are saved before the chat login, so they
                                // stay stored even if that login fails.
                                SpHelper.setString(ThirdLoginActivity.this, "userAccessToken", accessToken);
                                final String isFinish = jsonObject.getString("isFinish");
                                SpHelper.setString(ThirdLoginActivity.this, "is_finish", isFinish);
                                final String uid = jsonObject.getString("uid");
                                String password = jsonObject.getString("password");
                                // onError only logs, which leaves the user on this screen with no
                                // message.
                                EMClient.getInstance().login(uid, password, new EMCallBack() {//回调
                                    @Override
                                    public void onSuccess() {
                                        MyLog.i("用户登录成功00");
                                        // Navigation and the from_user_id write are posted with
                                        // runOnUiThread, so they run on the main thread whichever
                                        // thread delivers onSuccess.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                MySharedPreferences.put(ThirdLoginActivity.this, "from_user_id", uid);
                                                // is_finish "1" goes straight to MainActivity. Any
                                                // other value opens InfoPerfectActivity with the
                                                // nickname and headimgurl from the launching intent.
                                                if (isFinish.equals("1")) {
                                                    startActivity(new Intent(ThirdLoginActivity.this, MainActivity.class));
                                                } else {
                                                    Intent intent = new Intent(ThirdLoginActivity.this, InfoPerfectActivity.class);
                                                    intent.putExtra("nickname", nickname);
                                                    intent.putExtra("headimgurl", headimgurl);
                                                    startActivity(intent);
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(int code, String error) {
                                        MyLog.i("用户登录错误" + error);
                                    }

                                    @Override
                                    public void onProgress(int progress, String status) {
                                        MyLog.i("用户登录成功" + status);
                                    }
                                });
                            } else {
                                showToast(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }
    /**
     * The initializer runs when the activity object is built, so the timer exists before any click
     * reaches onClick.
     */
    private CountDownTool mDownTimer = CountDownTool.newInstance();

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_other_login);
        unionid = getIntent().getStringExtra("unionid");
        nickname = getIntent().getStringExtra("nickname");
        headimgurl = getIntent().getStringExtra("headimgurl");
    }
}
