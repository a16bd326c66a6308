/*
 * Connects each view field of RechargeActivity to the view with the matching id, and sets them all
 * back to null on unbind. One binding object holds one target until unbind.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.widget.MyWebView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // With no explicit root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must hold
    // all eight views.
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.edt_money = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edt_money'", EditText.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.rbt_wx = Utils.findRequiredViewAsType(source, R.id.rbt_wx, "field 'rbt_wx'", RadioButton.class);
    target.rbt_zfb = Utils.findRequiredViewAsType(source, R.id.rbt_zfb, "field 'rbt_zfb'", RadioButton.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", ButtonBgUi.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.wvGuize = Utils.findRequiredViewAsType(source, R.id.wv_guize, "field 'wvGuize'", MyWebView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // unbind works once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total_money = null;
    target.edt_money = null;
    target.tv_money = null;
    target.rbt_wx = null;
    target.rbt_zfb = null;
    target.btn_sure = null;
    target.tv_tel = null;
    target.wvGuize = null;
  }
}
