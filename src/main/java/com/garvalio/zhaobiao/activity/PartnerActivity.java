/*
 * Submits a partner application with a name, a phone number and a province-city-district area.
 * initData downloads the address data and loads it into PickerTool; tapping the area field opens
 * that picker and writes the joined choice into tv_area. Submit checks the fields in order and
 * sends them with the stored access token. The screen closes when the server returns 900.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.basecode.picker.PickerTool;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.AppManager;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;

public class PartnerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.btn_submit)
    ButtonBgUi btn_submit;
    @BindView(R.id.tv_area)
    TextView tv_area;

    /**
     * Created in initData and filled from the address reply; the area picker reads its nested
     * lists.
     */
    private PickerTool mPickerTool;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner;
    }

    @Override
    protected void initEvent() {
        tv_area.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_area:
                mPickerTool.showAddress(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The three indexes walk nested lists: the province list, then that
                        // province's cities, then that city's districts. Example: options 2, 0, 1
                        // pick district 1 of city 0 of province 2.
                        String province = mPickerTool.getProvinces1().get(options1).getProvince();
                        String city = mPickerTool.getCitys1().get(options1).get(option2).getCity();
                        String area = mPickerTool.getArea1().get(options1).get(option2).get(options3).getArea();
                        // Names are joined with no separator, and this text is what gets sent as
                        // the area.
                        tv_area.setText(province + city + area);
                    }
                });
                break;

            case R.id.btn_submit:
                // Checks run in order: name, phone present, phone format, area. The first failure
                // shows its prompt and stops.
                if (StringUtil.isEmpty(edt_name.getText().toString())) {
                    showToast(R.string.txt_bid_7);
                    return;
                }
                if (StringUtil.isEmpty(edt_phone.getText().toString())) {
                    showToast(R.string.txt_bid_9);
                    return;
                }
                if (!StringUtil.isPhoneNo(edt_phone.getText().toString())) {
                    showToast(R.string.error_txt_phone);
                    return;
                }
                if (StringUtil.isEmpty(tv_area.getText().toString())) {
                    showToast("请输入详细地址");
                    return;
                }
                MyRequest.getPartner(SpHelper.getString(PartnerActivity.this, "userAccessToken")
                        , edt_phone.getText().toString(), edt_name.getText().toString(), tv_area.getText().toString(), new RequestCallBack() {
                    @Override
                    public void response(int code, String msg) {
                        try {
                            // The server message is shown for every reply, whether or not it
                            // succeeded.
                            showToast(msg);
                            if (code == 900) {
                                AppManager.getInstance().finishActivity(PartnerActivity.class);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_partner_1);
        mPickerTool = new PickerTool();
        MyRequest.addressList(new RequestCallBack() {
            @Override
            public void response(int code, String msg) {
                // The reply is handed over whatever its code; PickerTool parses it.
                mPickerTool.initAddress(PartnerActivity.this, msg);
            }
        });
    }
}
