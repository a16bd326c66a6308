/*
 * Connects MemberActivity's thirteen annotated view fields to the views in its layout and releases
 * them again. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any root it is given. Each lookup is required, so a missing id or a view of the wrong
 * class fails at bind time, and the quoted field name appears in the message. unbind clears the
 * target before nulling every field, so a second call throws IllegalStateException.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.widget.MyWebView;

public class MemberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MemberActivity target;

  public MemberActivity_ViewBinding(MemberActivity target) {
    // The decor view is the root of the whole window, so the ids are found anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public MemberActivity_ViewBinding(MemberActivity target, View source) {
    this.target = target;

    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_chongzhi = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi, "field 'tv_chongzhi'", TextView.class);
    target.ll_person = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'll_person'", LinearLayout.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.ll_dingzhi = Utils.findRequiredViewAsType(source, R.id.ll_dingzhi, "field 'll_dingzhi'", LinearLayout.class);
    target.ll_xinxi = Utils.findRequiredViewAsType(source, R.id.ll_xinxi, "field 'll_xinxi'", LinearLayout.class);
    target.tv_xinxi = Utils.findRequiredViewAsType(source, R.id.tv_xinxi, "field 'tv_xinxi'", TextView.class);
    target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    // wv_guize is bound as MyWebView, so the layout must use that class or this lookup fails.
    target.WvGuize = Utils.findRequiredViewAsType(source, R.id.wv_guize, "field 'WvGuize'", MyWebView.class);
    target.ivFin = Utils.findRequiredViewAsType(source, R.id.iv_fin, "field 'ivFin'", ImageView.class);
    target.nemberText = Utils.findRequiredViewAsType(source, R.id.nember_text, "field 'nemberText'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_head = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_chongzhi = null;
    target.ll_person = null;
    target.ll_company = null;
    target.ll_dingzhi = null;
    target.ll_xinxi = null;
    target.tv_xinxi = null;
    target.tv_time_end = null;
    target.WvGuize = null;
    target.ivFin = null;
    target.nemberText = null;
  }
}
