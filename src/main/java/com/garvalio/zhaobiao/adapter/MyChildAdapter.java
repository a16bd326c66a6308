/*
 * Binds child accounts to item_my_child rows, each with a round head image, the person's real name
 * and their company taken from the nested info object.
 */
package com.garvalio.zhaobiao.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.bean.MyChildM;

public class MyChildAdapter extends BaseQuickAdapter<MyChildM,BaseViewHolder> {

  public MyChildAdapter() {
    super(R.layout.item_my_child);
  }

  @Override
  protected void convert(BaseViewHolder helper, MyChildM item) {
    ImageView imgHead = helper.getView(R.id.img_head);
    MyGlide.loadCircleHeadImage(mContext,item.getImg(),imgHead);
    // The head image loads regardless. Name and company are cleared when info is null.
    if(item.getInfo()!=null){
      helper.setText(R.id.tv_name,item.getInfo().getRealname()); //姓名
      helper.setText(R.id.tv_company,item.getInfo().getCompany()); //公司
    }else{
      // BaseViewHolder setters return the holder, so the calls chain. Blanking both fields stops a
      // recycled row from keeping an earlier child's name and company.
      helper.setText(R.id.tv_name,"").setText(R.id.tv_company,"");
    }

  }
}
