/*
 * Edits the signed-in user's profile. initData fills the fields from a UserInfoDataM passed in the
 * Intent and requests the area list. That reply restores a saved province/city/county label from
 * Intent extras and also loads the address picker. Tapping the avatar opens an image picker for
 * one square image that is cropped and compressed; onActivityResult uploads it, and the returned
 * path replaces imgPath. Save runs the checks in save(), then sends every field plus imgPath and
 * the area ids through MyRequest.edit, and closes the screen on reply code 900.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.came.viewbguilib.ButtonBgUi;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.garvalio.basecode.picker.JsonBean;
import com.garvalio.basecode.picker.PickerTool;
import com.garvalio.basecode.tool.JSONTool;
import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.MyToast;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.UserInfoDataM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 个人信息
 */

public class MyInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_wx_code)
    EditText edt_wx_code;
    @BindView(R.id.edt_name_company)
    EditText edt_name_company;
    @BindView(R.id.edt_zw)
    EditText edt_zw;
    @BindView(R.id.btn_save)
    ButtonBgUi btn_save;
    @BindView(R.id.edt_email)
    EditText edt_email;
    @BindView(R.id.edt_addr)
    TextView edtAddr;
    /**
     * Set once in initData from the "bean" extra and read there only to fill the form.
     */
    private UserInfoDataM userInfoDataM;
    /**
     * Avatar value sent on save. It starts as the user's current image from the bean and is
     * replaced by the "path" field of a successful upload reply, so an unchanged avatar resends
     * the existing value.
     */
    private String imgPath;
    /**
     * Passed to the picker as preselected media; the result handler reads its own local list of
     * the same name.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Created in initData. It receives the area data through initAddress only when the addressList
     * reply arrives.
     */
    private PickerTool mPickerTool;
    /**
     * 省
     */
    private String province = "";
    /**
     * 市
     */
    private String city = "";
    /**
     * 县
     */
    private String county = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_perfect;
    }

    @Override
    protected void initEvent() {
        img_head.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        edtAddr.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_head:
                // Request code 188 ties this picker to the matching case in onActivityResult. The
                // chain asks for exactly one image, cropped to 1:1 and compressed, and the result
                // handler needs the compressed copy before it uploads.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(2)
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .withAspectRatio(1,1)// int 裁剪比例
                        .glideOverride(160, 160)// int glide 加载宽高
                        .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                        .isGif(true)// 是否显示gif图片 true or false
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                        .forResult(188);//结果回调onActivityResult code
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.edt_addr:
                MyLog.e("------1------");
                // The picker opens only while the address field is empty. Once the field holds a
                // label, restored in getArea or chosen here, further taps only log.
                if (edtAddr.getText().toString().equals("")) {
                    //条件选择器
                    mPickerTool.showAddress(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            province = mPickerTool.getProvinces1().get(options1).getProvinceId();
                            city = mPickerTool.getCitys1().get(options1).get(options2).getCityId();
                            county = mPickerTool.getArea1().get(options1).get(options2).get(options3).getAreaId();
                            MyLog.i("省市县：" + province + " " + city + " " + county);
                            edtAddr.setText(mPickerTool.getProvinces1().get(options1).getProvince() +
                                    mPickerTool.getCitys1().get(options1).get(options2).getCity() +
                                    mPickerTool.getArea1().get(options1).get(options2).get(options3).getArea());
                        }
                    });
                } else {
                    MyLog.e("------------");
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one message: name, phone
     * present, phone format, WeChat, company, position, email. Avatar and address are not checked,
     * so the area ids go out as empty strings when none was restored or picked.
     */
    private void save() {
        if (StringUtil.isEmpty(edt_name.getText().toString())) {
            showToast(R.string.em_input_xm);
            return;
        }
        if (StringUtil.isEmpty(edt_phone.getText().toString())) {
            showToast(R.string.em_input_sjh);
            return;
        }
        if (!StringUtil.isPhoneNo(edt_phone.getText().toString())) {
            showToast(R.string.error_txt_phone);
            return;
        }
        if (StringUtil.isEmpty(edt_wx_code.getText().toString())) {
            showToast(R.string.em_input_wxh);
            return;
        }
        if (StringUtil.isEmpty(edt_name_company.getText().toString())) {
            showToast(R.string.em_input_gsmc);
            return;
        }
        if (StringUtil.isEmpty(edt_zw.getText().toString())) {
            showToast(R.string.em_input_zw);
            return;
        }
        if (StringUtil.isEmpty(edt_email.getText().toString())) {
            showToast("请输入邮箱");
            return;
        }
        saveInfo();
    }

    private void saveInfo() {
        // Sends the token stored under "userAccessToken" with the raw field texts. Any reply
        // message is shown, and only code 900 closes the screen, so a rejected save leaves the
        // edits in place.
        MyRequest.edit(SpHelper.getString(this, "userAccessToken"),
                edt_name.getText().toString(),
                edt_wx_code.getText().toString(),
                edt_name_company.getText().toString(),
                edt_zw.getText().toString(),
                edt_phone.getText().toString(),
                imgPath,
                edt_email.getText().toString(),
                province, city, county,
                new RequestCallBack() {
                    @Override
                    public void response(int code, String message) {
                        showToast(message);
                        if (code == 900) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // The dialog opened here stays up until the addressList reply arrives in getArea.
        showProgressDialog("正在加载");
        // The launching Intent must carry a UserInfoDataM under "bean"; its user and userinfo
        // parts are dereferenced directly.
        userInfoDataM = (UserInfoDataM) getIntent().getSerializableExtra("bean");
        MyGlide.loadCircleHeadImage(this, userInfoDataM.getUser().getImg(), img_head);
        edt_name.setText(userInfoDataM.getUserinfo().getRealname());
        edt_phone.setText(userInfoDataM.getUserinfo().getTel());
        edt_name_company.setText(userInfoDataM.getUserinfo().getCompany());
        edt_wx_code.setText(userInfoDataM.getUserinfo().getWechat());
        edt_zw.setText(userInfoDataM.getUserinfo().getPosition());
        imgPath = userInfoDataM.getUser().getImg();
        edt_email.setText(userInfoDataM.getUserinfo().getEmail());
        mBaseTitle.setTitle(R.string.txt_my_info);

        mPickerTool = new PickerTool();
        // Called after mPickerTool is created, because the reply handler hands the area data to
        // it.
        getArea();
    }

    private void getArea() {
        // Fetches the area tree once and uses the reply twice: to turn the province, city and
        // county int extras into a label, and to feed the address picker.
        MyRequest.addressList(new RequestCallBack() {
            @Override
            public void response(int code, String message) {
                MyLog.e("城市选择：" + message);
                try {
                    // Each extra defaults to 0 when absent, and 0 at any level skips the restore.
                    // For example, province 3 with city 0 only closes the dialog, leaving the
                    // field empty and the picker enabled.
                    if (getIntent().getIntExtra("province", 0) != 0) {
                        if (getIntent().getIntExtra("city", 0) != 0) {
                            if (getIntent().getIntExtra("county", 0) != 0) {
                                //解析来的数据
                                ArrayList<JsonBean> rawData = PickerTool.parseData(message);

                                for (int i = 0; i < rawData.size(); i++) {
                                    // Ids are compared as strings, so extra 3 matches a province
                                    // whose id is exactly "3". The label and the three id fields
                                    // are set only when all three levels match, and the loops keep
                                    // scanning after a match.
                                    if (rawData.get(i).getProvinceId().equals(String.valueOf(getIntent().getIntExtra("province", 0)))) {
                                        for (int j = 0; j < rawData.get(i).getCity().size(); j++) {
                                            if (rawData.get(i).getCity().get(j).getCityId().equals(String.valueOf(getIntent().getIntExtra("city", 0)))) {
                                                for (int k = 0; k < rawData.get(i).getCity().get(j).getArea().size(); k++) {
                                                    if (rawData.get(i).getCity().get(j).getArea().get(k).getAreaId().equals(String.valueOf(getIntent().getIntExtra("county", 0)))) {
                                                        edtAddr.setText(rawData.get(i).getProvince() +
                                                                rawData.get(i).getCity().get(j).getCity() +
                                                                rawData.get(i).getCity().get(j).getArea().get(k).getArea());
                                                        province = String.valueOf(getIntent().getIntExtra("province", 0));
                                                        city = String.valueOf(getIntent().getIntExtra("city", 0));
                                                        county = String.valueOf(getIntent().getIntExtra("county", 0));
                                                        cancelProgressDialog();
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }


                            } else {
                                cancelProgressDialog();
                            }
                        } else {
                            cancelProgressDialog();
                        }
                    } else {
                        cancelProgressDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Also when the extras matched no area or the reply failed to parse.
                cancelProgressDialog();
                // Reached after any exception above is caught, so the picker is handed the raw
                // reply text in every case.
                mPickerTool.initAddress(MyInfoActivity.this, message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture library's cache files for this context when the screen is destroyed.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // This local list shadows the field of the same name.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.isEmpty()) {
                        Toast.makeText(this, "未知错误", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only a compressed first image is uploaded; an uncompressed one is
                        // dropped with no message. The upload sends the compressed file, while the
                        // preview below shows the cropped one.
                        if (selectList.get(0).isCompressed()) {
                            List<File> fileList = new ArrayList<>();
                            fileList.add(new File(selectList.get(0).getCompressPath()));
                            MyRequest.upImg(SpHelper.getString(this, "userAccessToken"), fileList, new RequestCallBack() {
                                @Override
                                public void response(int code, String message) {
                                    // On code 900 the reply's "path" becomes imgPath for the next
                                    // save. A reply without that field throws inside the try and
                                    // leaves imgPath and the preview unchanged. Other codes show
                                    // the server message.
                                    if (code == 900) {
                                        MyLog.i("图片选择" + message);
                                        try {
                                            JSONObject jsonObject = JSONTool.parseJSON(message);
                                            imgPath = jsonObject.getString("path");
                                            Log.e("response: ", imgPath);
                                            MyGlide.loadCircleImage(MyInfoActivity.this, selectList.get(0).getCutPath(), img_head);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        MyToast.showLong(MyInfoActivity.this, message);
                                    }
                                }
                            });
                        }
                    }
                    break;
            }
        }
    }
}
