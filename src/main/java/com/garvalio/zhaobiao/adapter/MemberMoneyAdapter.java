/*
 * Binds membership price options to item_member_money rows with a title and a price. The row
 * background marks whether the option is the one currently checked.
 */
package com.garvalio.zhaobiao.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.bean.MemberM;

public class MemberMoneyAdapter extends BaseQuickAdapter<MemberM.MemberBean,BaseViewHolder> {

  public MemberMoneyAdapter() {
    super(R.layout.item_member_money);
  }

  @Override
  protected void convert(BaseViewHolder helper, MemberM.MemberBean item) {
    LinearLayout llOut = helper.getView(R.id.ll_out);
    helper.setText(R.id.tv_title,item.getTitle());
    helper.setText(R.id.tv_money,item.getMoney());

    // Only the exact string "0" picks bg_money_0. Any other value, null included, picks
    // bg_money_1, because equals is called on the constant.
    if("0".equals(item.getIsCheck())){
      llOut.setBackground(mContext.getDrawable(R.drawable.bg_money_0));
    }else{
      llOut.setBackground(mContext.getDrawable(R.drawable.bg_money_1));
    }
  }
}
