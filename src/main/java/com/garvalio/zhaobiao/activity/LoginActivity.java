/*
 * Signs a user in by phone number and password, or through WeChat, then logs into the Hyphenate
 * chat client (EMClient) and opens either the main screen or profile completion. Taps go through
 * onClick. The phone path checks both fields and calls MyRequest.userLogin; only a 900 reply leads
 * to the chat login, and that login's success callback saves the session to SpHelper before
 * navigating. The WeChat path fetches the profile, then isBand asks the server whether that
 * account already has a phone. servicePhone is filled asynchronously by initData and read by the
 * forgot-password button, and saved credentials prefill the fields on every resume.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.came.viewbguilib.ButtonBgUi;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.garvalio.basecode.tencent.OnThirdListener;
import com.garvalio.basecode.tencent.WeChatLogin;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.AppManager;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.LoginM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.siberiadante.customdialoglib.CustomDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_pwd)
    EditText edt_pwd;
    @BindView(R.id.btn_login)
    ButtonBgUi btn_login;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_pwd)
    TextView tv_pwd;
    @BindView(R.id.btn_switch)
    ToggleButton btn_switch;
    @BindView(R.id.img_wx)
    ImageView img_wx;
    /**
     * Customer-service number for the forgot-password dialog; it stays empty until the loginTel
     * reply in initData sets it, and while empty the button only shows a busy toast.
     */
    private String servicePhone = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEvent() {
        btn_login.setOnClickListener(this);
        tv_pwd.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        img_wx.setOnClickListener(this);
        // The toggle only changes how edt_pwd renders its text: checked shows plain characters,
        // unchecked masks them, and the typed value is never touched.
        btn_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    //设置密码可见
                    edt_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置密码不可见
                    edt_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_login:
                // The four checks run in this order and the first failure shows its toast and
                // returns, so no request is sent until phone and password are both non-empty and
                // pass the StringUtil format checks.
                if (StringUtil.isEmpty(edt_phone.getText().toString())) {
                    showToast(R.string.empty_txt_phone);
                    return;
                }
                if (!StringUtil.isPhoneNo(edt_phone.getText().toString())) {
                    showToast(R.string.error_txt_phone);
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
                // The push token saved under "push_device_token" is sent along with the
                // credentials; the callback below treats code 900 as the only reply worth parsing.
                MyRequest.userLogin(edt_phone.getText().toString(), edt_pwd.getText().toString(),
                        SpHelper.getString(LoginActivity.this, "push_device_token"), new RequestCallBack() {
                            @Override
                            public void response(int code, String response) {
                                // 返回内容含密码和令牌，不写入日志
                                MyLog.i("个人信息" + code);
                                if (code == 900) {
                                    try {
                                        // Parsing and the chat login sit in one try block, so a
                                        // reply that is not a valid LoginM ends in the catch with
                                        // only a stack trace and no message to the user.
                                        final LoginM loginM = JSON.parseObject(response, LoginM.class);
                                        // The server supplies the chat account as uid and
                                        // password; the session is saved only after this second
                                        // login succeeds, so a 900 reply alone logs nobody in.
                                        EMClient.getInstance().login(loginM.getUid(), loginM.getPassword(), new EMCallBack() {

                                            @Override
                                            public void onSuccess() {
                                                MyLog.i("用户登录成功00");
                                                // Chat callbacks arrive off the UI thread, so saving
                                                // the session, starting activities, toasting and
                                                // finishing are all posted to the main thread.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Saves the raw reply, the access token, the typed
                                                        // phone and password, the chat credentials and
                                                        // is_finish; MainActivity later reads
                                                        // userAccessToken and is_finish to decide which tabs
                                                        // open, and initData and onResume read username and
                                                        // password to prefill the form.
                                                        SpHelper.setString(LoginActivity.this, "user_info", response);
                                                        SpHelper.setString(LoginActivity.this, "userAccessToken", loginM.getUserAccessToken());
                                                        SpHelper.setString(LoginActivity.this, "username", edt_phone.getText().toString());
                                                        SpHelper.setString(LoginActivity.this, "password", edt_pwd.getText().toString());
                                                        SpHelper.setString(LoginActivity.this, "ease_username", loginM.getUid());
                                                        SpHelper.setString(LoginActivity.this, "ease_password", loginM.getPassword());
                                                        SpHelper.setString(LoginActivity.this, "is_finish", loginM.getIsFinish());
                                                        MySharedPreferences.put(LoginActivity.this, "from_user_id", loginM.getUid());
                                                        // Only is_finish equal to "1" goes straight to
                                                        // MainActivity after closing other activities; any
                                                        // other value, including null, routes to the
                                                        // InfoPerfect page.
                                                        if ("1".equals(loginM.getIsFinish())) {
                                                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                                            AppManager.finishAllActivity();
                                                        } else {
                                                            ARouter.getInstance().build("/ui/InfoPerfect").navigation();
                                                        }
                                                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                                                        // Runs in both branches, so the login screen leaves
                                                        // the back stack whether the next screen is the main
                                                        // screen or profile completion.
                                                        finish();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onError(final int code, final String message) {
                                                // A chat error with code 200 calls logout(true) and
                                                // shows no toast; every other code shows the chat
                                                // client's message.
                                                if (code == 200) {
                                                    EMClient.getInstance().logout(true);
                                                } else {
                                                    // called on the chat client's thread
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                                                        }
                                                    });
                                                }
                                                MyLog.i("用户登录成功1" + message + "   " + code);
                                            }

                                            @Override
                                            public void onProgress(int i, String s) {
                                                MyLog.i("用户登录成功2" + s + "   " + i);
                                            }
                                        });
                                    } catch (Exception e) {
                                        try {
                                            e.printStackTrace();
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                } else {
                                    // Any code other than 900 shows the raw reply text as a toast.
                                    try {
                                        Toast.makeText(LoginActivity.this, response, Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        });
                break;
            case R.id.tv_pwd://忘记密码
                // Both null and empty servicePhone give the same busy toast; the dialog opens only
                // once loginTel has stored a number.
                if (servicePhone != null){
                    if (!servicePhone.equals("")){
                        findPwd(servicePhone);
                    }else {
                        Toast.makeText(this, "网络繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this, "网络繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_wx:
                // Fetches the WeChat profile; success hands its JSON to onSuccess, and failure
                // shows the listener's message.
                WeChatLogin.getInstance().getUserInfo(this, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", new OnThirdListener() {

                    @Override
                    public void onSuccess(String userInfo) {
                        MyLog.e("微信登录返回：" + userInfo);
                        // getString throws if nickname, headimgurl or unionid is missing, and the
                        // catch then drops the login without telling the user.
                        try {
                            JSONObject object = new JSONObject(userInfo);
                            final String nickname = object.getString("nickname");//昵称
                            final String headimgurl = object.getString("headimgurl");//头像
                            final String unionid = object.getString("unionid");//获取唯一id
                            isBand(unionid, nickname, headimgurl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
                break;
            case R.id.tv_register:
                ARouter.getInstance().build("/ui/Register").navigation();
                break;
        }
    }

    /**
     * Asks the server whether a WeChat unionid already has a phone bound. With no phone, the
     * WeChat data is passed on to ThirdLoginActivity. With a phone, the user is logged into the
     * chat client with the server's uid and password. Unlike the phone path, only is_finish and
     * the access token are saved, and this screen is not finished.
     */
    private void isBand(String unionid, String nickname, String headimgurl) {
        MyRequest.wxIsBand(unionid, new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                // 返回内容含密码和令牌，不写入日志
                MyLog.e("判断是否绑定过手机返回：" + code);
                try {

                    JSONObject object = new JSONObject(response);
                    String phone = object.getString("phone");
                    MyLog.i("" + phone);
                    // getString throws when "phone" is absent, so an empty string is the only
                    // value that opens ThirdLoginActivity; a missing key ends in the catch.
                    if (phone.isEmpty()) {
                        Intent intent = new Intent(LoginActivity.this, ThirdLoginActivity.class);
                        intent.putExtra("unionid", unionid);
                        intent.putExtra("nickname", nickname);
                        intent.putExtra("headimgurl", headimgurl);
                        startActivity(intent);
                    } else {
                        final String userAccessToken = object.getString("userAccessToken");
                        final String uid = object.getString("uid");
                        final String password = object.getString("password");
                        // is_finish and the token are written before the chat login starts, so
                        // they are already stored whatever that login returns.
                        SpHelper.setString(LoginActivity.this, "is_finish", object.getString("isFinish"));
                        SpHelper.setString(LoginActivity.this, "userAccessToken", userAccessToken);
                        EMClient.getInstance().login(uid, password, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                MyLog.i("用户登录成功00");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MySharedPreferences.put(LoginActivity.this, "from_user_id", uid);
                                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                    }
                                });
                            }

                            // Chat login failures here only log; no toast is shown and no screen
                            // opens.
                            @Override
                            public void onError(int i, String s) {
                                MyLog.i("用户登录错误" + s);
                            }

                            @Override
                            public void onProgress(int i, String s) {
                                MyLog.i("用户登录成功" + s);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the forgot-password dialog with the service number. Confirming dismisses it and dials
     * the number through StringUtil.callPhone, and cancelling only dismisses it.
     */
    private void findPwd(final String tel) {
        final CustomDialog redDialog = new CustomDialog(this, R.layout.dialog_forget_pwd, new int[]{R.id.tv_tel, R.id.tv_cancle, R.id.tv_sure}, 0, false, false, Gravity.CENTER);
        redDialog.show();
        // Index 0 of getViews() is used as the number label, matching tv_tel's first place in the
        // id array passed to the dialog.
        final TextView textView = (TextView) redDialog.getViews().get(0);
        textView.setText(tel);
        redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancle:
                        redDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        redDialog.dismiss();
                        // Dials whatever text the label holds, which is the tel argument set just
                        // above.
                        StringUtil.callPhone(LoginActivity.this, textView.getText().toString());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.login);
        // Each field is filled only when its saved value is non-empty, so an empty preference
        // leaves whatever the field already holds.
        if (!StringUtil.isEmpty(SpHelper.getString(this, "password")))
            edt_pwd.setText(SpHelper.getString(this, "password"));
        if (!StringUtil.isEmpty(SpHelper.getString(this, "username")))
            edt_phone.setText(SpHelper.getString(this, "username"));
        // A failed parse leaves servicePhone at its previous value, so the forgot-password button
        // keeps showing the busy toast.
        MyRequest.loginTel(new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                Log.e("response: ",response);
                try {
                    JSONObject object = new JSONObject(response);
                    servicePhone = object.getString("value");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Repeats the prefill on every resume, so credentials saved while this screen was in the
     * background appear when it returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!StringUtil.isEmpty(SpHelper.getString(this, "password")))
            edt_pwd.setText(SpHelper.getString(this, "password"));
        if (!StringUtil.isEmpty(SpHelper.getString(this, "username")))
            edt_phone.setText(SpHelper.getString(this, "username"));
    }
}
