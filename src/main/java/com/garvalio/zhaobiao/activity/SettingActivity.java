/*
 * Settings screen for the signed-in user. initData takes a serialized UserInfoDataM from the
 * intent extra "bean", shows the user's phone, the service number and the app version. Each row's
 * click routes to another screen by ARouter path, except two. The service row opens a call dialog,
 * and the version row does nothing. The exit button calls MyApp.backToLogin. userInfoM, set in
 * initData, is what the click handler later reads for the service number.
 */
package com.garvalio.zhaobiao.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.MyApp;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.UserInfoDataM;
import com.siberiadante.customdialoglib.CustomDialog;

import java.util.List;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_set_pwd)
    TextView tv_set_pwd;
    @BindView(R.id.tv_set_phone)
    TextView tv_set_phone;
    @BindView(R.id.tv_set_wx)
    TextView tv_set_wx;
    @BindView(R.id.tv_set_about)
    TextView tv_set_about;
    @BindView(R.id.tv_set_service)
    TextView tv_set_service;
    @BindView(R.id.tv_set_version)
    TextView tv_set_version;
    @BindView(R.id.btn_exit)
    ButtonBgUi btn_exit;

    /**
     * Filled from the intent in initData; onClick reads its tel for the call dialog.
     */
    private UserInfoDataM userInfoM;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        tv_set_pwd.setOnClickListener(this);
        tv_set_phone.setOnClickListener(this);
        tv_set_wx.setOnClickListener(this);
        tv_set_about.setOnClickListener(this);
        tv_set_service.setOnClickListener(this);
        tv_set_version.setOnClickListener(this);
        btn_exit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Switches on the clicked view's id; each case is one row registered in initEvent.
        switch (v.getId()) {
            case R.id.tv_set_pwd:
                ARouter.getInstance().build("/ui/ChangePwd").navigation();
                break;
            case R.id.tv_set_phone:
                ARouter.getInstance().build("/ui/ChangePhone").navigation();
                break;
            case R.id.tv_set_wx:
                // Opens the info screen with the flag "type" set to true.
                ARouter.getInstance().build("/ui/InfoPerfect").withBoolean("type", true).navigation();
                break;
            case R.id.tv_set_about:
                ARouter.getInstance().build("/ui/AboutUs").navigation();
                break;
            case R.id.tv_set_service:
                // Builds a centered dialog from dialog_call_phone and passes the three child ids
                // whose views the dialog reports clicks for.
                CustomDialog redDialog = new CustomDialog(this, R.layout.dialog_call_phone, new int[]
                        {R.id.tv_cancle, R.id.tv_sure, R.id.tv_phone}, 0, false, false, Gravity.CENTER);
                redDialog.show();
                List<View> views = redDialog.getViews();
                // Index 2 is read as the phone TextView, matching tv_phone's place as the third id
                // in the array above.
                TextView tv_phone = (TextView) views.get(2);
                tv_phone.setText(userInfoM.getTel());

                redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
                    @Override
                    public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                        // Cancel only closes the dialog, while sure closes it and dials
                        // userInfoM's tel; a tap on tv_phone has no case and does nothing.
                        switch (view.getId()) {
                            case R.id.tv_cancle:
                                redDialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                redDialog.dismiss();
                                StringUtil.callPhone(SettingActivity.this, userInfoM.getTel());
                                break;

                        }

                    }
                });
                break;
            case R.id.tv_set_version:
                // Tapping the version row has no action.
                break;
            case R.id.btn_exit:
                MyApp.backToLogin();
                break;
        }
    }


    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_setting);
        // The screen expects a UserInfoDataM under "bean"; the lines below read it straight away.
        userInfoM = (UserInfoDataM) getIntent().getSerializableExtra("bean");
        tv_set_phone.setText(userInfoM.getUser().getPhone());
        tv_set_service.setText(userInfoM.getTel());

        // A failure while reading the version is logged and leaves the version text as the layout
        // set it.
        try {
            // Appending "" turns the result into text, so setText shows it rather than treating an
            // int as a resource id.
            tv_set_version.setText(StringUtil.getVersion(this)+"");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
