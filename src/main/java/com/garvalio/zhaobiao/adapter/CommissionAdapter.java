/*
 * Binds each user commission record to one item_commission row with its reason, the time it was
 * added and the amount; no running balance is shown for commissions.
 */
package com.garvalio.zhaobiao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.bean.UserInfoDataM;

public class CommissionAdapter extends BaseQuickAdapter<UserInfoDataM.UserCommissionBean, BaseViewHolder> {

    public CommissionAdapter() {
        super(R.layout.item_commission);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoDataM.UserCommissionBean item) {
        helper.setText(R.id.tv_name, item.getReason());
        helper.setText(R.id.tv_time, item.getAddTime());
        helper.setText(R.id.tv_detail, item.getMoney());
    }
}
