/*
 * Binds TTenderM items into item_tender_list rows through BaseQuickAdapter, showing avatar,
 * company, membership icon, name, detail, a views/city/time line and at most one category button.
 * Whether the company is shown depends first on the item's public flag and then on the stored
 * membership level, as in the search result rows.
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
import com.garvalio.zhaobiao.bean.TTenderM;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.garvalio.zhaobiao.utils.MyTextUtil;

public class TenderAdapter extends BaseQuickAdapter<TTenderM, BaseViewHolder> {
    public TenderAdapter() {
        super(R.layout.item_tender_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TTenderM item) {
        ImageView ivHead = helper.getView(R.id.img_head);
        ImageView ivName = helper.getView(R.id.iv_name);
        TextView tvType = helper.getView(R.id.tv_type);
        ButtonBgUi btnFu = helper.getView(R.id.btn_fu);
        ButtonBgUi btnZb = helper.getView(R.id.btn_zb);
        // Rows are recycled, so the type view and both buttons are hidden first, and only the one
        // matching the category is shown again at the end.
        tvType.setVisibility(View.GONE);
        btnFu.setVisibility(View.GONE);
        btnZb.setVisibility(View.GONE);
        MyGlide.loadCircleHeadImage(mContext, item.getAvatar(), ivHead);
        // getIsPublic() must be non-null; "1" shows the company to everyone, otherwise levels 2
        // and 3 see it and all others, including the default 0, get it blurred.
        if (item.getIsPublic().equals("1")) {
            helper.setText(R.id.tv_company, item.getCompany());
        } else {
            int type = (Integer) MySharedPreferences.get(mContext, "type", 0);
            if (type == 2) {
                helper.setText(R.id.tv_company, item.getCompany());
            } else if (type == 3) {
                helper.setText(R.id.tv_company, item.getCompany());
            } else {
                MyTextUtil.textBlurry((TextView) helper.getView(R.id.tv_company), item.getCompany());
            }
        }

        if (item.getType() != null) {
            // Type "2" picks the vip icon and "3" the svip icon. Any other type clears the icon,
            // as a null type does below.
            if (item.getType().equals("2")) {
                ivName.setImageResource(R.mipmap.vip);
            } else if (item.getType().equals("3")) {
                ivName.setImageResource(R.mipmap.svip);
            } else {
                // Clearing the drawable stops a recycled row from keeping a previous item's icon.
                ivName.setImageDrawable(null);
            }
        } else {
            ivName.setImageDrawable(null);
        }
        helper.setText(R.id.tv_name, item.getRname());
        helper.setText(R.id.tv_content, item.getDetail());
        helper.setText(R.id.tv_status, item.getSeeNum() + "  " + item.getCityName() + "    " + item.getTime());
        // Only the two exact category names reveal a button; any other name, or null, leaves both
        // buttons hidden.
        if ("服务资源".equals(item.getCname())) {
            btnFu.setVisibility(View.VISIBLE);
        } else if ("招标公布".equals(item.getCname())) {
            btnZb.setVisibility(View.VISIBLE);
        }
    }
}
