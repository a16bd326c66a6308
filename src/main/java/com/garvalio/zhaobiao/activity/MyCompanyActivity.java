/*
 * Collects a company profile (name, industry, region, logo, description, qualification text and up
 * to three qualification images) and submits it with MyRequest.addCompany. initData builds the
 * image grid and sends two asynchronous requests: one fills the industry list and the other fills
 * the address picker data. initEvent wires the clicks and relies on imgChooseAdapter already
 * existing. Images are picked with PictureSelector and come back in onActivityResult under request
 * code 188 (qualification image) or 201 (logo). They are uploaded at once, so only the returned
 * server paths are kept, in imgPathList and logoImg. save checks the fields one by one and joins
 * the uploaded paths into one comma-separated string.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.came.viewbguilib.ButtonBgUi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.garvalio.basecode.picker.JsonBean;
import com.garvalio.basecode.picker.PickerTool;
import com.garvalio.basecode.tool.JSONTool;
import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.ImgChooseAdapter;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.GuildClassifyData;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.view.FullyGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的公司  填写公司信息
 */
public class MyCompanyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.edt_company)
    EditText edt_company;
    @BindView(R.id.tv_hangye)
    TextView tv_hangye;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.edt_company_detail)
    EditText edt_company_detail;
    @BindView(R.id.edt_company_zizhi)
    EditText edt_company_zizhi;
    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.btn_sure)
    ButtonBgUi btn_sure;

    /**
     * Region and industry ids picked in the two pickers are sent to addCompany as they are. They
     * stay null until the user picks, since save only checks the displayed text.
     */
    private String cid, city, county, province;

    private PickerTool mPickerTool;
    private int item_pos = 0;
    /**
     * Last logo selection. It is handed back to the gallery as selectionMedia so the previous pick
     * shows as selected, and it is replaced on each request-201 result.
     */
    private List<LocalMedia> logoList = new ArrayList<>();
    /**
     * Last qualification-image selection. It is cleared before each gallery open so nothing is
     * preselected, and only its first item is uploaded.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ImgChooseAdapter imgChooseAdapter;
    /**
     * Uploaded qualification-image paths shown by the grid: uploaded paths come first, then one
     * empty placeholder cell while fewer than three are uploaded, e.g. [""] → [p1, ""] → [p1, p2,
     * ""] → [p1, p2, p3].
     */
    private List<String> imgPathList = new ArrayList<>();
    /**
     * Industry titles for the picker, filled in the same order as cateMList so a picked index maps
     * back to its entry.
     */
    private List<String> stringList = new ArrayList<>();
    private List<GuildClassifyData> cateMList;
    /**
     * img is rebuilt on every save as the joined image paths. logoImg holds the server path of the
     * uploaded logo and stays empty until that upload succeeds.
     */
    private String img = "", logoImg = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_company;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields stay null until ButterKnife.bind below has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        tv_hangye.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        iv_logo.setOnClickListener(this);
        // imgChooseAdapter is created in initData, so registering this listener needs initData to
        // have run first.
        imgChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fiv:
                        // Only the empty placeholder cell opens the gallery; tapping an already
                        // uploaded image does nothing here. The result comes back in
                        // onActivityResult under request code 188.
                        if (StringUtil.isEmpty(imgPathList.get(position))) {
                            selectList.clear();
                            PictureSelector.create(MyCompanyActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .theme(R.style.picture_default_style)
                                    .maxSelectNum(1)// 最大图片选择数量 int
                                    .minSelectNum(1)// 最小选择数量 int
                                    .imageSpanCount(3)// 每行显示个数 int
                                    .selectionMode(2)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                    .previewImage(true)// 是否可预览图片 true or false
                                    .isCamera(true)// 是否显示拍照按钮 true or false
                                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                    .enableCrop(true)// 是否裁剪 true or false
                                    .compress(true)// 是否压缩 true or false
                                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                                    .isGif(false)// 是否显示gif图片 true or false
                                    .openClickSound(false)// 是否开启点击声音 true or false
                                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                                    .forResult(188);//结果回调onActivityResult code
                        }
                        break;
                    case R.id.iv_del:
                        // With three entries and a non-empty last one, the grid is full with no
                        // placeholder, so after removing one a new empty placeholder is appended:
                        // deleting index 0 of [p1,p2,p3] gives [p2,p3,""].
                        if (imgPathList.size() == 3) {
                            if (!StringUtil.isEmpty(imgPathList.get(2))) {
                                imgPathList.remove(position);
                                imgPathList.add("");
                            } else {
                                // The last entry is already the placeholder, so the list just
                                // shrinks by the removed entry.
                                imgPathList.remove(position);
                            }
                            imgChooseAdapter.setNewData(imgPathList);
                        } else {
                            // With fewer than three entries, an uploaded image is removed and the
                            // trailing placeholder stays; a tap on the placeholder itself removes
                            // nothing.
                            if (!StringUtil.isEmpty(imgPathList.get(position))) {
                                imgPathList.remove(position);
                            }
                            imgChooseAdapter.setNewData(imgPathList);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_logo:
                // Logo picker with a square crop, gifs shown and the previous logoList
                // preselected; the result comes back as request code 201.
                PictureSelector.create(MyCompanyActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(3)// 每行显示个数 int
                        .selectionMode(2)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                        .isGif(true)// 是否显示gif图片 true or false
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .selectionMedia(logoList)// 是否传入已选图片 List<LocalMedia> list
                        .forResult(201);//结果回调onActivityResult code
                break;
            case R.id.tv_area:
                // Each option index walks down the nested province → city → area lists. The three
                // ids go to the request fields, and the three names are joined for display.
                mPickerTool.showAddress(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        province = mPickerTool.getProvinces1().get(options1).getProvinceId();
                        city = mPickerTool.getCitys1().get(options1).get(options2).getCityId();
                        county = mPickerTool.getArea1().get(options1).get(options2).get(options3).getAreaId();
                        tv_area.setText(mPickerTool.getProvinces1().get(options1).getProvince()
                                + mPickerTool.getCitys1().get(options1).get(options2).getCity()
                                + mPickerTool.getArea1().get(options1).get(options2).get(options3).getArea());
                    }
                });
                break;
            case R.id.btn_sure:
                save();
                break;
            case R.id.tv_hangye:
                // options1 indexes stringList, which is index-aligned with cateMList, so the same
                // index gives the industry id and title.
                PickerTool.showItem(this, stringList, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        cid = cateMList.get(options1).getId();
                        tv_hangye.setText(cateMList.get(options1).getTitle());
                    }
                });
                break;
        }
    }

    private void save() {
        // Checks run in a fixed order and stop at the first gap with a toast. Industry and area
        // are judged by their displayed text, and the logo by a completed upload.
        if (StringUtil.isEmpty(edt_company.getText().toString())) {
            showToast("请输入公司名称");
            return;
        }
        if (StringUtil.isEmpty(tv_hangye.getText().toString())) {
            showToast("请选择公司行业");
            return;
        }
        if (StringUtil.isEmpty(tv_area.getText().toString())) {
            showToast("请选择公司地址");
            return;
        }
        if (StringUtil.isEmpty(logoImg)) {
            showToast("请选择公司LOGO");
            return;
        }
        if (StringUtil.isEmpty(edt_company_detail.getText().toString())) {
            showToast("请输入公司简介");
            return;
        }
        if (StringUtil.isEmpty(edt_company_zizhi.getText().toString())) {
            showToast("请输入公司资质");
            return;
        }
        // 已上传的图片总排在前面，首项为空表示一张都没有
        if (imgPathList.isEmpty() || StringUtil.isEmpty(imgPathList.get(0))) {
            showToast("请上传公司资质");
            return;
        }
        // Paths are joined with a trailing comma that the substring below drops, e.g. [p1, p2, ""]
        // → "p1,p2," → "p1,p2". The check above ensures at least one path, so img is never empty
        // at that point.
        img = "";
        for (int i = 0; i < imgPathList.size(); i++) {
            if (!StringUtil.isEmpty(imgPathList.get(i))) {
                img = img + imgPathList.get(i) + ",";
            }
        }
        MyRequest.addCompany(
                edt_company.getText().toString()
                , cid, province, city, county
                , edt_company_detail.getText().toString()
                , logoImg, edt_company_zizhi.getText().toString()
                , SpHelper.getString(MyCompanyActivity.this, "userAccessToken")
                , img.substring(0, img.length() - 1)
                , new RequestCallBack() {
                    @Override
                    public void response(int code, String result) {
                        MyLog.e(result);
                        try {
                            // The raw response text is shown to the user, and the screen closes
                            // only when code is 900. Any exception is swallowed.
                            Toast.makeText(MyCompanyActivity.this, result, Toast.LENGTH_SHORT).show();
                            if (code == 900) {
                                finish();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_my_company_1);
        mPickerTool = new PickerTool();
        // Three-column grid for the qualification images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rey_view.setLayoutManager(manager);
        imgChooseAdapter = new ImgChooseAdapter();
        rey_view.setAdapter(imgChooseAdapter);
        //初始默认是空
        imgPathList.add("");
        imgChooseAdapter.setNewData(imgPathList);
        // Both loads are asynchronous. stringList stays empty until getSort's response arrives,
        // and the area picker is filled from getArea's response.
        getSort();
        getArea();
    }

    private void getSort() {
        // Requests company data with an empty id and keeps only its cate array as the industry
        // list.
        MyRequest.myCompany(SpHelper.getString(this, "userAccessToken"), "", new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                Log.e("response: ", result);
                try {
                    if (code == 900) {
                        JSONObject jsonObject = JSONTool.parseJSON(result);
                        cateMList = JSON.parseArray(jsonObject.getString("cate"), GuildClassifyData.class);
                        // Titles are appended in cateMList order, keeping the two lists
                        // index-aligned for the industry picker.
                        for (int i = 0; i < cateMList.size(); i++) {
                            stringList.add(cateMList.get(i).getTitle());
                        }
                    } else {
                        // Any non-900 code only shows a load-failure toast, leaving the industry
                        // list empty.
                        Toast.makeText(MyCompanyActivity.this, "行业分类加载失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    private void getArea() {
        MyRequest.addressList(new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                MyLog.e("城市选择：" + result);
                // Hands the raw response to PickerTool, whose province, city and area lists are
                // read back in the tv_area picker.
                mPickerTool.initAddress(MyCompanyActivity.this, result);
            }
        });
    }

//    本地城市数据
    private class MyAsyncTask extends AsyncTask<Void, Integer, String> {

        @Override
        protected String doInBackground(Void... params) {
            // Loads the address data into mPickerTool from the activity off the main thread, and
            // returns no result.
            mPickerTool.initAddress(getActivity());
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.i("onActivityResult: " + requestCode + "   " + resultCode + "  " + PictureSelector.obtainMultipleResult(data).toString());
        // Only RESULT_OK results are handled; any other result code leaves the state unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 188:
                        // 图片选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);

                        // Only the first selection's compressed file is uploaded, matching
                        // maxSelectNum(1). Failures are printed and otherwise ignored.
                        try {
                            List<File> files = new ArrayList<>();
                            files.add(new File(selectList.get(0).getCompressPath()));
                            MyRequest.upImg(SpHelper.getString(MyCompanyActivity.this, "userAccessToken"), files, new RequestCallBack() {
                                @Override
                                public void response(int code, String result) {
                                    try {
                                        JSONObject jsonObject = JSONTool.parseJSON(result);
                                        if (code == 900) {
                                            // Fills the placeholder. With three entries, the
                                            // placeholder at index 2 is replaced and the grid
                                            // becomes full. Otherwise the placeholder is replaced
                                            // and a new one is appended after it.
                                            if (imgPathList.size() == 3) {
                                                imgPathList.remove(2);
                                                imgPathList.add(jsonObject.getString("path"));
                                            } else {
                                                imgPathList.remove(imgPathList.size() - 1);
                                                imgPathList.add(jsonObject.getString("path"));
                                                imgPathList.add("");
                                            }
                                            imgChooseAdapter.setNewData(imgPathList);
                                        } else {
                                            showToast(result);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 201:
                        logoList = PictureSelector.obtainMultipleResult(data);
                        MyLog.i("onActivityResult: " + logoList.get(0).getCompressPath());
                        MyLog.i("onActivityResult: " + logoList.get(0).getPath());
                        MyLog.i("onActivityResult: " + logoList.get(0).getCutPath());
                        MyLog.i("onActivityResult: " + logoList.get(0).getDuration());
                        // On code 900 the returned path becomes logoImg, which save requires, and
                        // is shown in iv_logo. Otherwise the response text is shown as a toast.
                        try {
                            List<File> files = new ArrayList<>();
                            files.add(new File(logoList.get(0).getCompressPath()));
                            MyRequest.upImg(SpHelper.getString(MyCompanyActivity.this, "userAccessToken"), files, new RequestCallBack() {
                                @Override
                                public void response(int code, String result) {
                                    MyLog.i("response: " + result);
                                    try {
                                        JSONObject jsonObject = JSONTool.parseJSON(result);
                                        if (code == 900) {
                                            logoImg = jsonObject.getString("path");
                                            MyGlide.loadImage(MyCompanyActivity.this, logoImg, iv_logo);
                                        } else {
                                            showToast(result);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清空图片缓存，包括裁剪、压缩后的图片
        PictureFileUtils.deleteCacheDirFile(this);
    }
}
