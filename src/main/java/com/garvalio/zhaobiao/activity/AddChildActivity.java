/*
 * Fills in a sub-account form. Tapping the head row opens a picker for one image, cropped square
 * and compressed. The picked image is uploaded at once and the returned path is kept in img. The
 * confirm button checks the fields one by one and, if all pass, sends them together with img. The
 * toggle switches the password field between plain and masked text. A reply with code 900 sets
 * RESULT_OK and finishes; the reply's data is shown as a toast either way.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加子账号: avatar (uploaded through common/avatar), name, phone, WeChat, position and login
 * password → mine/add_son. Started for a result by MyChildActivity, which then reloads its list.
 */
public class AddChildActivity extends BaseActivity {

    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_wx_code)
    EditText edt_wx_code;
    @BindView(R.id.edt_zw)
    EditText edt_zw;
    @BindView(R.id.edt_pwd)
    EditText edt_pwd;
    @BindView(R.id.btn_switch)
    ToggleButton btn_switch;
    @BindView(R.id.btn_sure)
    ButtonBgUi btn_sure;

    /**
     * Uploaded avatar path; stays "" when no picture was chosen.
     */
    private String img = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_child;
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_add_child_1);
    }

    @Override
    protected void initEvent() {
        // Both clicks end up in this activity's onClick.
        ll_head.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        btn_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as typed; unchecked masks it.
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
        // The base class sees every click before the switch below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_head:
                // 188 is the request code that onActivityResult checks for; maxSelectNum 1 limits
                // the pick to one image, which is cropped to 1:1 and compressed.
                PictureSelector.create(AddChildActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)
                        .selectionMode(1)
                        .enableCrop(true)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .forResult(188);
                break;
            case R.id.btn_sure:
                save();
                break;
        }
    }

    /**
     * The checks stop at the first failure and show its message, in this order: name, phone empty,
     * phone format, WeChat, position, password empty, password format. For example, 12812345678
     * passes the empty check but fails isPhoneNo. The avatar is not checked, so img may still be
     * "".
     */
    private void save() {
        if (StringUtil.isEmpty(edt_name.getText().toString())) {
            showToast(R.string.em_input_xm);
        } else if (StringUtil.isEmpty(edt_phone.getText().toString())) {
            showToast(R.string.em_input_sjh);
        } else if (!StringUtil.isPhoneNo(edt_phone.getText().toString())) {
            showToast(R.string.error_txt_phone);
        } else if (StringUtil.isEmpty(edt_wx_code.getText().toString())) {
            showToast(R.string.em_input_wxh);
        } else if (StringUtil.isEmpty(edt_zw.getText().toString())) {
            showToast(R.string.em_input_zw);
        } else if (StringUtil.isEmpty(edt_pwd.getText().toString())) {
            showToast(R.string.empty_txt_pwd);
        } else if (!StringUtil.isPassword(edt_pwd.getText().toString())) {
            showToast(R.string.error_txt_pwd);
        } else {
            // The token comes from the saved login; img is the path from the last successful
            // upload.
            MyRequest.addMySon(SpHelper.getString(this, "userAccessToken"),
                    edt_name.getText().toString(),
                    edt_phone.getText().toString(),
                    edt_wx_code.getText().toString(),
                    edt_zw.getText().toString(),
                    edt_pwd.getText().toString(), img, new RequestCallBack() {
                        @Override
                        public void response(int code, String data) {
                            // The server message is shown on success and on failure; only code 900
                            // sends the result back and closes the screen.
                            showToast(data);
                            if (code == 900) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's code 188 is handled; a cancelled pick does not return RESULT_OK and is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Checking for an empty list keeps get(0) from throwing.
            if (selectList.isEmpty()) {
                return;
            }
            // The compressed file is uploaded and the cropped one shown.
            List<File> files = new ArrayList<>();
            files.add(new File(selectList.get(0).getCompressPath()));
            MyRequest.upImg(SpHelper.getString(this, "userAccessToken"), files, new RequestCallBack() {
                @Override
                public void response(int code, String response) {
                    // On any other code the response is shown as the message, and neither img nor
                    // the preview changes.
                    if (code == 900) {
                        try {
                            // img changes only after a successful upload, so a failed upload
                            // leaves the earlier path, or "", in place for save.
                            img = new JSONObject(response).getString("path");
                            // The preview is loaded only after the path is stored, so what is
                            // shown matches what save sends.
                            MyGlide.loadCircleImage(AddChildActivity.this, selectList.get(0).getCutPath(), img_head);
                        } catch (Exception e) {
                            // A reply without path throws here and leaves img and the preview as
                            // they were.
                            e.printStackTrace();
                        }
                    } else {
                        showToast(response);
                    }
                }
            });
        }
    }
}
