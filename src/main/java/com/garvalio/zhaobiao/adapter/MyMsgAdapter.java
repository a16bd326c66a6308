/*
 * Binds MyMsgM messages into item_my_msg rows, filling title and time and showing a status marker
 * according to the read flag.
 */
package com.garvalio.zhaobiao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.bean.MyMsgM;

public class MyMsgAdapter extends BaseQuickAdapter<MyMsgM, BaseViewHolder> {
    public MyMsgAdapter() {
        super(R.layout.item_my_msg);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyMsgM item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getCreateTime());
        //0未读 1已读
        if ("1".equals(item.getRead())) {
            holder.setVisible(R.id.tv_status, true);
        } else {
            holder.setVisible(R.id.tv_status, false);
        }
    }
}
