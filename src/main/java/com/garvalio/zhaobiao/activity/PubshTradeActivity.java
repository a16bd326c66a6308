/*
 * Lets a user fill in and post one of two forms, held in ll_zhaopin and ll_qiuzhi and shown one at
 * a time, through MyRequest.issueAdd1 with type "1" or "2". initData builds the PickerTool, loads
 * the address list into it and creates the dialog. Tapping an area field opens that picker and
 * writes the chosen province, city and county codes into fields that both forms share. Each form's
 * public radio button sets the shared isPublic flag; for accounts whose stored type is not 3 and
 * whose stored is_public is 0, it also opens a dialog that puts both forms back to not public.
 * Submitting checks the form's fields in order, sends the request and closes the screen when the
 * reply code is 900.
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
 * 发布招聘/求职页面
 */
public class PubshTradeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_zhaopin)
    TextView tv_zhaopin;
    @BindView(R.id.tv_qiuzhi)
    TextView tv_qiuzhi;
    @BindView(R.id.tv_line_1)
    TextView tv_line_1;
    @BindView(R.id.tv_line_2)
    TextView tv_line_2;
    @BindView(R.id.tv_area)//招聘所在地
            TextView tv_area;

    @BindView(R.id.tv_person_name)//招聘-请输入招聘人姓名
            EditText tv_person_name;
    @BindView(R.id.tv_person_phone)//招聘-请输入招聘人联系电话
            EditText tv_person_phone;
    @BindView(R.id.edt_title)//招聘-请输入公司名称
            EditText edt_title;
    @BindView(R.id.edt_gangwei)//招聘-请输入岗位
            EditText edt_gangwei;
    @BindView(R.id.edt_area)//招聘-请输入招聘人数
            EditText edt_area;
    @BindView(R.id.edt_renzhi)//招聘-请输入任职要求
            EditText edt_renzhi;
    @BindView(R.id.edt_jianjie)//招聘-请输入联系地址
            EditText edt_jianjie;
    @BindView(R.id.rbt_sure)
    RadioButton rbtSure;
    @BindView(R.id.rbt_cancle)
    RadioButton rbt_cancle;
    @BindView(R.id.rg_all)
    RadioGroup rg_all;
    @BindView(R.id.btn_sure)
    ButtonBgUi btn_sure;
    @BindView(R.id.ll_zhaopin)
    LinearLayout ll_zhaopin;

    @BindView(R.id.tv_area_q)//求职-请输入所在地
            TextView tv_area_q;
    @BindView(R.id.tv_person_name_q)//求职-请输入求职人姓名
            EditText tv_person_name_q;
    @BindView(R.id.tv_person_phone_q)//求职-请输入求职人联系电话
            EditText tv_person_phone_q;
    @BindView(R.id.edt_title_q)//求职-请输入期望工作
            EditText edt_title_q;
    @BindView(R.id.edt_person_q)//求职-请输入个人介绍
            EditText edt_person_q;
    @BindView(R.id.rbt_sure_q)
    RadioButton rbt_sure_q;
    @BindView(R.id.rbt_cancle_q)
    RadioButton rbt_cancle_q;
    @BindView(R.id.rg_all_q)
    RadioGroup rg_all_q;
    @BindView(R.id.btn_sure_q)
    ButtonBgUi btn_sure_q;
    @BindView(R.id.ll_qiuzhi)
    LinearLayout ll_qiuzhi;
    /**
     * Area codes from the last picker choice in either form. They stay empty strings until a
     * choice is made, and neither submit method checks them, so a post can go out with all three
     * empty.
     */
    private String province = "";
    private String city = "";
    private String county = "";
    /**
     * Shared by both forms and sent as is, so a post made without touching either radio button
     * goes out as "2". Switching tabs takes the shown form's own radio button.
     */
    private String isPublic = "2";//是否公开，1公开，2不公开

    /**
     * Built in initData with the tv_cancle and tv_vip_open views as its clickable items;
     * showDialog needs it to exist first.
     */
    private CustomDialog redDialog;

    /**
     * Shows the dialog only if it is not already showing, and sets a new item listener on each
     * call. Both items check the not-public buttons of both forms and set isPublic to "2", so the
     * public choice that opened the dialog is undone whichever item is tapped. The second item
     * also opens MemberActivity with the boolean extra "type" set to true.
     */
    private void showDialog() {
        if (!redDialog.isShowing()) {
            redDialog.show();
        }
        redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancle://取消
                        rbt_cancle.setChecked(true);
                        rbt_cancle_q.setChecked(true);
                        isPublic = "2";
                        redDialog.dismiss();
                        break;
                    case R.id.tv_vip_open:

                        rbt_cancle.setChecked(true);
                        rbt_cancle_q.setChecked(true);
                        isPublic = "2";
                        redDialog.dismiss();
                        startActivity(new Intent(PubshTradeActivity.this,
                                MemberActivity.class).putExtra("type", true));//开通会员
                        break;
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        tv_zhaopin.setOnClickListener(this);
        tv_qiuzhi.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        btn_sure_q.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        tv_area_q.setOnClickListener(this);
        rbt_cancle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//2是不公开，1是公开
                if (isChecked) {
                    isPublic = "2";
                }
            }
        });
        rbtSure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//2是不公开，1是公开
                if (isChecked) {
                    isPublic = "1";
                    // The dialog gate reads both stored values with 0 as the default. A stored
                    // type of 3, or any is_public other than 0, keeps the public choice. Type 1
                    // with is_public 0, or nothing stored at all (0 and 0), opens the dialog,
                    // which sets isPublic back to "2".
                    int userType = (int) MySharedPreferences.get(PubshTradeActivity.this, "type", 0);
                    int is_public = SpHelper.getInt(PubshTradeActivity.this, "is_public", 0);
                    if (userType != 3 && is_public == 0) {
                        showDialog();
                    }
                }
            }
        });
        rbt_cancle_q.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//2是不公开，1是公开
                if (isChecked) {
                    isPublic = "2";
                }
            }
        });
        rbt_sure_q.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//2是不公开，1是公开
                if (isChecked) {
                    isPublic = "1";
                    // Same gate as the first form's public button; both read the stored values on
                    // every check, so a change to them takes effect without reopening the screen.
                    int userType = (int) MySharedPreferences.get(PubshTradeActivity.this, "type", 0);
                    int is_public = SpHelper.getInt(PubshTradeActivity.this, "is_public", 0);
                    if (userType != 3 && is_public == 0) {
                        showDialog();
                    }
                }
            }
        });
    }

    /**
     * Created in initData and filled by the address list reply; both area handlers index into its
     * province, city and area lists.
     */
    private PickerTool mPickerTool;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_sure://招聘发布
                zhaoPin();
                break;
            case R.id.btn_sure_q://求职发布
                qiuZhi();
                break;
            case R.id.tv_area://招聘-请输入招聘所在地
                // options1, options2 and options3 index the province list, the city list under
                // that province and the area list under that city. For options 0, 1, 2 the codes
                // come from provinces[0], cities[0][1] and areas[0][1][2], and the label is the
                // three names joined with no separator.
                mPickerTool.showAddress(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        province = mPickerTool.getProvinces1().get(options1).getProvinceId();
                        city = mPickerTool.getCitys1().get(options1).get(options2).getCityId();
                        county = mPickerTool.getArea1().get(options1).get(options2).get(options3).getAreaId();
                        String tx = mPickerTool.getProvinces1().get(options1).getProvince()
                                + mPickerTool.getCitys1().get(options1).get(options2).getCity()
                                + mPickerTool.getArea1().get(options1).get(options2).get(options3).getArea();
                        tv_area.setText(tx);
                    }
                });
                break;
            case R.id.tv_area_q:// 求职-请输入所在地
                // Writes the same shared province, city and county fields as the other form's
                // picker, so whichever form picked last supplies the codes both forms submit.
                mPickerTool.showAddress(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        province = mPickerTool.getProvinces1().get(options1).getProvinceId();
                        city = mPickerTool.getCitys1().get(options1).get(options2).getCityId();
                        county = mPickerTool.getArea1().get(options1).get(options2).get(options3).getAreaId();
                        String tx = mPickerTool.getProvinces1().get(options1).getProvince()
                                + mPickerTool.getCitys1().get(options1).get(options2).getCity()
                                + mPickerTool.getArea1().get(options1).get(options2).get(options3).getArea();
                        tv_area_q.setText(tx);
                    }
                });
                break;
            case R.id.tv_qiuzhi:
                // The hidden form uses GONE so it takes no space. The underline of the unselected
                // tab uses INVISIBLE, which keeps its space.
                ll_zhaopin.setVisibility(View.GONE);
                ll_qiuzhi.setVisibility(View.VISIBLE);
                isPublic = rbt_sure_q.isChecked() ? "1" : "2";
                tv_line_1.setVisibility(View.INVISIBLE);
                tv_line_2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_zhaopin:
                ll_zhaopin.setVisibility(View.VISIBLE);
                ll_qiuzhi.setVisibility(View.GONE);
                isPublic = rbtSure.isChecked() ? "1" : "2";
                tv_line_1.setVisibility(View.VISIBLE);
                tv_line_2.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Checks four fields in order and stops at the first empty one, showing that field's message,
     * so one problem is reported per tap. It then sends type "2" with the shared area codes.
     * edt_title_q fills the two slots where the other form sends edt_title and edt_gangwei, an
     * empty string fills the edt_renzhi slot, and the text of tv_area_q fills the edt_area slot.
     */
    private void qiuZhi() {
        if (StringUtil.isEmpty(tv_person_name_q.getText().toString())) {
            showToast(R.string.txt_bid_7);
            return;
        }
        if (StringUtil.isEmpty(tv_person_phone_q.getText().toString())) {
            showToast(R.string.txt_bid_9);
            return;
        }
        if (StringUtil.isEmpty(edt_title_q.getText().toString())) {
            showToast(R.string.txt_trade_11);
            return;
        }
        if (StringUtil.isEmpty(edt_person_q.getText().toString())) {
            showToast(R.string.txt_trade_23);
            return;
        }
        // The access token is read from SpHelper when the form is submitted, not when the screen
        // opens.
        MyRequest.issueAdd1(SpHelper.getString(PubshTradeActivity.this, "userAccessToken"), "2",
                province, city, county, tv_person_name_q.getText().toString(), tv_person_phone_q.getText().toString(), edt_title_q.getText().toString(),
                edt_title_q.getText().toString(),
                "",
                tv_area_q.getText().toString(),
                edt_person_q.getText().toString(),
                isPublic, new RequestCallBack() {

                    @Override
                    public void response(int code, String responseStr) {
                        // showToast runs for every reply code. Code 900 then closes this screen
                        // through AppManager; any other code also shows the reply text in a short
                        // Toast. Exceptions thrown in this handler are printed and not passed on.
                        try {
                            showToast(responseStr);
                            if (code == 900) {
                                AppManager.getInstance().finishActivity(PubshTradeActivity.class);
                            } else {
                                Toast.makeText(PubshTradeActivity.this, responseStr, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Checks seven fields in form order and stops at the first empty one; the tv_area label is not
     * among them. It sends type "1" with each field in its own slot, and handles the reply the
     * same way as qiuZhi.
     */
    private void zhaoPin() {
        if (StringUtil.isEmpty(tv_person_name.getText().toString())) {
            showToast(R.string.txt_bid_7);
            return;
        }
        if (StringUtil.isEmpty(tv_person_phone.getText().toString())) {
            showToast(R.string.txt_bid_9);
            return;
        }
        if (StringUtil.isEmpty(edt_title.getText().toString())) {
            showToast(R.string.txt_trade_11);
            return;
        }
        if (StringUtil.isEmpty(edt_gangwei.getText().toString())) {
            showToast(R.string.txt_trade_13);
            return;
        }
        if (StringUtil.isEmpty(edt_area.getText().toString())) {
            showToast(R.string.txt_trade_17);
            return;
        }
        if (StringUtil.isEmpty(edt_renzhi.getText().toString())) {
            showToast("请输入任职要求");
            return;
        }
        if (StringUtil.isEmpty(edt_jianjie.getText().toString())) {
            showToast(R.string.txt_trade_19);
            return;
        }
        MyRequest.issueAdd1(SpHelper.getString(PubshTradeActivity.this, "userAccessToken"), "1",
                province, city, county, tv_person_name.getText().toString(), tv_person_phone.getText().toString(), edt_title.getText().toString(),
                edt_gangwei.getText().toString(),
                edt_renzhi.getText().toString(),
                edt_area.getText().toString(),
                edt_jianjie.getText().toString(),
                isPublic, new RequestCallBack() {

                    @Override
                    public void response(int code, String responseStr) {
                        try {
                            showToast(responseStr);
                            if (code == 900) {
                                AppManager.getInstance().finishActivity(PubshTradeActivity.class);
                            } else {
                                Toast.makeText(PubshTradeActivity.this, responseStr, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_trade_1);
        mPickerTool = new PickerTool();
        getList();
        redDialog = new CustomDialog(getActivity(), R.layout.item_bid_open, new int[]{R.id.tv_cancle, R.id.tv_vip_open}, 0, false, false, Gravity.CENTER);
    }

    /**
     * Hands the raw reply string to PickerTool.initAddress whatever the reply code is, so any
     * checks on the reply are left to PickerTool.
     */
    private void getList() {
        MyRequest.addressList(new RequestCallBack() {
            @Override
            public void response(int code, String responseStr) {
                mPickerTool.initAddress(PubshTradeActivity.this, responseStr);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout; they are null until this runs, and every
        // click and check handler here reads them.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout holding the tab row and both forms.
        return R.layout.activity_pubsh_trade;
    }

    /**
     * Calls PickerTool.initAddress with only the activity, off the main thread, and returns null;
     * unlike getList it passes no reply string.
     */
    private class MyAsyncTask extends AsyncTask<Void, Integer, String> {
        @Override
        protected String doInBackground(Void... params) {
            mPickerTool.initAddress(getActivity());
            return null;
        }
    }

}
