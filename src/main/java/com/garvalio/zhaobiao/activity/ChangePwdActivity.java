/*
 * Password-change screen: the user asks for an SMS code for a phone number, then submits phone,
 * code, old password and new password. onClick serves both buttons after reading the phone field.
 * The confirm branch runs its checks in a fixed order and shows the toast of the first one that
 * fails. Two ShowPassword listeners switch the old and new password fields between masked and
 * plain text. A 900 response stores the new password under SpHelper key "password" and closes the
 * screen. The countdown on the code button is finished in onDestroy.
 */
package com.garvalio.zhaobiao.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.basecode.tool.CountDownTool;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;

/**
 * 修改密码: phone, SMS code (mine/sms), old and new password (mine/set_password). The new password
 * is kept for the login form.
 */
public class ChangePwdActivity extends BaseActivity {
    private CountDownTool mDownTimer = CountDownTool.newInstance();

    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_ycode)
    EditText edt_ycode;
    @BindView(R.id.btn_get_code)
    ButtonBgUi btn_get_code;
    @BindView(R.id.edt_pwd_old)
    EditText edt_pwd_old;
    @BindView(R.id.btn_switch_old)
    ToggleButton btn_switch_old;
    @BindView(R.id.edt_pwd_new)
    EditText edt_pwd_new;
    @BindView(R.id.btn_switch_new)
    ToggleButton btn_switch_new;
    @BindView(R.id.btn_sure)
    ButtonBgUi btn_sure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_change_pwd_1);
    }

    @Override
    protected void initEvent() {
        btn_get_code.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        // Each toggle gets its own listener holding the field it controls, so the two toggles act
        // independently.
        btn_switch_old.setOnCheckedChangeListener(new ShowPassword(edt_pwd_old));
        btn_switch_new.setOnCheckedChangeListener(new ShowPassword(edt_pwd_new));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDownTimer != null) {
            mDownTimer.finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final String phone = edt_phone.getText().toString();
        switch (v.getId()) {
            case R.id.btn_get_code:
                if (StringUtil.isEmpty(phone)) {
                    showToast(R.string.empty_txt_phone);
                } else if (!StringUtil.isPhoneNo(phone)) {
                    showToast(R.string.error_txt_phone);
                } else {
                    // send binds the countdown to the button and start(60) then runs it. Both
                    // happen before the request, so a failed request still leaves the countdown
                    // running.
                    mDownTimer.send(btn_get_code);
                    mDownTimer.start(60);
                    MyRequest.XiuGaiPassYan(SpHelper.getString(this, "userAccessToken"), phone, new RequestCallBack() {
                        @Override
                        public void response(int code, String data) {
                            showToast(data);
                        }
                    });
                }
                break;
            case R.id.btn_sure:
                // Final because the success callback stores it. It is read even when an earlier
                // check fails.
                final String pwdNew = edt_pwd_new.getText().toString();
                // Checks run in this order: phone empty, phone format, code, old password, new
                // password empty, new password format. For example, a valid phone with an empty
                // code shows only empty_txt_ycode and never reaches the password checks.
                if (StringUtil.isEmpty(phone)) {
                    showToast(R.string.empty_txt_phone);
                } else if (!StringUtil.isPhoneNo(phone)) {
                    showToast(R.string.error_txt_phone);
                } else if (StringUtil.isEmpty(edt_ycode.getText().toString())) {
                    showToast(R.string.empty_txt_ycode);
                } else if (StringUtil.isEmpty(edt_pwd_old.getText().toString())) {
                    showToast(R.string.txt_change_pwd_5);
                } else if (StringUtil.isEmpty(pwdNew)) {
                    showToast(R.string.txt_change_pwd_6);
                } else if (!StringUtil.isPassword(pwdNew)) {
                    showToast(R.string.error_txt_pwd);
                } else {
                    MyRequest.XiuGaiPass(SpHelper.getString(this, "userAccessToken"), phone,
                            edt_ycode.getText().toString(), edt_pwd_old.getText().toString(), pwdNew, new RequestCallBack() {
                                @Override
                                public void response(int code, String data) {
                                    showToast(data);
                                    // Any other code keeps the screen and its inputs, so the user
                                    // can try again after reading the server message.
                                    if (code == 900) {
                                        SpHelper.setString(ChangePwdActivity.this, "password", pwdNew);
                                        finish();
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * Shows the password of its field in clear text while the toggle is on.
     */
    private static class ShowPassword implements CompoundButton.OnCheckedChangeListener {
        /**
         * The field whose display this listener switches; it is fixed at construction.
         */
        private final EditText editText;

        ShowPassword(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // HideReturnsTransformationMethod shows the text as typed, and
            // PasswordTransformationMethod masks it again when the toggle is turned off.
            if (isChecked) {
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }
}
