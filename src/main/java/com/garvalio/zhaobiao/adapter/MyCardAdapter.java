/*
 * Binds cooperation entries to item_my_collect rows: the title, the type as the industry tag, the
 * browse count with the city, and the sec field as the time.
 */
package com.garvalio.zhaobiao.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.bean.HeZuoM;

public class MyCardAdapter extends BaseQuickAdapter<HeZuoM.getHeZuoM,BaseViewHolder> {

  public MyCardAdapter() {
    super(R.layout.item_my_collect);
  }

  @Override
  protected void convert(BaseViewHolder helper, HeZuoM.getHeZuoM datss) {
    TextView tvTitle = helper.getView(R.id.tv_title_1);
    TextView tvSort = helper.getView(R.id.tv_sort);
    TextView tvNum = helper.getView(R.id.tv_num);
    TextView tvTime = helper.getView(R.id.tv_time);

    tvTitle.setText(datss.getTitle());  // 标题
    tvSort.setText(datss.getType());   //行业标签
    // The browse count and city are joined with two spaces into one text view.
    tvNum.setText(datss.getBrowse()  + "  " +datss.getCity());  //浏览次数  区域

    tvTime.setText(datss.getSec()); //时间
  }
}
