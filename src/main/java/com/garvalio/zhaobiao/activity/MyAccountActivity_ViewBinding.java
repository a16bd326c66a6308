/*
 * Binds the six TextViews of the account screen by id from the window's decor view, or from a
 * given root view, and nulls them again on unbind. A missing view or a view of the wrong type
 * stops binding at once.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * Uses the decor view as the search root, so the content view must already be set when this
   * constructor runs.
   */
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_fenxiao = Utils.findRequiredViewAsType(source, R.id.tv_fenxiao, "field 'tv_fenxiao'", TextView.class);
    target.tv_pingtai = Utils.findRequiredViewAsType(source, R.id.tv_pingtai, "field 'tv_pingtai'", TextView.class);
    target.tv_chongzhi = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi, "field 'tv_chongzhi'", TextView.class);
    target.tv_detail_yue = Utils.findRequiredViewAsType(source, R.id.tv_detail_yue, "field 'tv_detail_yue'", TextView.class);
    target.tv_detail_yongjin = Utils.findRequiredViewAsType(source, R.id.tv_detail_yongjin, "field 'tv_detail_yongjin'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's view references.
    target.tv_money = null;
    target.tv_fenxiao = null;
    target.tv_pingtai = null;
    target.tv_chongzhi = null;
    target.tv_detail_yue = null;
    target.tv_detail_yongjin = null;
  }
}
