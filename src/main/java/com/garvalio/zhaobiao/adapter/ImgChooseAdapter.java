/*
 * Drives an image picker grid where each string is either an image to load or, when empty, the
 * add-picture slot. Taps on the picture and on its delete icon go to the adapter's child click
 * listener, so the host tells adding from deleting by view id and item.
 */
package com.garvalio.zhaobiao.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.R;

public class ImgChooseAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public ImgChooseAdapter() {
        super(R.layout.gv_filter_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.fiv);
        // 空项显示添加图片按钮，不显示删除按钮
        if (StringUtil.isEmpty(item)) {
            iv.setImageResource(R.mipmap.add_pic);
            helper.setVisible(R.id.iv_del,false);
        } else {
            helper.setVisible(R.id.iv_del,true);
            MyGlide.loadImage(mContext,item,iv);
        }
        // Both views are registered on every row, including the empty slot whose delete icon is
        // hidden.
        helper.addOnClickListener(R.id.fiv);
        helper.addOnClickListener(R.id.iv_del);
    }
}
