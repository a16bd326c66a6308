/*
 * A fee calculator screen: the user picks a region, a consulting project and an industry
 * coefficient, types an amount, and on confirm sees a fee. initData fills the three picker lists,
 * each picker callback writes its choice into a view, and the project picker also sets pro. On
 * confirm, jisuan turns the amount into a tiered base fee according to pro, which is multiplied by
 * the coefficient read back from edt3 and shown in tv3. The region choice is only displayed and
 * does not enter the calculation.
 */
package com.garvalio.zhaobiao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.garvalio.basecode.db.DBManager;
import com.garvalio.basecode.picker.PickerTool;
import com.garvalio.basecode.utils.NumberUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.utils.MyTextUtil;

import java.util.ArrayList;
import java.util.List;

public class ComputerTwoActivity extends BaseActivity {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.edt_2)
    EditText edt2;
    @BindView(R.id.edt_3)
    EditText edt3;
    @BindView(R.id.edt_4)
    EditText edt4;

    /**
     * 1-based index of the selected consulting project
     */
    private int pro;
    /**
     * Picker entries for the region: a fixed first label, followed by the province names from
     * DBManager in the order it returns them.
     */
    List<String> listProvinces = new ArrayList<>();
    /**
     * Project names, whose order must match the pro branches in jisuan: position 0 becomes pro 1,
     * and so on.
     */
    List<String> listProject = new ArrayList<>();
    /**
     * Labels for the coefficient picker, each made of a name followed by its value from
     * coefficient at the same index, e.g. "市政工程0.8".
     */
    List<String> listCoefficient = new ArrayList<>();
    /**
     * Indexed in parallel with listCoefficient, so the picker position selects the value; both
     * lists must change together.
     */
    double coefficient[] = {0.80, 0.90, 0.70, 0.80, 0.80, 0.70, 0.80, 1.1, 1.1, 1.2};

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_computer_2);

        DBManager mgr = DBManager.getInstance(getApplicationContext());
        listProvinces.add("中价协");
        for (int i = 0; i < mgr.getProvinces().size(); i++) {
            listProvinces.add(mgr.getProvinces().get(i).getName());
        }

        listProject.add("设计概算的编制与审核");
        listProject.add("施工图预算、标底投标报价编制");
        listProject.add("编制竣工结算");
        listProject.add("编制工程结算单");
        listProject.add("实施阶段功能造价控制");
        listProject.add("工程造价鉴证");

        listCoefficient.add("市政工程"+coefficient[0]);
        listCoefficient.add("水利电力工程"+coefficient[1]);
        listCoefficient.add("机场场道工程"+coefficient[2]);
        listCoefficient.add("公路、道路工程"+coefficient[3]);
        listCoefficient.add("城市轨道工程"+coefficient[4]);
        listCoefficient.add("桥梁、隧道工程"+coefficient[5]);
        listCoefficient.add("港口工程"+coefficient[6]);
        listCoefficient.add("井巷矿山工程"+coefficient[7]);
        listCoefficient.add("园林绿化工程"+coefficient[8]);
        listCoefficient.add("装饰装修工程"+coefficient[9]);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_computer_two;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked to the four clickable views
        // through ComputerTwoActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_1, R.id.tv_2, R.id.btn_choose, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Closes the soft keyboard before any picker opens or any result is computed.
        MyTextUtil.hideInput(this);
        switch (view.getId()) {
            case R.id.tv_1:
                PickerTool.showItem(this, listProvinces, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tv1.setText(listProvinces.get(options1));
                    }
                });
                break;
            case R.id.tv_2:
                PickerTool.showItem(this, listProject, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tv2.setText(listProject.get(options1));
                        // Shifted to 1-based so the value matches the pro == 1 … pro == 5 branches
                        // in jisuan; index 5 gives 6, which falls through to the final branch.
                        pro = options1 + 1;
                    }
                });
                break;
            case R.id.btn_choose:
                PickerTool.showItem(this, listCoefficient, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The coefficient is written into the editable field rather than stored,
                        // so confirm uses whatever edt3 holds, including a value the user typed
                        // over it.
                        edt3.setText(Double.toString(coefficient[options1]));
                    }
                });
                break;
            case R.id.btn_sure:
                // Only the project choice is checked here; the numbers are checked as they are
                // parsed.
                if (tv2.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请选择咨询项目", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Amount fed to jisuan; it is read in the same unit the tier limits (500, 1000,
                // 5000, 10000, 50000) are expressed in.
                String edtTv2 = edt2.getText().toString().trim();
                String edtTv3 = edt3.getText().toString().trim();

                try {
                    // Example: amount 3000, pro 1 and coefficient 0.8 gives jisuan 4.0, times 0.8
                    // = 3.2, which is then passed through NumberUtil.formatDouble with 4. A parse
                    // failure in either field skips the setText, so tv3 keeps its previous result.
                    tv3.setText("" + NumberUtil.formatDouble(NumberUtil.mul(jisuan(Double.parseDouble(edtTv2)),
                            Double.parseDouble(edtTv3)), 4));
                } catch (NumberFormatException e) {
                    // an empty or non-numeric amount or coefficient
                    Toast.makeText(this, "请输入正确的数值", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Piecewise-linear fee for the amount: each band adds its own rate on the part above its lower
     * limit to the fee reached at that limit, so the bands join without jumps. For pro 1, 500
     * gives 1.25 and 1000 gives 2; 3000 gives 2 + 2000 × 0.001 = 4.
     */
    private double jisuan(double data) {
        // Stays 0 only when no comparison holds, which happens for NaN input (parseDouble accepts
        // "NaN").
        double yfk = 0.00;
        // Any pro outside 1 to 5, including the initial 0, takes the last branch. Negative amounts
        // land in the first band of each branch and give a negative fee.
        if (pro == 1) {
            //设计概算的编制与审核
            if (data < 500) yfk = data * 0.0025;
            else if (data >= 500 && data < 1000)
                yfk = 1.25 + (data - 500) * 0.0015;
            else if (data >= 1000 && data < 5000)
                yfk = 2 + (data - 1000) * 0.001;
            else if (data >= 5000 && data < 10000)
                yfk = 6 + (data - 5000) * 0.0008;
            else if (data >= 10000 && data < 50000)
                yfk = 10 + (data - 10000) * 0.0005;
            else if (data >= 50000) yfk = 30 + (data - 50000) * 0.0003;
        } else if (pro == 2) {
            //施工图预算、标底投标报价编制
            if (data < 500) yfk = data * 0.0030;
            else if (data >= 500 && data < 1000)
                yfk = 1.5 + (data - 500) * 0.0025;
            else if (data >= 1000 && data < 5000)
                yfk = 2.75 + (data - 1000) * 0.0020;
            else if (data >= 5000 && data < 10000)
                yfk = 10.75 + (data - 5000) * 0.0015;
            else if (data >= 10000 && data < 50000)
                yfk = 18.25 + (data - 10000) * 0.0010;
            else if (data >= 50000) yfk = 58.25 + (data - 50000) * 0.0008;
        } else if (pro == 3) {
            //编制竣工结算
            if (data < 500) yfk = data * 0.0040;
            else if (data >= 500 && data < 1000)
                yfk = 2 + (data - 500) * 0.0030;
            else if (data >= 1000 && data < 5000)
                yfk = 3.5 + (data - 1000) * 0.0025;
            else if (data >= 5000 && data < 10000)
                yfk = 13.5 + (data - 5000) * 0.0020;
            else if (data >= 10000 && data < 50000)
                yfk = 23.5 + (data - 10000) * 0.0015;
            else if (data >= 50000) yfk = 83.5 + (data - 50000) * 0.0010;
        } else if (pro == 4) {
            //编制工程结算单
            if (data < 500) yfk = data * 0.0045;
            else if (data >= 500 && data < 1000)
                yfk = 2.25 + (data - 500) * 0.0040;
            else if (data >= 1000 && data < 5000)
                yfk = 4.25 + (data - 1000) * 0.0030;
            else if (data >= 5000 && data < 10000)
                yfk = 16.25 + (data - 5000) * 0.0028;
            else if (data >= 10000 && data < 50000)
                yfk = 30.25 + (data - 10000) * 0.0025;
            else if (data >= 50000) yfk = 130.25 + (data - 50000) * 0.0020;
        } else if (pro == 5) {
            //实施阶段功能造价控制
            if (data < 500) yfk = data * 0.0095;
            else if (data >= 500 && data < 1000)
                yfk = 4.75 + (data - 500) * 0.0065;
            else if (data >= 1000 && data < 5000)
                yfk = 8 + (data - 1000) * 0.0050;
            else if (data >= 5000 && data < 10000)
                yfk = 28 + (data - 5000) * 0.0040;
            else if (data >= 10000 && data < 50000)
                yfk = 48 + (data - 10000) * 0.0028;
            else if (data >= 50000) yfk = 160 + (data - 50000) * 0.0020;
        } else {
            //工程造价鉴证
            if (data < 500) yfk = data * 0.0065;
            else if (data >= 500 && data < 1000)
                yfk = 3.25 + (data - 500) * 0.0048;
            else if (data >= 1000 && data < 5000)
                yfk = 5.65 + (data - 1000) * 0.0040;
            else if (data >= 5000 && data < 10000)
                yfk = 21.65 + (data - 5000) * 0.0030;
            else if (data >= 10000 && data < 50000)
                yfk = 36.65 + (data - 10000) * 0.0025;
            else if (data >= 50000) yfk = 136.65 + (data - 50000) * 0.0020;
        }
        // Returned unrounded; rounding happens after the coefficient multiplication in
        // onViewClicked.
        return yfk;
    }
}
