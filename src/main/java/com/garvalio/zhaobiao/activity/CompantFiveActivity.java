/*
 * Estimates a fee from a chosen category, an amount and two coefficients. Tapping tv0 or one of
 * the two choose buttons copies the matching FiveActivityData list into the shared list field and
 * opens a dialog. A group tap there stores the category number in pro or writes a coefficient into
 * edt2 or edt4. The confirm button checks the fields in order, turns the amount into a base rate
 * with jisuan, which reads pro, and shows that rate times both coefficients in tv3.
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
import com.garvalio.zhaobiao.bean.FiveActivityData;
import com.garvalio.zhaobiao.bean.TestFirstData;
import com.garvalio.zhaobiao.widget.expandable.MyExtendableListViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompantFiveActivity extends BaseActivity {
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_2)
    EditText tv2;
    @BindView(R.id.edt_2)
    EditText edt2;
    @BindView(R.id.edt_4)
    EditText edt4;
    @BindView(R.id.edt_5)
    EditText edt5;
    @BindView(R.id.tv_3)
    TextView tv3;
    /**
     * Backing data for the dialog adapter; initDialog replaces its contents before each dialog is
     * built, so only the latest choice list is shown.
     */
    private List<TestFirstData> list = new ArrayList<>();
    private AlertDialog alertDialog;
    /**
     * Category number picked in the type dialog, as group index plus one; it stays 0 until a
     * category is picked, and jisuan chooses its bands by it.
     */
    private int pro;

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_computer_5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Copies the entries into this activity's own list, so clearing list later leaves the
     * FiveActivityData list intact; type is passed on to decide how a group tap is handled.
     */
    private void initDialog(List<TestFirstData> lists, int type) {
        list.clear();
        list.addAll(lists);
        createDialog(type);
    }

    /**
     * 选择类型
     */
    private void createDialog(int type) {

        // A new view, dialog and adapter are built on each call; the listeners read the
        // alertDialog field, which points at the dialog built most recently.
        View childView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_select, null);
        ExpandableListView expandableListView = (ExpandableListView) childView.findViewById(R.id.expend_list);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(childView).setCancelable(true);
        alertDialog = builder.create();
        //设置数据到 alertDialog
        expandableListView.setAdapter(new MyExtendableListViewAdapter(list, CompantFiveActivity.this));
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                // type is the dialog kind passed to createDialog, not the pro field. Case 1 sets
                // pro to groupPosition + 1; cases 3 and 4 write the coefficient at groupPosition.
                switch (type) {
                    case 1:
                        CompantFiveActivity.this.pro = groupPosition + 1;
                        tv0.setText(FiveActivityData.getList().get(groupPosition).getName());
                        alertDialog.dismiss();
                        break;
                    // Relies on getCoefficient3 holding an entry at each group index of getList3,
                    // the list shown for type 3; case 4 relies on the same pairing between
                    // getList4 and getCoefficient4.
                    case 3:
                        edt2.setText("" + FiveActivityData.getCoefficient3().get(groupPosition));
                        alertDialog.dismiss();
                        break;
                    case 4:
                        edt4.setText("" + FiveActivityData.getCoefficient4().get(groupPosition));
                        alertDialog.dismiss();
                        break;
                }
                // Returning false leaves the tap unconsumed, so the list still runs its default
                // expand or collapse after the choice is applied.
                return false;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                // Child taps only close the dialog, returning true to mark the tap as handled;
                // nothing is recorded from a child row.
                alertDialog.dismiss();
                return true;
            }
        });
        alertDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compant_five;
    }

    @Override
    protected void initEvent() {

    }

    /**
     * tv0 opens the category dialog as type 1, btn_choose_1 the coefficient list for edt2 as type
     * 3, and btn_choose_3 the one for edt4 as type 4.
     */
    @OnClick({R.id.tv_0, R.id.btn_choose_1, R.id.btn_choose_3, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_0:
                initDialog(FiveActivityData.getList(), 1);
                break;
            case R.id.btn_choose_1:
                initDialog(FiveActivityData.getList3(), 3);
                break;
            case R.id.btn_choose_3:
                initDialog(FiveActivityData.getList4(), 4);
                break;
            case R.id.btn_sure:
                String text0 = tv0.getText().toString().trim();
                String text2 = tv2.getText().toString().trim();
                String value1 = edt2.getText().toString().trim();
                String value2 = edt4.getText().toString().trim();
                // Checks run in field order, category, then amount, then each coefficient, and
                // only the first empty field is reported.
                if (text0.isEmpty()) {
                    Toast.makeText(this, "请选择类型", Toast.LENGTH_SHORT).show();
                } else if (text2.isEmpty()) {
                    Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
                } else if (value1.isEmpty()) {
                    Toast.makeText(this, "请选择专业系数", Toast.LENGTH_SHORT).show();
                } else if (value2.isEmpty()) {
                    Toast.makeText(this, "请选择敏感系数", Toast.LENGTH_SHORT).show();
                } else {
                    // parseDouble throws NumberFormatException when the amount or either
                    // coefficient field holds text that is not a number, which lands in the catch
                    // and shows a toast instead of a result.
                    try {
                        //费率*专业系数*敏感度
                        double cost = jisuan(Double.parseDouble(text2));
                        // Example: pro 2 with amount 1500 gives a rate of 0.5; with coefficients
                        // 1.2 and 1.1 the total is 0.5 × 1.2 × 1.1 = 0.66.
                        double total = cost * Double.parseDouble(value1) * Double.parseDouble(value2);
                        // The result goes through NumberUtil.formatDouble with 4 before display,
                        // and appending an empty string turns it into the text setText takes.
                        tv3.setText(NumberUtil.formatDouble(total, 4) + "");
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, "请输入正确的数值", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    // 按所选类型和金额区间计算费率
    private double jisuan(double cost) {
        // Each band has an inclusive lower and an exclusive upper bound, and the first band also
        // catches negative amounts; fee stays 0.0 when pro is not 1 to 4.
        double fee = 0.0;
        if (pro == 1) {
            // Example for pro 1: amount 1500 gives about 5 + 1500 × 0.000333 = 5.5; from 3000 up
            // the multiplier is 0, so the bands are flat 6, 15, 35 and 75, then 110 from 1000000.
            if (cost < 3000) {
                fee = 5 + cost * NumberUtil.formatDouble(0.0003333333333333333, 9);
            } else if (cost >= 3000 && cost < 20000) {
                fee = 6 + (cost - 3000) * 0;
            } else if (cost >= 20000 && cost < 100000) {
                fee = 15 + (cost - 20000) * 0;
            } else if (cost >= 100000 && cost < 500000) {
                fee = 35 + (cost - 100000) * 0;
            } else if (cost >= 500000 && cost < 1000000) {
                fee = 75 + (cost - 500000) * 0;
            } else if (cost >= 1000000) {
                fee = 110;
            }
        } else if (pro == 2) {
            // Example for pro 2: amount 1500 gives 1500 × 0.000333 = 0.5; the next bands are flat
            // 2 and 4, then 7 from 100000 upward.
            if (cost < 3000) {
                fee = cost * 0.0003333333333333333;
            } else if (cost >= 3000 && cost < 20000) {
                fee = 2 + (cost - 3000) * 0;
            } else if (cost >= 20000 && cost < 100000) {
                fee = 4 + (cost - 20000) * 0;
            } else if (cost >= 100000 && cost < 500000) {
                fee = 7;
            } else if (cost >= 500000 && cost < 1000000) {
                fee = 7;
            } else if (cost >= 1000000) {
                fee = 7;
            }

        } else if (pro == 3) {
            if (cost < 3000) {
                fee = 0.8 + cost * 0.00023333333333333333;
            } else if (cost >= 3000 && cost < 20000) {
                // Example for pro 3: amount 10000 gives 1.5 + 7000 × 0.0000882353 ≈ 2.1176; from
                // 20000 the bands are flat 3, 7, 9 and 13.
                fee = 1.5 + (cost - 3000) * 0.00008823529411764706;
            } else if (cost >= 20000 && cost < 100000) {
                fee = 3 + (cost - 20000) * 0;
            } else if (cost >= 100000 && cost < 500000) {
                fee = 7 + (cost - 100000) * 0;
            } else if (cost >= 500000 && cost < 1000000) {
                fee = 9 + (cost - 500000) * 0;
            } else if (cost >= 1000000) {
                fee = 13;
            }

        } else if (pro == 4) {
            if (cost < 3000) {
                fee = 0.5 + cost * 0.00010000000000000002;
            } else if (cost >= 3000 && cost < 20000) {
                fee = 0.8 + (cost - 3000) * 4.117647058823529e-05;
            } else if (cost >= 20000 && cost < 100000) {
                // Example for pro 4: amount 60000 gives 1.5 + 40000 × 0.00000625 = 1.75; from
                // 100000 upward the rate stays at 2.
                fee = 1.5 + (cost - 20000) * 6.25e-06;
            } else if (cost >= 100000 && cost < 500000) {
                fee = 2;
            } else if (cost >= 500000 && cost < 1000000) {
                fee = 2;
            } else if (cost >= 1000000) {
                fee = 2;
            }


        }
        return fee;
    }
}
