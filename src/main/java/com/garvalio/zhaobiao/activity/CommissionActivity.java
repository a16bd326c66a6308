/*
 * Lists a user's commission entries in a RecyclerView. The UserInfoDataM arrives as the bean
 * intent extra and is filled in by ARouter injection during initData. Its getUserCommission list
 * is handed to a CommissionAdapter that also has an EmptyView registered.
 */
package com.garvalio.zhaobiao.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvalio.basecode.view.EmptyView;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.CommissionAdapter;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.UserInfoDataM;

import java.util.List;

public class CommissionActivity extends BaseActivity {

    private CommissionAdapter adapter;
    private EmptyView emptyView;
    UserInfoDataM bean;
    private List<UserInfoDataM.UserCommissionBean> mList;
    @BindView(R.id.rey_view)
    RecyclerView rey_view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_commission);
        // Injection has to run before bean is read below; without it bean stays null and the
        // setNewData call fails.
        ARouter.getInstance().inject(this);
        emptyView = new EmptyView(this);

        adapter = new CommissionAdapter();
        rey_view.setAdapter(adapter);
        // The empty view is attached before any data is set.
        adapter.setEmptyView(emptyView);
        adapter.setNewData(bean.getUserCommission());
    }


    @Override
    protected void initEvent() {

    }

}
