/*
 * Displays the activity_information layout; its event and data setup hooks are left empty.
 */
package com.garvalio.zhaobiao.activity;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;

public class InformationActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }
}
