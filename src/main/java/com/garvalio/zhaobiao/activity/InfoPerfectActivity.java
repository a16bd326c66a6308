/*
 * Collects the user's profile from text fields, a region picker and an avatar upload, and submits
 * it; on success it refreshes the stored access token and opens MainActivity. initData picks one
 * of two start paths from the boolean "type" extra. With the extra set, getInfoData fills the form
 * from the user-center reply and getArea turns the saved region ids into a label before loading
 * the picker. Without it, getList only loads the region list into the picker. The avatar upload in
 * onActivityResult keeps the returned server path in img, and save sends it together with the
 * province, city and county ids.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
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
import com.garvalio.zhaobiao.base.AppManager;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.LoginM;
import com.garvalio.zhaobiao.bean.UserInfoDataM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InfoPerfectActivity extends BaseActivity implements View.OnClickListener {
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
    private String headimgurl;
    private String nickname;
    /**
     * Server path of the avatar that save sends. It stays empty until getInfoData loads the stored
     * path or a successful upload in onActivityResult replaces it, and it never holds the local
     * file path.
     */
    private String img = "";

    /**
     * Passed to the gallery as the preselected media. onActivityResult reads its result into a
     * local list of the same name, so this field keeps its initial empty contents.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Created in initData before any address request is sent. Its lists are filled only when
     * initAddress gets an address reply, and PickerSelect indexes into those lists.
     */
    private PickerTool mPickerTool;
    /**
     * Region ids held as decimal strings. They are set by a picker selection or by a full match in
     * getArea; otherwise they stay empty and save sends them empty.
     */
    private String province = "";
    private String city = "";
    private String county = "";

    @Override
    protected void initEvent() {
        // All three clickable views route to the onClick switch below.
        img_head.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        edtAddr.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_head:
                // Opens the gallery for a single image, cropped to a 1:1 square and compressed.
                // Request code 188 must match the check in onActivityResult, and only a compressed
                // result gets uploaded there.
                PictureSelector.create(InfoPerfectActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(3)// 每行显示个数 int
                        .selectionMode(2)// 多选 or 单选 List
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 ture or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .withAspectRatio(1, 1)//裁剪比例
                        .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                        .isGif(true)// 是否显示gif图片 true or false
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                        .forResult(188);//结果回调onActivityResult code
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.edt_addr:
                // With the type extra set, the picker opens only while the address label is still
                // empty, so a region that getArea already resolved cannot be changed from here.
                // Without the extra, the picker opens on every tap.
                if(getIntent().getBooleanExtra("type",false)){
                    if(StringUtil.isEmpty(edtAddr.getText().toString())){
                        PickerSelect();
                    }
                }else{
                    PickerSelect();
                }

                break;
        }
    }

    /**
     * 城市选择
     */
    private void PickerSelect() {
        // The three indices address nested lists in PickerTool: the province by options1, the city
        // by options1 then option2, and the area by all three. For example, (0, 2, 1) takes the
        // third city of the first province and that city's second area. The ids go into the fields
        // save sends, and the names are joined without separators for display.
        mPickerTool.showAddress(InfoPerfectActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                province = mPickerTool.getProvinces1().get(options1).getProvinceId();
                city = mPickerTool.getCitys1().get(options1).get(option2).getCityId();
                county = mPickerTool.getArea1().get(options1).get(option2).get(options3).getAreaId();
                MyLog.i("省市县：" + province + " " + city + " " + county);
                edtAddr.setText(mPickerTool.getProvinces1().get(options1).getProvince()
                        + mPickerTool.getCitys1().get(options1).get(option2).getCity()
                        + mPickerTool.getArea1().get(options1).get(option2).get(options3).getArea());
            }
        });
    }

    private void save() {
        // Checks the fields in form order and stops at the first empty one with its prompt. The
        // region is checked through its displayed label, not through the id fields.
        if (StringUtil.isEmpty(edt_name.getText().toString())) {
            showToast(R.string.em_input_xm);
            return;
        }
        if (StringUtil.isEmpty(edt_phone.getText().toString())) {
            showToast(R.string.em_input_sjh);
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
        if (StringUtil.isEmpty(edtAddr.getText().toString())) {
            showToast("请选择地区");
            return;
        }
        // Sends the stored access token with every field. img may still be empty if no avatar was
        // loaded or uploaded.
        MyRequest.userPerfect(SpHelper.getString(InfoPerfectActivity.this, "userAccessToken"),
                edt_name.getText().toString(),
                edt_wx_code.getText().toString(),
                edt_name_company.getText().toString(),
                edt_zw.getText().toString(),
                edt_phone.getText().toString(), img,
                edt_email.getText().toString(),
                province, city, county, new RequestCallBack() {
                    @Override
                    public void response(int ret, String response) {
                        MyLog.e("完善资料返回：" + response);
                        try {
                            // Only ret 900 moves on to login. Any other code shows the raw
                            // response text and leaves the form open for another attempt.
                            if (ret == 900) {
                                login();
                            } else {
                                Toast.makeText(InfoPerfectActivity.this, response, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void login() {
        // Queries the user center again for a fresh access token, records is_finish as "1", and
        // overwrites the stored token before switching screens.
        MyRequest.getUserCenter(SpHelper.getString(InfoPerfectActivity.this, "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int ret, String response) {
                // Any ret other than 900 is dropped silently: no message and no navigation.
                if (ret == 900) {
                    try {
                        LoginM loginM = JSON.parseObject(response, LoginM.class);
                        SpHelper.setString(InfoPerfectActivity.this, "is_finish", "1");
                        SpHelper.setString(InfoPerfectActivity.this, "userAccessToken", loginM.getUserAccessToken());
                        Intent intent = new Intent(InfoPerfectActivity.this, MainActivity.class);
                        // The intent is built from this activity before finishAllActivity is
                        // called, and startActivity then runs on this same context.
                        AppManager.finishAllActivity();
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_perfect;
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_info_perfect);
        // The nickname and headimgurl extras only prefill the name field and the avatar preview.
        // img stays empty, so that avatar is not sent unless getInfoData or an upload sets img.
        if (getIntent().getStringExtra("nickname") != null) {
            edt_name.setText(getIntent().getStringExtra("nickname"));
        }
        if (getIntent().getStringExtra("headimgurl") != null) {
            MyGlide.loadCircleImage(InfoPerfectActivity.this,
                    getIntent().getStringExtra("headimgurl"), img_head);
        }
        // Must exist before either request below can answer, because both callbacks call
        // initAddress on it.
        mPickerTool=new PickerTool();
        // Shows the progress dialog only on the profile-loading path; getInfoData cancels it on
        // failure, and getArea cancels it otherwise.
        if(getIntent().getBooleanExtra("type",false)){
            showProgressDialog("正在加载");
            getInfoData();
        }else {
            getList();
        }
    }
    private void getList(){
        MyRequest.addressList(new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                // The response code is not checked; the raw result goes to the picker whatever it
                // contains.
                mPickerTool.initAddress(InfoPerfectActivity.this,result);
            }
        });
    }
    private void getInfoData() {
        MyRequest.getUserCenter(SpHelper.getString(InfoPerfectActivity.this, "userAccessToken"),
                new RequestCallBack() {
                    @Override
                    public void response(int ret, String response) {
                        try {
                            // On success the form is filled from the userinfo part, and img comes
                            // from the user part, so save resends the current avatar. Closing the
                            // dialog is left to getArea.
                            if (ret == 900) {
                                MyLog.i("个人信息系" + response);
                                UserInfoDataM userInfoDataM = JSON.parseObject(response, UserInfoDataM.class);
                                edt_name.setText(userInfoDataM.getUserinfo().getRealname());
                                edt_phone.setText(userInfoDataM.getUserinfo().getTel());
                                edt_wx_code.setText(userInfoDataM.getUserinfo().getWechat());
                                edt_name_company.setText(userInfoDataM.getUserinfo().getCompany());
                                edt_zw.setText(userInfoDataM.getUserinfo().getPosition());
                                edt_email.setText(userInfoDataM.getUserinfo().getEmail());
                                img = userInfoDataM.getUser().getImg();
                                MyGlide.loadCircleImage(InfoPerfectActivity.this, img, img_head);
                                getArea(userInfoDataM.getUserinfo().getProvince(),userInfoDataM.getUserinfo().getCity(),userInfoDataM.getUserinfo().getCounty());
                            } else {
                                // On failure the dialog closes, the response is shown, and the
                                // screen finishes without opening the form.
                                cancelProgressDialog();
                                Toast.makeText(InfoPerfectActivity.this, response, Toast.LENGTH_SHORT).show();
                                finish();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Integer ids from the profile are compared as decimal strings against the list ids, e.g. city
     * 12 matches "12". If any id is 0, no lookup happens and the label and ids stay unset.
     * The loading dialog is cancelled once the reply is handled, whether or not the ids matched.
     */
    private void getArea(final int province, final int city, final int county){
        MyRequest.addressList(new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                MyLog.e("城市选择："+result);
                try {
                    if(province!=0&&city!=0&&county!=0){
                        ArrayList<JsonBean> jsonBeans= PickerTool.parseData(result);
                        for(int x=0;x<jsonBeans.size();x++){
                            if(jsonBeans.get(x).getProvinceId().equals(String.valueOf(province))){
                                for(int y=0;y<jsonBeans.get(x).getCity().size();y++){
                                    if(jsonBeans.get(x).getCity().get(y).getCityId().equals(String.valueOf(city))){
                                        for(int z=0;z<jsonBeans.get(x).getCity().get(y).getArea().size();z++){
                                            if(jsonBeans.get(x).getCity().get(y).getArea().get(z).getAreaId().equals(String.valueOf(county))){
                                                // The label uses the same format PickerSelect
                                                // writes: the three names joined with no separator.
                                                edtAddr.setText(jsonBeans.get(x).getProvince()
                                                        +jsonBeans.get(x).getCity().get(y).getCity()
                                                        +jsonBeans.get(x).getCity().get(y).getArea().get(z).getArea());
                                                // The qualified form is required because the
                                                // parameters shadow the fields of the same names.
                                                InfoPerfectActivity.this.province=String.valueOf(province);
                                                InfoPerfectActivity.this.city=String.valueOf(city);
                                                InfoPerfectActivity.this.county=String.valueOf(county);
                                                cancelProgressDialog();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }catch (Exception e){
                   e.printStackTrace();
                }
                cancelProgressDialog();
                // The picker receives the list after the search whether or not a match was found,
                // so PickerSelect has data to work with afterwards.
                mPickerTool.initAddress(InfoPerfectActivity.this,result);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PictureFileUtils.deleteCacheDirFile(InfoPerfectActivity.this);//清空缓存
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first entry is used, since maxSelectNum(1) limits the list to one image.
        // Nothing is uploaded when that image was not compressed.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.get(0).isCompressed()) {
                    List<File> files = new ArrayList<>();
                    // The compressed copy is what gets uploaded; the cropped path is what the
                    // preview loads after success.
                    files.add(new File(selectList.get(0).getCompressPath()));
                    Log.e("图片: ", selectList.get(0).getPath());
                    Log.e("图片: ", selectList.get(0).getCutPath());
                    MyRequest.upImg(SpHelper.getString(InfoPerfectActivity.this, "userAccessToken"),
                            files, new RequestCallBack() {
                                @Override
                                public void response(int ret, String response) {
                                    if (ret == 900) {
                                        MyLog.i("图片选择" + response);
                                        try {
                                            JSONObject jsonObject = JSONTool.parseJSON(response);
                                            // The server's "path" value replaces img so save sends
                                            // the uploaded image. The preview shows the local
                                            // cropped file, not the server copy.
                                            img = jsonObject.getString("path");
                                            MyGlide.loadCircleImage(InfoPerfectActivity.this, selectList.get(0).getCutPath(), img_head);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // On failure the response text is shown and img keeps its
                                        // previous value.
                                        MyToast.showLong(InfoPerfectActivity.this, response);
                                    }

                                }
                            });
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding through InfoPerfectActivity_ViewBinding sets the annotated view fields here;
        // they are null until this call returns.
        ButterKnife.bind(this);
    }
}
