/*
 * Lets a user publish a research listing in one of two forms, a provide form and a demand form,
 * which the two tabs switch between by toggling their layouts and underline lines. initData builds
 * the address picker, fills it from an address-list request and builds the visibility dialog;
 * initEvent wires the clicks and the public/private radio buttons. The two forms share the
 * province, city and county ids chosen in either area picker, and the isPublic flag set by either
 * radio pair. Each submit checks five fields in order, then sends them with form type "1"
 * (provide) or "2" (demand), and closes the screen when the reply code is 900.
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

public class PubshStudioActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_tigong)
    TextView tv_tigong;
    @BindView(R.id.tv_xuqiu)
    TextView tv_xuqiu;
    @BindView(R.id.tv_line_1)
    TextView tv_line_1;
    @BindView(R.id.tv_line_2)
    TextView tv_line_2;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_person_name)
    EditText tv_person_name;//提供单位联系人
    @BindView(R.id.tv_person_phone)
    EditText tv_person_phone;//提供单位联系电话
    @BindView(R.id.edt_title)
    EditText edt_title;//研究资源名
    @BindView(R.id.edt_tigong_type)
    EditText edt_tigong_type;//研究资源类型
    @BindView(R.id.edt_tigong_detail)
    EditText edt_tigong_detail;//研究资源详情
    @BindView(R.id.rbt_sure)
    RadioButton rbt_sure;
    @BindView(R.id.rbt_cancle)
    RadioButton rbt_cancle;
    @BindView(R.id.rg_all)
    RadioGroup rg_all;
    @BindView(R.id.btn_sure)
    ButtonBgUi btn_sure;

    @BindView(R.id.ll_tigong)
    LinearLayout ll_tigong;
    @BindView(R.id.tv_area_xq)
    TextView tv_area_xq;
    @BindView(R.id.tv_person_name_xq)
    EditText tv_person_name_xq;//提供单位联系人
    @BindView(R.id.tv_person_phone_xq)
    EditText tv_person_phone_xq;//提供单位联系电话
    @BindView(R.id.edt_title_xq)
    EditText edt_title_xq;//研究需求名
    @BindView(R.id.edt_type_xq)
    EditText edt_type_xq;//研究需求类型
    @BindView(R.id.edt_detail_xq)
    EditText edt_detail_xq;//研究需求详情
    @BindView(R.id.rbt_sure_xq)
    RadioButton rbt_sure_xq;
    @BindView(R.id.rbt_cancle_xq)
    RadioButton rbt_cancle_xq;
    @BindView(R.id.rg_all_xq)
    RadioGroup rg_all_xq;
    @BindView(R.id.btn_sure_xq)
    ButtonBgUi btn_sure_xq;
    @BindView(R.id.ll_xuqiu)
    LinearLayout ll_xuqiu;

    /**
     * Created in initData and loaded from the address-list reply in getList; both area pickers
     * read their ids and display names from its nested lists.
     */
    private PickerTool mPickerTool;
    /**
     * Ids of the last area picked in either form; they stay empty strings if no area is picked and
     * are sent as such.
     */
    private String province = "";
    private String city = "";
    private String county = "";
    /**
     * Shared by both forms and sent as the last argument of issueAdd2; it starts private and
     * follows whichever radio button was checked last, or is reset to "2" by the dialog.
     */
    private String isPublic = "2";//1公开2不公开
    /**
     * Built once in initData with tv_cancle and tv_vip_open as its clickable items, so showDialog
     * can only work after initData has run.
     */
    private CustomDialog redDialog;
    /**
     * Shows the visibility dialog for users the radio listeners do not let publish openly, and
     * sets its click listener again on each call, replacing the previous one. Both dialog buttons
     * undo the public choice: they check the cancel buttons of both forms and set isPublic back to
     * "2". The second button also opens MemberActivity with a true "type" extra.
     */
    private void showDialog() {
        if (!redDialog.isShowing()) {
            redDialog.show();
        }
        redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancle:
                        rbt_cancle.setChecked(true);
                        rbt_cancle_xq.setChecked(true);
                        isPublic = "2";
                        redDialog.dismiss();
                        break;
                    case R.id.tv_vip_open:
                        rbt_cancle.setChecked(true);
                        rbt_cancle_xq.setChecked(true);
                        isPublic = "2";
                        redDialog.dismiss();
                        startActivity(new Intent(PubshStudioActivity.this, MemberActivity.class).putExtra("type", true));
                        break;
                }
            }
        });
    }
    @Override
    protected void initEvent() {
        tv_tigong.setOnClickListener(this);
        tv_xuqiu.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        btn_sure_xq.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        tv_area_xq.setOnClickListener(this);
        // Checking a cancel button, whether by the user or by the dialog, sets the flag back to
        // private; unchecking does nothing, because the sibling button's listener handles that
        // change.
        rbt_cancle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isPublic = "2";
                }
            }
        });
        rbt_sure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isPublic = "1";
                    // Reads the stored account type. For any type other than 3, an is_public value
                    // of 0, which is also the default when unset, shows the dialog, and the dialog
                    // then resets the choice. Example: type 1 with no is_public stored brings up
                    // the dialog.
                    int type = (int) MySharedPreferences.get(PubshStudioActivity.this, "type", 0);
                    if (type != 3) {
                        if (SpHelper.getInt(PubshStudioActivity.this, "is_public", 0) == 0) {
                            showDialog();
                        }
                    }
                }
            }
        });
        // Same rule as the provide form's public button, and it writes the same shared flag.
        rbt_sure_xq.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isPublic = "1";
                    int type = (int) MySharedPreferences.get(PubshStudioActivity.this, "type", 0);
                    if (type != 3) {
                        if (SpHelper.getInt(PubshStudioActivity.this, "is_public", 0) == 0) {
                            showDialog();
                        }
                    }
                }
            }
        });
        rbt_cancle_xq.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isPublic = "2";
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Passes the click to the base class first; ids not matched below get no further handling
        // here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_sure_xq:
                xuQiuStudio();
                break;
            case R.id.btn_sure:
                tiGongStudio();
                break;
            case R.id.tv_area:
                // The picker reports three indexes into nested lists: options1 picks the province,
                // options2 a city inside it, and options3 an area inside that city. For example,
                // (0, 1, 2) takes the third area of the second city of the first province. The ids
                // go to the shared fields, and the names are joined with no separator for display.
                mPickerTool.showAddress(PubshStudioActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        province = mPickerTool.getProvinces1().get(options1).getProvinceId();
                        city = mPickerTool.getCitys1().get(options1).get(options2).getCityId();
                        county = mPickerTool.getArea1().get(options1).get(options2).get(options3).getAreaId();
                        //展示内容
                        String tx = mPickerTool.getProvinces1().get(options1).getProvince()
                                + mPickerTool.getCitys1().get(options1).get(options2).getCity()
                                + mPickerTool.getArea1().get(options1).get(options2).get(options3).getArea();
                        tv_area.setText(tx);
                    }
                });
                break;
            case R.id.tv_area_xq:
                // Same lookup as tv_area, but the text is shown in the demand form; it overwrites
                // the same shared ids.
                mPickerTool.showAddress(PubshStudioActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        province = mPickerTool.getProvinces1().get(options1).getProvinceId();
                        city = mPickerTool.getCitys1().get(options1).get(options2).getCityId();
                        county = mPickerTool.getArea1().get(options1).get(options2).get(options3).getAreaId();
                        //展示内容
                        String tx = mPickerTool.getProvinces1().get(options1).getProvince()
                                + mPickerTool.getCitys1().get(options1).get(options2).getCity()
                                + mPickerTool.getArea1().get(options1).get(options2).get(options3).getArea();
                        tv_area_xq.setText(tx);
                    }
                });
                break;
            // Shows the provide form and its underline and hides the demand form; tv_line_2 is
            // made invisible rather than gone, so it keeps its space in the tab row.
            case R.id.tv_tigong:
                ll_tigong.setVisibility(View.VISIBLE);
                ll_xuqiu.setVisibility(View.GONE);
                tv_line_1.setVisibility(View.VISIBLE);
                tv_line_2.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_xuqiu:
                ll_tigong.setVisibility(View.GONE);
                ll_xuqiu.setVisibility(View.VISIBLE);
                tv_line_1.setVisibility(View.INVISIBLE);
                tv_line_2.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Validates and submits the demand form. Each check shows its own string and returns at the
     * first empty field, so the user sees one message at a time; it uses the same messages as the
     * provide form.
     */
    private void xuQiuStudio() {
        if (StringUtil.isEmpty(tv_person_name_xq.getText().toString())) {
            showToast(R.string.txt_bid_7);
            return;
        }

        if (StringUtil.isEmpty(tv_person_phone_xq.getText().toString())) {
            showToast(R.string.txt_bid_9);
            return;
        }

        if (StringUtil.isEmpty(edt_title_xq.getText().toString())) {
            showToast(R.string.txt_studio_5);
            return;
        }

        if (StringUtil.isEmpty(edt_type_xq.getText().toString())) {
            showToast(R.string.txt_studio_7);
            return;
        }

        if (StringUtil.isEmpty(edt_detail_xq.getText().toString())) {
            showToast(R.string.txt_studio_9);
            return;
        }

        // Sends the access token, form type "2", the shared area ids, the five texts and the
        // visibility flag. The reply content is always toasted; code 900 closes this screen
        // through AppManager, and any other code leaves the form open for correction.
        MyRequest.issueAdd2(SpHelper.getString(this, "userAccessToken"), "2", province, city, county, tv_person_name_xq.getText().toString(),
                tv_person_phone_xq.getText().toString(), edt_title_xq.getText().toString(),
                edt_type_xq.getText().toString(), edt_detail_xq.getText().toString(),isPublic,
                new RequestCallBack() {
                    @Override
                    public void response(int code, String content) {
                        // Exceptions thrown while toasting or finishing are caught and printed, so
                        // they do not propagate out of the callback.
                        try {
                            showToast(content);
                            if (code == 900) {
                                AppManager.getInstance().finishActivity(PubshStudioActivity.class);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Runs the same five checks, in the same order, as xuQiuStudio, but on the provide form's
     * fields.
     */
    private void tiGongStudio() {

        if (StringUtil.isEmpty(tv_person_name.getText().toString())) {
            showToast(R.string.txt_bid_7);
            return;
        }

        if (StringUtil.isEmpty(tv_person_phone.getText().toString())) {
            showToast(R.string.txt_bid_9);
            return;
        }

        if (StringUtil.isEmpty(edt_title.getText().toString())) {
            showToast(R.string.txt_studio_5);
            return;
        }

        if (StringUtil.isEmpty(edt_tigong_type.getText().toString())) {
            showToast(R.string.txt_studio_7);
            return;
        }

        if (StringUtil.isEmpty(edt_tigong_detail.getText().toString())) {
            showToast(R.string.txt_studio_9);
            return;
        }

        // Sends form type "1". On code 900 the screen closes; otherwise the content is shown
        // through both showToast and Toast.makeText.
        MyRequest.issueAdd2(SpHelper.getString(this, "userAccessToken"), "1", province, city, county, tv_person_name.getText().toString(),
                tv_person_phone.getText().toString(), edt_title.getText().toString(),
                edt_tigong_type.getText().toString(), edt_tigong_detail.getText().toString(),isPublic,
                new RequestCallBack() {
                    @Override
                    public void response(int code, String content) {
                        try {
                            showToast(content);
                            if (code == 900) {
                                AppManager.getInstance().finishActivity(PubshStudioActivity.class);
                            } else {
                                Toast.makeText(PubshStudioActivity.this, content, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_studio_1);
        // PickerTool must exist before getList runs, because that request's callback fills it.
        mPickerTool = new PickerTool();
        getList();

        // The two ids in the array become the dialog's clickable items, which showDialog handles.
        redDialog = new CustomDialog(getActivity(), R.layout.item_bid_open, new int[]{R.id.tv_cancle, R.id.tv_vip_open}, 0, false, false, Gravity.CENTER);
    }
    private void getList() {
        // The reply content goes to initAddress whatever the code is, so the picker is filled from
        // whatever text came back.
        MyRequest.addressList(new RequestCallBack() {

            @Override
            public void response(int code, String content) {
                mPickerTool.initAddress(PubshStudioActivity.this, content);
            }
        });
    }
    /**
     * Loads addresses through PickerTool's one-argument initAddress off the main thread and
     * returns nothing.
     */
    private class MyAsyncTask extends AsyncTask<Void, Integer, String> {

        @Override
        protected String doInBackground(Void... params) {
            mPickerTool.initAddress(getActivity());
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind looks up every @BindView id in the window's current layout, so that layout must
        // already be set when it runs; a missing id makes it throw.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pubsh_studio;
    }
}
