/*
 * Binds MyPushM posts into item_my_push rows showing title, type, remaining top-placement count
 * and a views/city/sec line, plus a colored button whose taps go to the adapter's child-click
 * listener.
 */
package com.garvalio.zhaobiao.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.bean.MyPushM;

public class MyPushAdapter extends BaseQuickAdapter<MyPushM, BaseViewHolder> {
    public MyPushAdapter() {
        super(R.layout.item_my_push);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyPushM item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_sort, item.getType());
        holder.setText(R.id.tv_num_zd, "今天置顶剩余" + item.getTopNums() + "次");
        // A null view count prints as "0"; e.g. seeNum null, city "A", sec "B" gives "0  A  B".
        holder.setText(R.id.tv_num, (item.getSeeNum() == null ? "0" : item.getSeeNum()) + "  " + item.getCity() + "  " + item.getSec());
//        判断 0未置顶 1已置顶
        if (item.getTopStatus().equals("1")) {
            holder.getView(R.id.btn_zd).setBackgroundColor(Color.parseColor("#FF8624"));
        } else {
            holder.getView(R.id.btn_zd).setBackgroundColor(Color.parseColor("#E0E0E0"));
        }
        // Registering btn_zd lets the screen's OnItemChildClickListener receive its taps along
        // with the row position.
        holder.addOnClickListener(R.id.btn_zd);
    }
}
