/*
 * Binds InteractData entries into the same item_my_msg layout, adding the sender's round avatar,
 * company, real name, time and message value.
 */
package com.garvalio.zhaobiao.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.bean.InteractData;

public class MyMsgsAdapter extends BaseQuickAdapter<InteractData, BaseViewHolder> {
    public MyMsgsAdapter() {
        super(R.layout.item_my_msg);
    }

    @Override
    protected void convert(BaseViewHolder holder, InteractData item) {
        // The avatar and company views are set visible on every bind rather than left to the
        // layout's default visibility.
        holder.getView(R.id.iv_image).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_gongsi).setVisibility(View.VISIBLE);
        // getUserinfo() must return non-null, since company and name are read from it without a
        // check.
        holder.setText(R.id.tv_gongsi,item.getUserinfo().getCompany());
        holder.setText(R.id.tv_title, item.getUserinfo().getRealname());
        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setText(R.id.tv_desc, item.getValue());
        MyGlide.loadCircleImage(holder.itemView.getContext(),item.getImg(),(ImageView) holder.getView(R.id.iv_image));
        // The status marker is hidden on every row of this list.
        holder.setVisible(R.id.tv_status, false);
    }
}
