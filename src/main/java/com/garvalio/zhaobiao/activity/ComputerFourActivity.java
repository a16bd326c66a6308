/*
 * Computes a fee from a project cost and three adjustment coefficients entered or picked by the
 * user. Three choose buttons each open a dialog of grouped options from FourActivityData or
 * TreeActivityData. The type argument decides which edit field a pick fills and whether a group or
 * a child row is the pick. The sure button checks the four inputs are non-empty, turns the cost
 * into a base fee with the banded jisuan schedule, multiplies it by the three coefficients and
 * shows the product in tv3. The list and alertDialog fields are shared between the dialog builder
 * and its click listeners.
 */
package com.garvalio.zhaobiao.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvalio.basecode.utils.NumberUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.FourActivityData;
import com.garvalio.zhaobiao.bean.TestFirstData;
import com.garvalio.zhaobiao.bean.TreeActivityData;
import com.garvalio.zhaobiao.widget.expandable.MyExtendableListViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ComputerFourActivity extends BaseActivity {
    @BindView(R.id.edt_1)
    EditText edt1;
    @BindView(R.id.edt_2)
    EditText edt2;
    @BindView(R.id.edt_3)
    EditText edt3;
    @BindView(R.id.edt_4)
    EditText edt4;
    @BindView(R.id.edt_5)
    EditText edt5;
    @BindView(R.id.tv_3)
    TextView tv3;
    /**
     * Replaced each time createDialog runs; the listeners dismiss whichever dialog was built last.
     */
    private AlertDialog alertDialog;
    /**
     * Copy of the option groups for the open dialog; the adapter and both listeners read this
     * field rather than the argument passed to initDialog.
     */
    private List<TestFirstData> list = new ArrayList<>();
    //高程系数
    private double[] coefficient = {1.0, 1.1, 1.2, 1.3, 1.4};

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_computer_4);
    }

    /**
     * Clears before adding so options from an earlier dialog never remain, and fills the field
     * before createDialog builds the adapter over it.
     */
    private void initDialog(List<TestFirstData> list, int type) {
        this.list.clear();
        this.list.addAll(list);
        createDialog(type);
    }

    /**
     * Builds a fresh view, adapter and dialog on every call. Type 1 and 2 make child rows fill
     * edt2 or edt3; type 3 makes group rows fill edt4 from coefficient.
     */
    private void createDialog(final int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_select, null);
        ExpandableListView expendList = (ExpandableListView) view.findViewById(R.id.expend_list);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view).setCancelable(true);
        alertDialog = builder.create();
        MyExtendableListViewAdapter myExtendableListViewAdapter = new MyExtendableListViewAdapter(list, this);
        expendList.setAdapter(myExtendableListViewAdapter);
        expendList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Only type 3 treats a group tap as the pick. Returning false keeps the default
                // expand and collapse, so for types 1 and 2 a group tap just opens its children.
                if (type == 3) {
                    edt4.setText(coefficient[groupPosition] + "");
                    alertDialog.dismiss();
                }
                return false;
            }
        });

        expendList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The chosen child's coefficient becomes text through string concatenation; for
                // type 3 nothing is written here, but the dialog still closes.
                if (type == 1) {
                    edt2.setText(list.get(groupPosition).getList().get(childPosition).getCoefficient() + "");
                } else if (type == 2) {
                    edt3.setText(list.get(groupPosition).getList().get(childPosition).getCoefficient() + "");
                }

                alertDialog.dismiss();
                // true consumes the child click, so the list does no further handling of it.
                return true;
            }
        });
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through ComputerFourActivity_ViewBinding;
        // they stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.btn_choose_1, R.id.btn_choose_2, R.id.btn_choose_3, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_choose_1:
                initDialog(FourActivityData.getList(), 1);
                break;
            case R.id.btn_choose_2:
                initDialog(TreeActivityData.getList2(), 2);
                break;
            case R.id.btn_choose_3:
                initDialog(FourActivityData.getList3(), 3);
                break;
            case R.id.btn_sure:
                // Only an empty string is refused here; blank or non-numeric text passes and is
                // caught by the NumberFormatException handler below.
                if (edt1.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入工程造价", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (edt2.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入专业调整系数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (edt3.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入复杂调整系数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (edt4.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入高程调整系数", Toast.LENGTH_SHORT).show();
                    return;
                }
                String money = edt1.getText().toString();
                String zs = edt2.getText().toString();
                String fs = edt3.getText().toString();
                String gs = edt4.getText().toString();
                try {
                    //基础费用*专业调整系数*复杂调整系数(高程调整系数)
                    double jichu = jisuan(Double.parseDouble(money));
                    // Example: cost 1500 gives a base of 42.1 from jisuan; with coefficients 1.0,
                    // 1.2 and 1.1 the product is about 55.572, multiplied through NumberUtil.mul
                    // and then formatted with NumberUtil.formatDouble using 4.
                    double res = NumberUtil.mul(NumberUtil.mul(NumberUtil.mul(jichu, Double.parseDouble(zs)), Double.parseDouble(fs)), Double.parseDouble(gs));
                    tv3.setText(NumberUtil.formatDouble(res, 4) + "");
                } catch (NumberFormatException e) {
                    // Any field Double.parseDouble cannot read lands here, and tv3 keeps its
                    // previous value.
                    Toast.makeText(this, "请输入正确的数值", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 基础费用分段计费方式
     * 计算方法：相应标准下限+超过相应标准下限的部分×相应的费率
     * @param money
     * @return
     */
    private double jisuan(double money) {
        // Each band adds its rate to the part of money above the band's lower bound. Each base
        // constant equals the previous band's total at that bound, so the fee rises without jumps:
        // 500 gives 16.5 and 1000 gives 30.1. Example: 1500 falls in the 1000 to 3000 band, giving
        // 30.1 + 500 × 0.024 = 42.1.
        double total = 0;
        //1-500代收费费率为3.3％
        if (money < 500) {
            // Below 500, including zero and negative input, a flat 3.3% applies with no base.
            total = money * 0.033;
        } else if (money >= 500 && money < 1000) {
            //501-1000的代表收费费率为2.72%
            total = 16.5 + (money - 500) * 0.027200000000000002;
        } else if (money >= 1000 && money < 3000) {
            //1001-3000的代表收费费率为2.40%
            total = 30.1 + (money - 1000) * 0.023999999999999997;
        } else if (money >= 3000 && money < 5000) {
            //3001-5000的代表收费费率为2.135%
            total = 78.1 + (money - 3000) * 0.02135;
        } else if (money >= 5000 && money < 8000) {
            //5001-8000的代表收费费率约为2.0067%
            total = 120.8 + (money - 5000) * 0.020066666666666667;
        } else if (money >= 8000 && money < 10000) {
            //8001-10000的代表收费费率为1.88%
            total = 181.0 + (money - 8000) * 0.018799999999999997;
        } else if (money >= 10000 && money < 20000) {
            //10001-20000的代表收费费率为1.748%
            total = 218.6 + (money - 10000) * 0.01748;
        } else if (money >= 20000 && money < 40000) {
            //20001-40000的代表收费费率为1.574%
            total = 393.4 + (money - 20000) * 0.015740000000000004;
        } else if (money >= 40000 && money < 60000) {
            //40001-60000的代表收费费率为1.416%
            total = 708.2 + (money - 40000) * 0.014159999999999997;
        } else if (money >= 60000 && money < 80000) {
            //60001-80000的代表收费费率为1.322%
            total = 991.4 + (money - 60000) * 0.013219999999999999;
        } else if (money >= 80000 && money < 100000) {
            //80001-100000的代表收费费率为1.256%
            total = 1255.8 + (money - 80000) * 0.012560000000000002;
        } else if (money >= 100000 && money < 200000) {
            //100001-200000的代表收费费率为1.2055%
            total = 1507 + (money - 100000) * 0.012055;
        } else if (money >= 200000 && money < 400000) {
            //200001-400000的代表收费费率为1.08505%
            total = 2712.5 + (money - 200000) * 0.010850500000000003;
        } else if (money >= 400000 && money < 600000) {
            //400001-600000的代表收费费率为0.9765%
            total = 4882.6 + (money - 400000) * 0.009765;
        } else if (money >= 600000 && money < 800000) {
            //600001-800000的代表收费费率为0.9114%
            total = 6835.6 + (money - 600000) * 0.009113999999999997;
        } else if (money >= 800000 && money <= 1000000) {
            //800001-1000000的代表收费费率为0.86585%
            total = 8658.4 + (money - 800000) * 0.008658500000000003;
        }
        // Amounts above 1,000,000 match no band and return 0; at exactly 1,000,000 the top band
        // gives 10390.1.
        return total;
    }

    @Override
    protected int getLayoutId() {
        // Every id in the binding is looked up as required, so this layout must contain all of
        // them.
        return R.layout.activity_computer_four;
    }
}
