/*
 * Binds friend entries to item_my_friend rows with a round head image, the friend's real name and
 * the time the friend was added.
 */
package com.garvalio.zhaobiao.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.bean.MyFriendListM;

public class MyFriendListAdapter extends BaseQuickAdapter<MyFriendListM.getMyFriend,BaseViewHolder> {

  public MyFriendListAdapter() {
    super(R.layout.item_my_friend);
  }

  @Override
  protected void convert(BaseViewHolder helper, MyFriendListM.getMyFriend mydata) {
    ImageView imgHead = helper.getView(R.id.img_head);
    TextView tvName = helper.getView(R.id.tv_name);
    TextView tvAddTime = helper.getView(R.id.tv_add_time);

    //图片加载
    MyGlide.loadCircleImage(helper.itemView.getContext(),mydata.getImg(),imgHead);

    // Name and add time are set on the cached TextViews directly instead of through the holder's
    // setText.
    tvName.setText(mydata.getRealname());  //姓名
    tvAddTime.setText(mydata.getCreateTime());  //添加时间


  }
}
