/*
 * Binds each user balance record to one item_balance row, showing the reason, the time it was
 * added, the money moved and the running balance behind a fixed label.
 */
package com.garvalio.zhaobiao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.bean.UserInfoDataM;

public class BalanceAdapter extends BaseQuickAdapter<UserInfoDataM.UserBalanceBean, BaseViewHolder> {

    public BalanceAdapter() {
        super(R.layout.item_balance);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoDataM.UserBalanceBean item) {
        helper.setText(R.id.tv_name, item.getReason());
        helper.setText(R.id.tv_time, item.getAddTime());
        // The fixed "余额:" (balance) label is joined in front of the value, so only the number
        // comes from the record.
        helper.setText(R.id.tv_balance, "余额:" + item.getBalance());
        helper.setText(R.id.tv_detail, item.getMoney());
    }
}
