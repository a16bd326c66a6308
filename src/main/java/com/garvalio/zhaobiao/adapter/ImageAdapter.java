/*
 * Shows a list of image sources: each string item is handed to MyGlide.loadImage with the adapter
 * context and loaded into the image view of an item_img_list row.
 */
package com.garvalio.zhaobiao.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.zhaobiao.R;

public class ImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_img_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
      ImageView imageView = helper.getView(R.id.image);
        MyGlide.loadImage(mContext,item,imageView);
    }
}
