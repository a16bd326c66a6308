/*
 * Binds quality resource and cooperation posts to the shared item_tender_list rows. Unlike the
 * other list adapters that use this layout, it loads the avatar with MyGlide.loadCircleImage. The
 * tags are hidden on every bind, and only tv_type is shown again, labelled by the post type.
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

public class IndustryAdapter2 extends BaseQuickAdapter<IndustryM,BaseViewHolder> {


    public IndustryAdapter2() {
        super(R.layout.item_tender_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryM item) {
        ImageView imgHead = helper.getView(R.id.img_head);
        ImageView ivName = helper.getView(R.id.iv_name);
        TextView tvType = helper.getView(R.id.tv_type);
        ButtonBgUi btnFu = helper.getView(R.id.btn_fu);
        ButtonBgUi btnZb = helper.getView(R.id.btn_zb);

        // Recycled rows may still show tags from an earlier bind, so all three are hidden before
        // tv_type is shown again.
        tvType.setVisibility(View.GONE);
        btnFu.setVisibility(View.GONE);
        btnZb.setVisibility(View.GONE);

        //头像
        MyGlide.loadCircleImage(mContext,item.getUser().getImg(),imgHead);
        //公司名字
        helper.setText(R.id.tv_company,item.getUserinfo().getCompany());
        //贵宾
        if(item.getUser().getType() != null){
            // "2" shows vip and "3" shows svip; any other non-null type clears the badge, and a
            // null type leaves the view unchanged.
            if (item.getUser().getType().equals("2")){
                ivName.setImageResource(R.mipmap.vip);
            }else if (item.getUser().getType().equals("3")){
                ivName.setImageResource(R.mipmap.svip);
            }else{
                ivName.setImageDrawable(null);
            }
        }
        //联系人
        helper.setText(R.id.tv_name,item.getUserinfo().getRealname());
        //内容
        helper.setText(R.id.tv_content,item.getTitle());
        //浏览 城市 时间
        helper.setText(R.id.tv_status,item.getBrowse() + "  "+item.getCity() + "    "+item.getSec());

        //显示类型标签
        tvType.setVisibility(View.VISIBLE);
        // The type is joined with "" to make text, so a numeric 1 also matches. Any other value,
        // null included, falls to the cooperation label.
        if ("1".equals(item.getType()+"")) {
            //优质资源
            helper.setText(R.id.tv_type,"优质资源");
        } else {
            //优质合作
            helper.setText(R.id.tv_type,"优质合作");
        }


    }
}
