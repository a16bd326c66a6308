package com.garvalio.zhaobiao.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvalio.basecode.view.EmptyView;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.BalanceAdapter;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.UserInfoDataM;

/**
 * 余额明细: the balance records carried in the "bean" extra, like CommissionActivity for the
 * commission.
 */
public class BalanceActivity extends BaseActivity {

    private BalanceAdapter adapter;
    private EmptyView emptyView;
    UserInfoDataM bean;
    @BindView(R.id.rey_view)
    RecyclerView rey_view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission;
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_balance_1);
        // Fills bean from the intent.
        ARouter.getInstance().inject(this);
        emptyView = new EmptyView(this);

        adapter = new BalanceAdapter();
        rey_view.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        adapter.setNewData(bean.getUserBalance());
    }

    @Override
    protected void initEvent() {

    }
}
