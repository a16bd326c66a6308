/*
 * Binds footprint entries into the activity_home_tab1_itme row layout that the home tab list also
 * uses. Each row shows the title, the see count with the time, and the type in btn_fu.
 */
package com.garvalio.zhaobiao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.bean.MyFootM1;

public class MyFootAdapter1 extends BaseQuickAdapter<MyFootM1,BaseViewHolder> {

  public MyFootAdapter1() {
    super(R.layout.activity_home_tab1_itme);
  }

  @Override
  protected void convert(BaseViewHolder helper, MyFootM1 datss) {
    // A row without info shows empty texts.
    if(datss.getInfo() == null){
      // All three texts are cleared so a recycled row shows nothing from its earlier item, and
      // binding stops there.
      helper.setText(R.id.tv_content,"").setText(R.id.tv_status,"").setText(R.id.btn_fu,"");
      return;
    }
    // A null title shows as empty text.
    if(datss.getInfo().getTitle() !=null){
      helper.setText(R.id.tv_content,""+datss.getInfo().getTitle());          //标题
    }else{
      helper.setText(R.id.tv_content,"");
    }
    // The see count and the time are joined with two spaces.
    helper.setText(R.id.tv_status,datss.getInfo().getSeeNum() + "  "+datss.getInfo().getTime());  //浏览次数 //时间
    helper.setText(R.id.btn_fu,datss.getInfo().getType());        // 形式
  }

}
