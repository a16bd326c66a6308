/*
 * Screen that computes a value from an amount and three multipliers. Three choose buttons each
 * fill the shared list field from a TreeActivityData source and open a dialog whose expandable
 * list shows it. Tapping a child writes that entry's coefficient into edt2, edt3 or edt4,
 * according to the type passed along. The confirm button requires edt1 to edt4 to be non-empty,
 * runs the amount in edt1 through the piecewise function jisuan, chains NumberUtil.mul over that
 * and the three coefficients, and shows the result in tv3. The view fields stay null until
 * ButterKnife.bind runs in onCreate.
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
import com.garvalio.zhaobiao.bean.TestFirstData;
import com.garvalio.zhaobiao.bean.TreeActivityData;
import com.garvalio.zhaobiao.widget.expandable.MyExtendableListViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ComputerThreeActivity extends BaseActivity {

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
     * Backing data for the dialog. It is refilled on every opening and read again by the
     * child-click listener when a row is tapped, so the adapter and the listener see the same
     * entries.
     */
    private List<TestFirstData> list = new ArrayList<>();

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_computer_3);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Copies the entries into the field instead of keeping the caller's list, then builds the
     * dialog. The type (1, 2 or 3) selects which edit text receives the chosen coefficient.
     */
    private void initDialog(List<TestFirstData> list,int type) {
        this.list.clear();
        this.list.addAll(list);
        createDialog(type);
    }

    /**
     * Holds the most recently created dialog. Each createDialog call builds a new one and
     * overwrites this reference, and the child listener dismisses it.
     */
    private AlertDialog alertDialog;

    private void createDialog(int type) {
        //获取弹窗布局
        View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_select, null);
        ExpandableListView expandableListView = view.findViewById(R.id.expend_list);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view).setCancelable(true);
        alertDialog = builder.create();
        // The adapter gets the list field itself, so it shows whatever initDialog last copied
        // there.
        expandableListView.setAdapter(new MyExtendableListViewAdapter(list, this));
        //父目录的点击事件
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves group clicks unhandled, so the list does its default
                // expand or collapse.
                return false;
            }
        });
        //子目录的点击事件
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // A type other than 1, 2 or 3 writes nothing but still dismisses the dialog.
                if(type==1){
                    edt2.setText(""+list.get(groupPosition).getList().get(childPosition).getCoefficient());
                }else if(type==2){
                    edt3.setText(""+list.get(groupPosition).getList().get(childPosition).getCoefficient());
                }else if(type==3){
                    edt4.setText(""+list.get(groupPosition).getList().get(childPosition).getCoefficient());
                }
                alertDialog.dismiss();
                // Returning true marks the child click as handled.
                return true;
            }
        });
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; until then the edit texts and tv3 are null and no
        // button has a click handler.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_computer_three;
    }

    @OnClick({R.id.btn_choose_1, R.id.btn_choose_2, R.id.btn_choose_3, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_choose_1:
                initDialog(TreeActivityData.getList(),1);
                break;
            case R.id.btn_choose_2:
                initDialog(TreeActivityData.getList2(),2);
                break;
            case R.id.btn_choose_3:
                initDialog(TreeActivityData.getList3(),3);
                break;
            case R.id.btn_sure:
                // Only empty text is rejected here. Other non-numeric text is caught where it is
                // parsed below, and edt5 is never checked.
                if (edt1.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入或选择计算额", Toast.LENGTH_SHORT).show();
                    return;
                } else if (edt2.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入或选择专业调整系数", Toast.LENGTH_SHORT).show();
                    return;
                } else if (edt3.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入或选择复杂调整系数", Toast.LENGTH_SHORT).show();
                    return;
                } else if (edt4.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入或选择附加调整系数", Toast.LENGTH_SHORT).show();
                    return;
                }
                String s1 = edt1.getText().toString();
                String s2 = edt2.getText().toString();
                String s3 = edt3.getText().toString();
                String s4= edt4.getText().toString();

                try {
                    // The NumberUtil.mul calls run innermost first, starting from jisuan(s1). A
                    // parse failure in any of s1 to s4 lands in the catch below.
                    String s6 = NumberUtil.mul(NumberUtil.mul(NumberUtil.mul(jisuan(Double.parseDouble(s1)),Double.parseDouble(s2)),Double.parseDouble(s3)),Double.parseDouble(s4))+"";

                    // The result is turned into a String and parsed back to a double before it is
                    // passed to NumberUtil.formatDouble with 4.
                    tv3.setText(NumberUtil.formatDouble(Double.parseDouble(s6),4)+"");
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "请输入正确的数值", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }



    /**
     * Piecewise linear in money. Below 200 the result is 0.045 × money. Each later bracket adds
     * the previous bracket's end value to (money − lower bound) × that bracket's rate, so adjacent
     * brackets meet. For example, 200 gives 9 from either side, and 300 gives 100 × 0.0396667 + 9
     * ≈ 12.97. Negative input stays in the first branch and gives a negative result.
     */
    private double jisuan(double money){
        if(money<200){
            return 0.045*money;
        }else if(money>=200&&money<500){
            return (money-200)*0.03966666666666666+9;
        }else if(money>=500&&money<1000){
            return (money-500)*0.0358+20.9;
        }else if(money>=1000&&money<3000){
            return (money-1000)*0.0325+38.8;
        }else if(money>=3000&&money<5000){
            return (money-3000)*0.03005+103.8;
        }else if(money>=5000&&money<8000){
            return (money-5000)*0.028566666666666664+163.9;
        }else if(money>=8000&&money<10000){
            return (money-8000)*0.02760000000000001+249.6;
        }else if(money>=10000&&money<20000){
            return (money-10000)*0.0262+304.8;
        }else if(money>=20000&&money<40000){
            return (money-20000)*0.024360000000000003+566.8;
        }else if(money>=40000&&money<60000){
            return (money-40000)*0.02306+1054;
        }else if(money>=60000&&money<80000){
            return (money-60000)*0.022244999999999994+1515.2;
        }else if(money>=80000&&money<100000){
            return (money-80000)*0.02166500000000001+1960.1;
        }else if(money>=100000&&money<200000){
            return (money-100000)*0.020574000000000002+2393.4;
        }else if(money>=200000&&money<400000){
            return (money-200000)*0.019129500000000004+4450.8;
        }else if(money>=400000&&money<600000){
            return (money-400000)*0.018103999999999995+8276.7;
        }else if(money>=600000&&money<800000){
            return (money-600000)*0.0174695+11897.5;
        }else if(money>=800000&&money<1000000){
            return (money-800000)*0.017012+15391.4;
        }else if(money>=1000000&&money<2000000){
            return (money-1000000)*0.016155100000000002+18793.8;
        }else {
            return 0;
        }
    }
}
