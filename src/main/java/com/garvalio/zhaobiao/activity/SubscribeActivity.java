/*
 * Subscription form: the user picks an industry category and a province, then submits them.
 * initData creates the picker helper, then starts two requests. getList fills the parallel
 * province name and id lists, and getSort fills the category list and its names. The two pickers
 * show those lists, and a selection stores the chosen id (cid or province) and shows the name.
 * btn_sure checks that both fields show text, then getHttpData sends the ids with the stored
 * access token. Only a response status of 900 closes the screen.
 */
package com.garvalio.zhaobiao.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.basecode.picker.JsonBean;
import com.garvalio.basecode.picker.PickerTool;
import com.garvalio.basecode.tool.JSONTool;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.GuildClassifyData1;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubscribeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_hangye)
    TextView tv_hangye;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.btn_sure)
    ButtonBgUi btn_sure;

    /**
     * Category names in the same order as cateMList, so a picker index selects the matching entry
     * in both.
     */
    private List<String> stringList = new ArrayList<>();
    private List<GuildClassifyData1> cateMList;
    /**
     * Category id sent on submit; stays "" until a category is picked.
     */
    private String cid = "";
    private String province;
    /**
     * city and county keep their initial "" here, since only cid and province are set by the
     * pickers.
     */
    private String city = "";
    private String county = "";
    private PickerTool mPickerTool;

    /**
     * provinceNames holds province names and provinceIds their ids at the same indexes. The area
     * picker relies on that pairing.
     */
    private List<String> provinceNames = new ArrayList<>();
    private List<String> provinceIds = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe;
    }

    @Override
    protected void initEvent() {
        tv_hangye.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_hangye:
                PickerTool.showItem(this, stringList, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes stringList, which lines up with cateMList because
                        // getSort adds one name per entry in order.
                        cid = cateMList.get(options1).getId();
                        tv_hangye.setText(cateMList.get(options1).getName());
                    }

                });
                break;
            case R.id.tv_area:

                // Shows no picker until getList has added provinces, so taps before the address
                // data arrives, or after it failed, do nothing.
                if (provinceNames.size() == 0) {
                    return;
                }
                PickerTool.showItem(this, provinceNames, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        province = provinceIds.get(options1);
                        tv_area.setText(provinceNames.get(options1));
                    }
                });


                break;
            case R.id.btn_sure:
                // Checks the shown text, which the pickers set together with cid and province, so
                // a filled field means a choice was made.
                if (StringUtil.isEmpty(tv_hangye.getText().toString())) {
                    showToast(R.string.txt_subscribe_3);
                    return;
                }
                if (StringUtil.isEmpty(tv_area.getText().toString())) {
                    showToast(R.string.txt_subscribe_5);
                    return;
                }
                getHttpData();
                break;

        }

    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle("订阅");
        // Must be created before getList runs, because that request's callback calls mPickerTool.
        mPickerTool = new PickerTool();
        getList();

        getSort();
    }

    private class MyAsyncTask extends AsyncTask<Void, Integer, String> {

        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(Void... params) {
            mPickerTool.initAddress(SubscribeActivity.this.getActivity());

            return null;
        }
    }

    /**
     * 提交信息
     */
    private void getHttpData() {
        // Sends the picked ids with the token stored under "userAccessToken".
        MyRequest.myMsgCadeUpData(SpHelper.getString(this, "userAccessToken"), cid, province, city, county, new RequestCallBack() {
            @Override
            public void response(int status, String msg) {
                Log.e("wo de ding yue: ", msg);
                if (status == 900) {
                    finish();
                }
                // The server's message is shown for every status, including after finish on 900.
                Toast.makeText(SubscribeActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 行业分类
     */
    private void getSort() {
        MyRequest.myMsgCade(SpHelper.getString(this, "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int status, String msg) {
                Log.e("response: ", msg);
                try {
                    if (status == 900) {
                        // The categories are read from the "cate" field of the response object.
                        JSONObject jsonObject = JSONTool.parseJSON(msg);
                        cateMList = JSON.parseArray(jsonObject.getString("cate"), GuildClassifyData1.class);
                        // A parse failure is dropped by the catch below, leaving the category
                        // lists as they were.
                        for (int i = 0; i < cateMList.size(); i++) {
                            stringList.add(cateMList.get(i).getName());
                        }
                    } else {
                        Toast.makeText(SubscribeActivity.this, "行业分类加载失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 地址列表集合
     */
    private void getList() {
        MyRequest.addressList(new RequestCallBack() {
            @Override
            public void response(int status, String msg) {
                // The raw response goes to the picker helper before the status is checked, so it
                // receives it even when status is not 900.
                mPickerTool.initAddresss(SubscribeActivity.this, msg);
                if (status == 900) {
                    try {
                        // This array is used only for its length; the names and ids come from
                        // provinces.
                        JSONArray jsonArray = new JSONArray(msg);
                        List<JsonBean> provinces = JSON.parseArray(msg, JsonBean.class);
                        // jsonArray and provinces are indexed together. Both are parsed from the
                        // same text, so their lengths match.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            provinceNames.add(provinces.get(i).getProvince());
                            provinceIds.add(provinces.get(i).getProvinceId());
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }
}
