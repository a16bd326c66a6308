/*
 * Registers a new account by phone number. The code button validates the phone, starts a countdown
 * of 60 on that button and requests a verification code with type "1". The register button runs
 * its checks in a fixed order and shows the message of the first one that fails, then sends the
 * phone, code, password and edt_yq_code text. On a 900 reply the phone and password are saved to
 * shared preferences and the screen closes. The countdown is finished in onDestroy.
 */
package com.garvalio.zhaobiao.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.basecode.tool.CountDownTool;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.AppManager;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;

/**
 * 注册
 */
@Route(path = "/ui/Register")
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created with the activity and used by the code button and onDestroy, so it is never null
     * there.
     */
    private CountDownTool mDownTimer = CountDownTool.newInstance();

    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_y_code)
    EditText edt_y_code;
    @BindView(R.id.btn_get_code)
    ButtonBgUi btn_get_code;
    @BindView(R.id.edt_pwd)
    EditText edt_pwd;
    @BindView(R.id.edt_yq_code)
    EditText edt_yq_code;

    @BindView(R.id.ck_box)
    CheckBox ck_box;

    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.btn_register)
    ButtonBgUi btn_register;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.btn_switch)
    ToggleButton btn_switch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; every view used by the listeners must be bound before
        // initEvent attaches them.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initEvent() {
        btn_get_code.setOnClickListener(this);
        tv_service.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        ll_login.setOnClickListener(this);
        // When checked, the password shows as plain text; when unchecked, it is masked again.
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
    protected void onDestroy() {
        super.onDestroy();
        if (mDownTimer != null) {
            // Ends the countdown together with the activity.
            mDownTimer.finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_get_code:
                if (StringUtil.isEmpty(edt_phone.getText().toString())) {
                    showToast(R.string.empty_txt_phone);
                } else if (!StringUtil.isPhoneNo(edt_phone.getText().toString())) {
                    showToast(R.string.error_txt_phone);
                } else {
                    //获取验证码
                    mDownTimer.send(btn_get_code);
                    mDownTimer.start(60);
                    MyRequest.getPhoneCode(edt_phone.getText().toString(), "1", new RequestCallBack() {
                        @Override
                        public void response(int code, String data) {
                            try {
                                // The reply text is toasted as is, whatever the code.
                                showToast(data);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }
                break;
            case R.id.btn_register:
                // Checks run top to bottom and stop at the first failure: empty phone, phone
                // format, empty code, empty password, password format, then ck_box unchecked.
                // edt_yq_code is sent without any check, so it may be empty.
                if (StringUtil.isEmpty(edt_phone.getText().toString())) {
                    showToast(R.string.empty_txt_phone);
                } else if (!StringUtil.isPhoneNo(edt_phone.getText().toString())) {
                    showToast(R.string.error_txt_phone);
                } else if (StringUtil.isEmpty(edt_y_code.getText().toString())) {
                    showToast(R.string.empty_txt_ycode);
                } else if (StringUtil.isEmpty(edt_pwd.getText().toString())) {
                    showToast(R.string.empty_txt_pwd);
                } else if (!StringUtil.isPassword(edt_pwd.getText().toString())) {
                    showToast(R.string.error_txt_pwd);
                } else if (ck_box.isChecked() == false) {
                    showToast(R.string.txt_7);
                } else {
                    MyRequest.userRegister(edt_phone.getText().toString(), edt_y_code.getText().toString(), edt_pwd.getText().toString(), edt_yq_code.getText().toString(), new RequestCallBack() {
                        @Override
                        public void response(int code, String data) {
                            // Only 900 counts as success. The phone and password are stored as
                            // entered under the keys username and password, then the screen
                            // closes. Any other code leaves the form open with no message.
                            if (code == 900) {
                                try {
                                    SpHelper.setString(RegisterActivity.this, "username", edt_phone.getText().toString());
                                    SpHelper.setString(RegisterActivity.this, "password", edt_pwd.getText().toString());

                                    finish();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.tv_service:
                ARouter.getInstance().build("/ui/Service").navigation();
                break;
            case R.id.ll_login:
                // Closes RegisterActivity through AppManager's activity tracking instead of
                // calling finish directly.
                AppManager.getInstance().finishActivity(RegisterActivity.class);
                break;
        }
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.register);
    }
}
