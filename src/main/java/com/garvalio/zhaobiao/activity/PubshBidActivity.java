/*
 * Collects a tender listing (category, region, contact name and phone, title, detail, up to three
 * images and a public flag) and posts it with MyRequest.addTender. initData builds a three-column
 * image grid holding one empty add tile and starts async requests for the region and category
 * lists. initEvent wires the radio buttons, the two pickers and the image tiles. An image picked
 * in the gallery comes back through onActivityResult, is uploaded, and the returned server path
 * takes the add tile's place in imgPathList. pubshBid reads cid, province, city, county, isPublic
 * and imgPathList, which the listeners fill in beforehand.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.ImgChooseAdapter;
import com.garvalio.zhaobiao.base.AppManager;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.CateM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.garvalio.zhaobiao.view.FullyGridLayoutManager;
import com.siberiadante.customdialoglib.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PubshBidActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_hangye)
    TextView tv_hangye;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_person_name)
    EditText tv_person_name;
    @BindView(R.id.tv_person_phone)
    EditText tv_person_phone;
    @BindView(R.id.edt_title)
    EditText edt_title;
    @BindView(R.id.edt_detail)
    EditText edt_detail;
    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.rbt_sure)
    RadioButton rbt_sure;
    @BindView(R.id.rbt_cancle)
    RadioButton rbt_cancle;
    @BindView(R.id.rg_all)
    RadioGroup rg_all;
    @BindView(R.id.btn_sure)
    ButtonBgUi btn_sure;

    /**
     * Holds the region data loaded by getList; the tv_area handler indexes its three nested lists
     * with the picker's selected options.
     */
    private PickerTool mPickerTool;
    /**
     * province, city and county hold ids, not display names, and stay empty strings until a region
     * is picked.
     */
    private String province = "";
    private String city = "";
    private String county = "";

    private ImgChooseAdapter imgChooseAdapter;
    /**
     * Sent to addTender as "0" or "1"; the radio listeners and the dialog buttons are the only
     * code that changes it.
     */
    private String isPublic = "0";
    /**
     * Holds the last gallery result; the tile handler clears it before each pick so the gallery
     * opens with nothing preselected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Created at the end of initData; showDialog needs it to be non-null.
     */
    private CustomDialog redDialog;
    /**
     * Shows the dialog only if it is not already showing, then sets its click listener. Both
     * buttons undo the public choice: checking rbt_cancle fires its own listener, and isPublic is
     * also reset directly. The membership button additionally opens MemberActivity with the
     * boolean extra "type" set to true.
     */
    private void showDialog() {
        if (!redDialog.isShowing())
            redDialog.show();

        redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_vip_open:
                        rbt_cancle.setChecked(true);
                        isPublic = "0";
                        redDialog.dismiss();
                        startActivity(new Intent(PubshBidActivity.this,MemberActivity.class)
                        .putExtra("type",true));
                        break;
                    case R.id.tv_cancle:
                        rbt_cancle.setChecked(true);
                        isPublic = "0";
                        redDialog.dismiss();
                        break;
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        rbt_cancle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    isPublic = "0";
                }
            }
        });

        rbt_sure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    isPublic = "1";
                    // The stored value is cast to Integer, so a value of any other type throws
                    // ClassCastException. For example, a type of 1 with is_public 0 opens the
                    // dialog; a type of 3 skips it and isPublic stays "1".
                    Object type = MySharedPreferences.get(PubshBidActivity.this, "type", 0);
                    if((((Integer) type))!=3){
                        if(SpHelper.getInt(PubshBidActivity.this, "is_public", 0) == 0){
                            showDialog();
                        }
                    }
                }
            }
        });

        tv_hangye.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        btn_sure.setOnClickListener(this);

        imgChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.fiv:
                        // Only the empty add tile opens the gallery; tapping a tile that already
                        // shows an image does nothing here.
                        if (StringUtil.isEmpty(imgPathList.get(position))) {
                            selectList.clear();
                            // Allows one image per pick, cropped and compressed; onActivityResult
                            // reads the compressed path, and request code 188 matches its case
                            // there.
                            PictureSelector.create(PubshBidActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .theme(R.style.picture_default_style)
                                    .maxSelectNum(1)
                                    .minSelectNum(1)
                                    .imageSpanCount(3)
                                    .selectionMode(2)
                                    .previewImage(true)
                                    .isCamera(true)
                                    .isZoomAnim(true)
                                    .enableCrop(true)
                                    .compress(true)
                                    .glideOverride(160, 160)
                                    .hideBottomControls(false)
                                    .isGif(false)
                                    .openClickSound(false)
                                    .selectionMedia(selectList)
                                    .forResult(188);
                        }
                        break;
                    case R.id.iv_del:
                        // With three entries the list is full either way. [a,b,c] with index 0
                        // deleted becomes [b,c,""]; [a,b,""] with a deleted becomes [b,""].
                        if(imgPathList.size()==3){
                            if(!StringUtil.isEmpty(imgPathList.get(2))){
                                imgPathList.remove(position);
                                // A non-empty last entry means three images and no add tile:
                                // appending an empty entry brings the tile back.
                                imgPathList.add("");
                            }else {
                                imgPathList.remove(position);
                            }
                            imgChooseAdapter.setNewData(imgPathList);
                        }else {
                            // With fewer than three entries an empty entry is never removed, so a
                            // lone [""] keeps its add tile.
                            if(!StringUtil.isEmpty(imgPathList.get(position))){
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
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_hangye:
                // options1 indexes cateMList because getCate builds stringList in the same order;
                // this needs the category request to have finished.
                PickerTool.showItem(this, stringList, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        cid = cateMList.get(options1).getId();
                        tv_hangye.setText(cateMList.get(options1).getName());
                    }
                });
                break;
            case R.id.tv_area:
                mPickerTool.showAddress(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The same option indices walk the province, city and area lists, so the
                        // three ids always come from one consistent path.
                        province = mPickerTool.getProvinces1().get(options1).getProvinceId();
                        city = mPickerTool.getCitys1().get(options1).get(option2).getCityId();
                        county = mPickerTool.getArea1().get(options1).get(option2).get(options3).getAreaId();

                        // Region names are joined with no separator, only for display; the ids
                        // above are what gets submitted.
                        String address = mPickerTool.getProvinces1().get(options1).getProvince() +
                                mPickerTool.getCitys1().get(options1).get(option2).getCity() +
                                mPickerTool.getArea1().get(options1).get(option2).get(options3).getArea();

                        tv_area.setText(address);
                    }
                });
                break;
            case R.id.btn_sure:
                pubshBid();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one with its own message, so
     * only one toast appears per tap.
     */
    private void pubshBid() {


        if(StringUtil.isEmpty(tv_hangye.getText().toString())){
            showToast(R.string.txt_bid_3);
            return;
        }
        if(StringUtil.isEmpty(tv_person_name.getText().toString())){
            showToast(R.string.txt_bid_7);
            return;
        }
        if(StringUtil.isEmpty(tv_person_phone.getText().toString())){
            showToast(R.string.txt_bid_9);
            return;
        }
        if(StringUtil.isEmpty(edt_title.getText().toString())){
            showToast(R.string.txt_bid_11);
            return;
        }
        if(StringUtil.isEmpty(edt_detail.getText().toString())){
            showToast(R.string.txt_bid_13);
            return;
        }
        // Uploads fill entries from the front, so an empty entry at index 0 means no image has
        // been uploaded yet.
        if(imgPathList.get(0).equals("")){
            showToast("请上传图片信息");
            return;
        }
        // Rebuilt on every submit. [a,b,""] yields "a,b,", and the substring below drops the
        // trailing comma to give "a,b"; the index-0 check guarantees at least one path, so the
        // substring never gets a negative end.
        img = "";
        for (int i = 0; i < imgPathList.size(); i++) {
            if(!StringUtil.isEmpty(imgPathList.get(i))){
                img += imgPathList.get(i)+ ",";
                MyLog.i("图片+"+i+":  "+imgPathList.get(i));
            }
        }
        MyLog.i("2131689985:  "+tv_hangye.getText().toString());
        MyLog.i("2131689987:  "+tv_area.getText().toString());
        MyLog.i("2131689989:  "+tv_person_name.getText().toString());
        MyLog.i("2131689991:  "+tv_person_phone.getText().toString());
        MyLog.i("2131689977:  "+edt_title.getText().toString());
        MyLog.i("2131689979:  "+edt_detail.getText().toString());

        // The request uses the access token stored under "userAccessToken".
        MyRequest.addTender(SpHelper.getString(PubshBidActivity.this, "userAccessToken")
                , cid, province, city, county, tv_person_name.getText().toString(), tv_person_phone.getText().toString()
                , edt_title.getText().toString(), edt_detail.getText().toString(), img.substring(0, img.length()-1),isPublic , new RequestCallBack() {
                    @Override
                    public void response(int code, String result) {
                        try {
                            showToast(result);
                            // Code 900 closes this screen through AppManager; for any other code
                            // the result text is shown as a toast.
                            if(code == 900){
                                AppManager.getInstance().finishActivity(PubshBidActivity.class);
                            }else {
                                Toast.makeText(PubshBidActivity.this,result,Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    private class MyAsyncTask extends AsyncTask<Void, Integer, String> {
        @Override
        protected String doInBackground(Void... params) {
            return null;
        }
    }

    @Override
    protected void initData() {
        // Sets up the grid, seeds the add tile, fires the region and category requests, and builds
        // the dialog last; the requests return later, so the pickers have data only once they
        // complete.
        mBaseTitle.setTitle(R.string.txt_bid_1);
        mPickerTool = new PickerTool();
        FullyGridLayoutManager  mLayoutManager =
                new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL,
                        false);
        rey_view.setLayoutManager(mLayoutManager);
        imgChooseAdapter = new ImgChooseAdapter();
        rey_view.setAdapter(imgChooseAdapter);

        // A single empty entry is the add tile that the adapter shows before any upload.
        imgPathList.add("");
        imgChooseAdapter.setNewData(imgPathList);

        getList();
        getCate();


        redDialog = new CustomDialog(getActivity(), R.layout.item_bid_open,
                new int[]{R.id.tv_cancle,R.id.tv_vip_open}, 0,false, false, Gravity.CENTER);
    }


    /**
     * Holds at most three entries; while fewer than three images exist, the last entry is the
     * empty add tile.
     */
    private List<String> imgPathList = new ArrayList<>();
    private String img = "";

    /**
     * Only on code 900 does it parse the "data" array into CateM objects and append each name to
     * stringList; any other code leaves both lists as they are.
     */
    private void getCate() {
        MyRequest.cateTender(SpHelper.getString(PubshBidActivity.this, "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                if(code==900){
                    try {
                        JSONObject object = JSONTool.parseJSON(result);
                        cateMList = JSON.parseArray(object.getString("data"), CateM.class);
                        for (int i = 0; i < cateMList.size(); i++) {
                            stringList.add(cateMList.get(i).getName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Stays null until getCate succeeds, which the category picker handler depends on.
     */
    private List<CateM> cateMList;
    private List<String> stringList = new ArrayList<>();
    /**
     * Set only when a category is picked; pubshBid sends it as it is.
     */
    private String cid;

    /**
     * Passes the raw response to initAddress whatever the response code.
     */
    private void getList() {
        MyRequest.addressList(new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                mPickerTool.initAddress(PubshBidActivity.this, result);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the picture library's cache files when the screen is destroyed.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    try {
                        // Only the first selected item is used, and only when it was compressed;
                        // otherwise nothing is uploaded.
                        if (selectList.get(0).isCompressed()) {
                            List<File> fileList = new ArrayList<>();
                            fileList.add(new File(selectList.get(0).getCompressPath()));

                            MyRequest.upImg(SpHelper.getString(PubshBidActivity.this, "userAccessToken"), fileList, new RequestCallBack() {
                                @Override
                                public void response(int code, String result) {
                                    try {
                                        JSONObject object = JSONTool.parseJSON(result);
                                        if (code == 900) {
                                            // Size 3 here means [a,b,""]: the tile is replaced,
                                            // giving [a,b,c] with no tile left. Otherwise [a,""]
                                            // becomes [a,c,""], keeping a tile.
                                            if (imgPathList.size() == 3) {
                                                imgPathList.remove(2);
                                                imgPathList.add(object.getString("path"));
                                            } else {
                                                imgPathList.remove(imgPathList.size() - 1);
                                                imgPathList.add(object.getString("path"));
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
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound view fields stay null until this call returns, so any code touching them must run
        // after it.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pubsh_bid;
    }
}
