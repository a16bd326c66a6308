/*
 * Binds industry posts to item_tender_list rows. Each row shows the poster's round avatar,
 * company, member badge, contact name, title, a status line and a type tag that reads recruitment
 * or job seeking. The layout is shared with other lists, so all three tag views are hidden first
 * and only tv_type is shown again.
 */
package com.garvalio.zhaobiao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.came.viewbguilib.ButtonBgUi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.bean.IndustryM;

public class IndustryAdapter extends BaseQuickAdapter<IndustryM,BaseViewHolder> {


    public IndustryAdapter() {
        super(R.layout.item_tender_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryM item) {
        ImageView imgHead = helper.getView(R.id.img_head);
        ImageView ivName = helper.getView(R.id.iv_name);
        TextView tvType = helper.getView(R.id.tv_type);
        ButtonBgUi btnFu = helper.getView(R.id.btn_fu);
        ButtonBgUi btnZb = helper.getView(R.id.btn_zb);

        // Rows are recycled and the layout carries tags this list does not use, so the tags are
        // reset on every bind.
        tvType.setVisibility(View.GONE);
        btnFu.setVisibility(View.GONE);
        btnZb.setVisibility(View.GONE);

        MyGlide.loadCircleHeadImage(mContext,item.getUser().getImg(),imgHead);
        helper.setText(R.id.tv_company,item.getUserinfo().getCompany());
        // User type 2 shows the vip badge and 3 the svip badge. Any other value, null included,
        // clears the badge.
        if(item.getUser().getType() != null){
            if (item.getUser().getType().equals("2")){
                ivName.setImageResource(R.mipmap.vip);
            }else if (item.getUser().getType().equals("3")){
                ivName.setImageResource(R.mipmap.svip);
            }else{
                ivName.setImageDrawable(null);
            }
        }else{
            ivName.setImageDrawable(null);
        }
        helper.setText(R.id.tv_name,item.getUserinfo().getRealname());
        helper.setText(R.id.tv_content,item.getTitle());
        // The status line is the browse count, two spaces, the city, four spaces, then the sec
        // field.
        helper.setText(R.id.tv_status,item.getBrowse() + "  "+item.getCity() + "    "+item.getSec());

        //显示类型标签
        tvType.setVisibility(View.VISIBLE);
        // Joining with a string turns the type into text, so both a number 1 and the string "1"
        // show 招聘 (recruitment). Anything else, null included, shows 求职 (job seeking).
        if ("1".equals(item.getType()+"")) {
            helper.setText(R.id.tv_type,"招聘");
        } else {
            helper.setText(R.id.tv_type,"求职");
        }


    }
}
