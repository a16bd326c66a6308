/*
 * Binds browsing footprint entries to item_my_foot rows. Each row shows the avatar, contact name,
 * company, title, industry tag and a line with the count, address and time. Two flags set through
 * setDatanumber choose the variant. isshow switches to detail text and gates the company on the
 * stored member type. see picks the see count instead of the browse count.
 */
package com.garvalio.zhaobiao.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.bean.MyFootM;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.garvalio.zhaobiao.utils.MyTextUtil;

public class MyFootAdapter extends BaseQuickAdapter<MyFootM,BaseViewHolder> {

  private boolean isshow;  //显示详情，非会员时公司名模糊处理
  /**
   * When true the count comes from seeNum, otherwise from browse.
   */
  private boolean see;

  public MyFootAdapter() {
    super(R.layout.item_my_foot);
  }

  @Override
  protected void convert(BaseViewHolder helper, MyFootM datss) {
    ImageView imgHead = helper.getView(R.id.my_head);
    MyGlide.loadCircleHeadImage(mContext,datss.getInfo().getAvatar(),imgHead);   //头像图片
    helper.setText(R.id.tv_my_name,datss.getInfo().getRname());      //联系人
    if(isshow){
      // Reads the member type stored under "type", using 0 when it is absent. Types 2 and 3 get
      // the company in plain text; every other type gets it through MyTextUtil.textBlurry.
      int type = (int)MySharedPreferences.get(mContext,"type",0);
      if(type==2){
        helper.setText(R.id.tv_my_company,datss.getInfo().getCompany());   //公司
      }else if(type==3){
        helper.setText(R.id.tv_my_company,datss.getInfo().getCompany());   //公司
      }else{
        TextView tv = helper.getView(R.id.tv_my_company);
        MyTextUtil.textBlurry(tv,datss.getInfo().getCompany());   //公司
      }
      // In detail mode the title line shows the detail text instead of the title.
      helper.setText(R.id.tv_title,datss.getInfo().getDetail());        // 标题
    }else{
      helper.setText(R.id.tv_my_company,datss.getInfo().getCompany());   //公司
      helper.setText(R.id.tv_title,datss.getInfo().getTitle());        // 标题
    }
    helper.setText(R.id.tv_sort,datss.getInfo().getCname());     //行业标签


    String browse = "";    //浏览次数
    if(see){
      browse = datss.getInfo().getSeeNum();
    }else{
      browse = datss.getInfo().getBrowse();
    }
    // Joins the count, one space, the address, two spaces, then the time.
    helper.setText(R.id.tv_num,browse+" "+datss.getAddr()+"  "+ datss.getInfo().getTime());   //浏览次数 地址 时间
  }


  /**
   * Call before binding; both flags apply only to rows bound after the call.
   */
  public void setDatanumber(boolean isshow, boolean see) {
    this.isshow = isshow;
    this.see = see;
  }
}
