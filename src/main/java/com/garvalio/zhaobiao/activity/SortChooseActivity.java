/*
 * Menu screen where the user picks what kind of item to publish. Each of the four rows, once its
 * listener is set in initEvent, opens its own publish screen by ARouter path. initData only sets
 * the title.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;

public class SortChooseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_tb)
    TextView tv_tb;
    @BindView(R.id.tv_hy)
    TextView tv_hy;
    @BindView(R.id.tv_zy)
    TextView tv_zy;
    @BindView(R.id.tv_zs)
    TextView tv_zs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort_choose;
    }

    @Override
    protected void initEvent() {
        tv_tb.setOnClickListener(this);
        tv_hy.setOnClickListener(this);
        tv_zy.setOnClickListener(this);
        tv_zs.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_tb:
                ARouter.getInstance().build("/ui/PubshBid").navigation();
                break;
            case R.id.tv_hy:
                ARouter.getInstance().build("/ui/PubshTrade").navigation();
                break;
            case R.id.tv_zy:
                ARouter.getInstance().build("/ui/PubshStudio").navigation();
                break;
            case R.id.tv_zs:
                // The fourth row goes to the join-in screen instead of a publish path.
                ARouter.getInstance().build("/ui/JoinIn").navigation();
                break;
        }
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_sort_choose);
    }
}
