/*
 * Sets the title and the texts of five entries, then sends a tap on entry n to the ARouter path of
 * calculator n. Only tv_1 to tv_5 get a click listener, so onClick never sees tv_6.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;

/**
 * 计算器: the hub of the five fee calculators. tv_6 is only a note; there is no sixth calculator.
 */
public class ComputerActivity extends BaseActivity {

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    /**
     * Bound but not touched in this class; whatever it shows comes from the layout.
     */
    @BindView(R.id.tv_6)
    TextView tv_6;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_computer;
    }

    @Override
    protected void initData() {
        // Entry labels are set in code from string resources, so a label change means changing the
        // matching resource used here.
        mBaseTitle.setTitle(R.string.txt_computer_hub_1);
        tv_1.setText(R.string.txt_computer_1);
        tv_2.setText(R.string.txt_computer_2);
        tv_3.setText(R.string.txt_computer_3);
        tv_4.setText(R.string.txt_computer_4);
        tv_5.setText(R.string.txt_computer_5);
    }

    @Override
    protected void initEvent() {
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        tv_5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each path string must match the route registered for its calculator screen. The ids and
        // paths are paired one-to-one in this switch.
        switch (v.getId()) {
            case R.id.tv_1:
                ARouter.getInstance().build("/ui/ComputerOne").navigation();
                break;
            case R.id.tv_2:
                ARouter.getInstance().build("/ui/ComputerTwo").navigation();
                break;
            case R.id.tv_3:
                ARouter.getInstance().build("/ui/ComputerThree").navigation();
                break;
            case R.id.tv_4:
                ARouter.getInstance().build("/ui/ComputerFour").navigation();
                break;
            case R.id.tv_5:
                ARouter.getInstance().build("/ui/ComputerFive").navigation();
                break;
        }
    }
}
