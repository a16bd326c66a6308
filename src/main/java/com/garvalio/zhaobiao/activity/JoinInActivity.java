/*
 * Shows a screen with two tabbed forms, ll_hezuo and ll_xunqiu, and posts whichever one is
 * submitted through MyRequest.issueAdd3 with a type of "1" or "2". initData builds the address
 * picker, starts the address-list request and creates the prompt dialog, while initEvent sends
 * clicks to this activity's onClick and watches the radio buttons. Both forms share the province,
 * city and county ids written by either area picker, and the isPublic flag written by either pair
 * of radio buttons, so the last change in either form is what gets sent. A response code of 900
 * closes the activity through AppManager; any other code only shows the returned message.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.basecode.picker.JsonBean;
import com.garvalio.basecode.picker.PickerTool;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.AppManager;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.siberiadante.customdialoglib.CustomDialog;

import java.util.ArrayList;

/**
 * 我要合作
 */
public class JoinInActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_hezuo)
    TextView tv_hezuo;
    @BindView(R.id.tv_xuqiu)
    TextView tv_xuqiu;
    @BindView(R.id.tv_line_1)
    TextView tv_line_1;
    @BindView(R.id.tv_line_2)
    TextView tv_line_2;
    //合作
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
    @BindView(R.id.rbt_sure)
    RadioButton rbt_sure;
    @BindView(R.id.rbt_cancle)
    RadioButton rbt_cancle;
    @BindView(R.id.rg_all)
    RadioGroup rg_all;
    @BindView(R.id.btn_sure)
    ButtonBgUi btn_sure;
    @BindView(R.id.ll_hezuo)
    LinearLayout ll_hezuo;
    //需求
    @BindView(R.id.tv_area_xq)
    TextView tv_area_xq;
    @BindView(R.id.tv_person_name_xq)
    EditText tv_person_name_xq;
    @BindView(R.id.tv_person_phone_xq)
    EditText tv_person_phone_xq;
    @BindView(R.id.edt_title_xq)
    EditText edt_title_xq;
    @BindView(R.id.edt_name_xq)
    EditText edt_name_xq;
    @BindView(R.id.edt_desc_xq)
    EditText edt_desc_xq;
    @BindView(R.id.edt_require_xq)
    EditText edt_require_xq;
    @BindView(R.id.rbt_sure_xq)
    RadioButton rbt_sure_xq;
    @BindView(R.id.rbt_cancle_xq)
    RadioButton rbt_cancle_xq;
    @BindView(R.id.rg_all_xq)
    RadioGroup rg_all_xq;
    @BindView(R.id.btn_sure_xq)
    ButtonBgUi btn_sure_xq;
    @BindView(R.id.ll_xunqiu)
    LinearLayout ll_xunqiu;

    /**
     * Holds the province, city and area lists that the area pickers index into; filled from the
     * address-list response in getList.
     */
    private PickerTool mPickerTool;
    /**
     * Province, city and county ids of the last area picked in either form; they stay "" if no
     * area is picked, and neither submit method checks them.
     */
    private String province = "";
    private String city = "";
    private String county = "";
    /**
     * Visibility flag sent with either form: "1" after a sure radio is checked, "2" after a cancle
     * radio is checked or after the dialog is closed through either of its buttons.
     */
    private String isPublic = "2";
    /**
     * Created in initData; showDialog relies on it existing before any sure radio can be checked.
     */
    private CustomDialog redDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        tv_hezuo.setOnClickListener(this);
        tv_xuqiu.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        btn_sure_xq.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        tv_area_xq.setOnClickListener(this);
        // Checking a cancle radio only resets the flag; no dialog is involved.
        rbt_cancle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isPublic = "2";
                }
            }
        });
        // Checking a sure radio sets the flag to "1" at once, then opens the dialog only when the
        // stored "type" is not 3 and the stored "is_public" is 0. For example, type 1 with
        // is_public 0 shows the dialog, while type 3 keeps "1" with no prompt.
        rbt_sure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isPublic = "1";
                    if ((int) MySharedPreferences.get(JoinInActivity.this, "type", 0) != 3) {
                        if (SpHelper.getInt(JoinInActivity.this,"is_public",0)==0){
                            showDialog();
                        }

                    }
                }
            }
        });
        // Same rule as rbt_sure, so the dialog behaves the same from either form.
        rbt_sure_xq.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isPublic = "1";
                    if ((int) MySharedPreferences.get(JoinInActivity.this, "type", 0) != 3) {
                        if (SpHelper.getInt(JoinInActivity.this,"is_public",0)==0){
                            showDialog();
                        }

                    }
                }
            }
        });
        // Mirrors rbt_cancle for the xuqiu form, writing the same shared flag.
        rbt_cancle_xq.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isPublic = "2";
                }
            }
        });
    }

    /**
     * Shows the dialog unless it is already visible, then attaches the click handler for its two
     * buttons.
     */
    private void showDialog() {
        if (!redDialog.isShowing()) {
            redDialog.show();
        }
        // Both buttons check the cancle radio in both forms, so after the dialog closes isPublic
        // is "2" and neither form keeps the sure choice. Checking a cancle radio also runs its own
        // listener, which sets the same value.
        redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog customDialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancle:
                        rbt_cancle.setChecked(true);
                        rbt_cancle_xq.setChecked(true);
                        isPublic = "2";
                        redDialog.dismiss();
                        break;
                    // Besides reverting the choice, this button opens MemberActivity with a
                    // boolean "type" extra of true.
                    case R.id.tv_vip_open:
                        rbt_cancle.setChecked(true);
                        rbt_cancle_xq.setChecked(true);
                        isPublic = "2";
                        redDialog.dismiss();
                        startActivity(new Intent(JoinInActivity.this, MemberActivity.class)
                                .putExtra("type", true));
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Switches tabs: the hidden panel is GONE so it takes no space, while the unused
            // underline is INVISIBLE so it keeps its place in the tab row.
            case R.id.tv_hezuo:
                ll_hezuo.setVisibility(View.VISIBLE);
                ll_xunqiu.setVisibility(View.GONE);
                tv_line_1.setVisibility(View.VISIBLE);
                tv_line_2.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_xuqiu:
                ll_hezuo.setVisibility(View.GONE);
                ll_xunqiu.setVisibility(View.VISIBLE);
                tv_line_1.setVisibility(View.INVISIBLE);
                tv_line_2.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_sure:
                heZuo();
                break;
            case R.id.btn_sure_xq:
                xuQiu();
                break;
            case R.id.tv_area:
                // The three indexes walk nested lists: for example, options (2, 0, 5) take the
                // province id from provinces[2], the city id from citys[2][0] and the area id from
                // area[2][0][5]. Ids go into the shared fields, and the shown text joins the three
                // names with no separator.
                mPickerTool.showAddress(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        province = mPickerTool.getProvinces1()
                                .get(options1).getProvinceId();
                        city = mPickerTool.getCitys1().
                                get(options1).get(options2).getCityId();
                        county = mPickerTool.getArea1().get(options1).
                                get(options2).get(options3).getAreaId();
                        tv_area.setText(mPickerTool.getProvinces1()
                                .get(options1).getProvince()
                                + mPickerTool.getCitys1().
                                get(options1).get(options2).getCity()
                                + mPickerTool.getArea1().get(options1).
                                get(options2).get(options3).getArea());
                    }
                });
                break;
            case R.id.tv_area_xq:
                // Same as tv_area but labels tv_area_xq; it overwrites the ids that the other
                // form's picker may have set.
                mPickerTool.showAddress(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        province = mPickerTool.getProvinces1()
                                .get(options1).getProvinceId();
                        city = mPickerTool.getCitys1().
                                get(options1).get(options2).getCityId();
                        county = mPickerTool.getArea1().get(options1).
                                get(options2).get(options3).getAreaId();
                        tv_area_xq.setText(mPickerTool.getProvinces1()
                                .get(options1).getProvince()
                                + mPickerTool.getCitys1().
                                get(options1).get(options2).getCity()
                                + mPickerTool.getArea1().get(options1).
                                get(options2).get(options3).getArea());
                    }
                });
                break;
        }
    }

    /**
     * Checks six fields in order and shows the message for the first empty one only, so a form
     * missing both name and phone reports just the name. The area and isPublic are not checked
     * before sending.
     */
    private void xuQiu() {
        if (StringUtil.isEmpty(tv_person_name_xq.getText().toString())) {
            showToast(R.string.txt_bid_7);
        } else if (StringUtil.isEmpty(tv_person_phone_xq.getText().toString())) {
            showToast(R.string.txt_bid_9);
        } else if (StringUtil.isEmpty(edt_title_xq.getText().toString())) {
            showToast(R.string.txt_jion_5);
        } else if (StringUtil.isEmpty(edt_name_xq.getText().toString())) {
            showToast(R.string.txt_jion_11);
        } else if (StringUtil.isEmpty(edt_desc_xq.getText().toString())) {
            showToast(R.string.txt_jion_13);
        } else if (StringUtil.isEmpty(edt_require_xq.getText().toString())) {
            showToast(R.string.txt_jion_15);
        } else {
            // Sends type "2" with the token stored under "userAccessToken"; after the contact
            // fields, the order is title, require, name, desc, then isPublic.
            MyRequest.issueAdd3(SpHelper.getString(JoinInActivity.this, "userAccessToken"),
                    "2", province, city, county, tv_person_name_xq.getText().toString(),
                    tv_person_phone_xq.getText().toString(),
                    edt_title_xq.getText().toString(),
                    edt_require_xq.getText().toString(),
                    edt_name_xq.getText().toString(),
                    edt_desc_xq.getText().toString(),
                    isPublic,
                    new RequestCallBack() {
                        @Override
                        public void response(int code, String string) {
                            try {
                                showToast(string);
                                // 900 is treated as success and finishes this activity; any other
                                // code leaves the form open for the user to correct. Exceptions
                                // inside the callback are printed and not rethrown.
                                if (code == 900) {
                                    AppManager.getInstance().finishActivity(JoinInActivity.class);
                                } else {
                                    Toast.makeText(JoinInActivity.this, string, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Checks name, phone, title and detail in that order and stops at the first empty one.
     */
    private void heZuo() {
        if (StringUtil.isEmpty(tv_person_name.getText().toString())) {
            showToast(R.string.txt_bid_7);
        } else if (StringUtil.isEmpty(tv_person_phone.getText().toString())) {
            showToast(R.string.txt_bid_9);
        } else if (StringUtil.isEmpty(edt_title.getText().toString())) {
            showToast(R.string.txt_jion_5);
        } else if (StringUtil.isEmpty(edt_detail.getText().toString())) {
            showToast(R.string.txt_jion_7);
        } else {
            // Sends type "1" and passes "" in the two slots where xuQiu sends require and name,
            // with the detail text in the slot xuQiu uses for desc.
            MyRequest.issueAdd3(SpHelper.getString(JoinInActivity.this, "userAccessToken"),
                    "1", province, city, county, tv_person_name.getText().toString(),
                    tv_person_phone.getText().toString(),
                    edt_title.getText().toString(), "", "",
                    edt_detail.getText().toString(),
                    isPublic,
                    new RequestCallBack() {
                        @Override
                        public void response(int code, String string) {
                            try {
                                showToast(string);
                                if (code == 900) {
                                    Intent intent = new Intent();
                                    intent.putExtra("type", 1);
                                    // Returns result code 2012 with an int "type" of 1 before
                                    // finishing, so the caller can tell that this form succeeded;
                                    // xuQiu sets no result.
                                    setResult(2012, intent);
                                    AppManager.getInstance().finishActivity(JoinInActivity.class);
                                } else {
                                    Toast.makeText(JoinInActivity.this, string, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_jion_1);
        mPickerTool = new PickerTool();
        // Starts the address request here, so the picker lists are filled only once its response
        // has arrived.
        getList();
        // Only tv_cancle and tv_vip_open are passed as clickable ids, and these are the two cases
        // handled in showDialog.
        redDialog = new CustomDialog(getActivity(), R.layout.item_bid_open, new int[]{
                R.id.tv_cancle, R.id.tv_vip_open}, 0, false, false, Gravity.CENTER);
    }

    private void getList() {
        MyRequest.addressList(new RequestCallBack() {
            @Override
            public void response(int code, String string) {
                // Passes the raw response string to the picker whatever the code, so parsing
                // depends on what initAddress accepts.
                mPickerTool.initAddress(JoinInActivity.this, string);
            }
        });
    }

    /**
     * Fills the picker from the activity context on a background thread instead of from the
     * network response, and yields no result.
     */
    private class MyAsyncTask extends AsyncTask<Void, Integer, String> {

        @Override
        protected String doInBackground(Void... integers) {
            mPickerTool.initAddress(getActivity());
            return null;
        }
    }


}
