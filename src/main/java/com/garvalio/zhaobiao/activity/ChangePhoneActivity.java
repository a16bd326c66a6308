/*
 * Screen where the user enters a new phone number, asks for an SMS code for it, then submits
 * number and code to move the account to that phone. onClick serves both buttons and reads the
 * phone field first, and each branch checks it in the same way. Both requests send the token saved
 * under SpHelper key "userAccessToken". A countdown tool is tied to the code button and is
 * finished in onDestroy. A 900 response saves the phone under "username" and closes the screen.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.EditText;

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
 * 更换手机号: the new phone gets an SMS code (mine/sms); with it the account moves to that phone
 * (mine/set_phone), which is then the login name.
 */
public class ChangePhoneActivity extends BaseActivity {
    /**
     * Shared by every code request on this screen; send and start are called on it for each valid
     * request.
     */
    private CountDownTool mDownTimer = CountDownTool.newInstance();

    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_ycode)
    EditText edt_ycode;
    @BindView(R.id.btn_get_code)
    ButtonBgUi btn_get_code;
    @BindView(R.id.btn_sure)
    ButtonBgUi btn_sure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_change_phone_1);
    }

    @Override
    protected void initEvent() {
        btn_get_code.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDownTimer != null) {
            // Ends the countdown that send and start set up on btn_get_code, once the screen is
            // destroyed.
            mDownTimer.finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Read once before the switch so both branches check and send the same value. It is final
        // because the btn_sure success callback stores it.
        final String phone = edt_phone.getText().toString();
        switch (v.getId()) {
            case R.id.btn_get_code:
                if (StringUtil.isEmpty(phone)) {
                    showToast(R.string.empty_txt_phone);
                } else if (!StringUtil.isPhoneNo(phone)) {
                    showToast(R.string.error_txt_phone);
                } else {
                    // The countdown starts before the request is sent, so it runs whether or not
                    // the request succeeds. The callback only shows the server's message.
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
                if (StringUtil.isEmpty(phone)) {
                    showToast(R.string.empty_txt_phone);
                } else if (!StringUtil.isPhoneNo(phone)) {
                    showToast(R.string.error_txt_phone);
                } else if (StringUtil.isEmpty(edt_ycode.getText().toString())) {
                    showToast(R.string.empty_txt_ycode);
                } else {
                    MyRequest.XiuGaiPhone(SpHelper.getString(this, "userAccessToken"), phone,
                            edt_ycode.getText().toString(), new RequestCallBack() {
                                @Override
                                public void response(int code, String data) {
                                    showToast(data);
                                    // Any other code leaves the screen open with the server
                                    // message shown, so the user can change the input and try
                                    // again.
                                    if (code == 900) {
                                        // The login form is prefilled with the new phone.
                                        SpHelper.setString(ChangePhoneActivity.this, "username", phone);
                                        finish();
                                    }
                                }
                            });
                }
                break;
        }
    }
}
