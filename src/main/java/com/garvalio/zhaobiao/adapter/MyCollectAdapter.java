/*
 * Binds collected items to item_my_collect rows. The host first picks a data kind with
 * setDataNumber, which decides which info fields fill the title and the count. Each row then shows
 * that count, the address and the time on one line, plus the category name.
 */
package com.garvalio.zhaobiao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.bean.MyCllectM;

public class MyCollectAdapter extends BaseQuickAdapter<MyCllectM,BaseViewHolder> {

  /**
   * Selects the field mapping used in convert; it is 0 until setDataNumber is called.
   */
  private int number;

  public MyCollectAdapter() {
    super(R.layout.item_my_collect);
  }

  @Override
  protected void convert(BaseViewHolder helper, MyCllectM datss) {
    String browse = "";
    // Kinds 1–3 use the browse count and title, kind 4 uses the see count and title, and kind 5
    // uses the see count and real name. Any other value leaves the count empty and the title
    // unset.
    switch (number){
      case 1:
      case 2:
      case 3:
        browse = datss.getInfo().getBrowse();  //浏览次数
        helper.setText(R.id.tv_title_1,datss.getInfo().getTitle());
        break;
      case 4:
        browse = datss.getInfo().getSeeNum();
        helper.setText(R.id.tv_title_1,datss.getInfo().getTitle());
        break;
      case 5:
        browse = datss.getInfo().getSeeNum();
        helper.setText(R.id.tv_title_1,datss.getInfo().getRealname());
        break;
    }


    // A null address shows 全国 (nationwide).
    String addr = "全国";
    if(datss.getAddr() != null){
      addr = datss.getAddr();
    }
    helper.setText(R.id.tv_time, browse + "  "+addr+"  " + datss.getInfo().getTime());
    helper.setText(R.id.tv_sort,datss.getInfo().getCname()); //分类
  }

  /**
   * Call before binding; rows already on screen keep their old mapping until they are bound again.
   */
  public void setDataNumber(int number) {
    this.number = number;
  }
}
