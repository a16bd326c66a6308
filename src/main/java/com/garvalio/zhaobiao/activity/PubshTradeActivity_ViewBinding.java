/*
 * Copies each view from a layout into the matching PubshTradeActivity field, and clears those
 * fields again on unbind. The one-argument constructor uses the window's decor view as the root,
 * so the content view must already be set. The two-argument constructor looks up every id under
 * the given source. Utils.findRequiredViewAsType throws if an id is absent or the view is not of
 * the named class, and the message names the field, so a missing view fails during binding and not
 * later.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.zhaobiao.R;

public class PubshTradeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PubshTradeActivity target;

  public PubshTradeActivity_ViewBinding(PubshTradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup pairs one id with one field and its declared class. The RadioGroup fields and
   * their RadioButton fields are separate lookups, so a group and its buttons are bound
   * independently.
   */
  public PubshTradeActivity_ViewBinding(PubshTradeActivity target, View source) {
    this.target = target;

    // A view whose id matches but whose class does not fails here. For example, a plain Button at
    // R.id.btn_sure would throw, since ButtonBgUi is required.
    target.tv_zhaopin = Utils.findRequiredViewAsType(source, R.id.tv_zhaopin, "field 'tv_zhaopin'", TextView.class);
    target.tv_qiuzhi = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhi, "field 'tv_qiuzhi'", TextView.class);
    target.tv_line_1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tv_line_1'", TextView.class);
    target.tv_line_2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tv_line_2'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", EditText.class);
    target.tv_person_phone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tv_person_phone'", EditText.class);
    target.edt_title = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edt_title'", EditText.class);
    target.edt_gangwei = Utils.findRequiredViewAsType(source, R.id.edt_gangwei, "field 'edt_gangwei'", EditText.class);
    target.edt_area = Utils.findRequiredViewAsType(source, R.id.edt_area, "field 'edt_area'", EditText.class);
    target.edt_renzhi = Utils.findRequiredViewAsType(source, R.id.edt_renzhi, "field 'edt_renzhi'", EditText.class);
    target.edt_jianjie = Utils.findRequiredViewAsType(source, R.id.edt_jianjie, "field 'edt_jianjie'", EditText.class);
    target.rbtSure = Utils.findRequiredViewAsType(source, R.id.rbt_sure, "field 'rbtSure'", RadioButton.class);
    target.rbt_cancle = Utils.findRequiredViewAsType(source, R.id.rbt_cancle, "field 'rbt_cancle'", RadioButton.class);
    target.rg_all = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rg_all'", RadioGroup.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", ButtonBgUi.class);
    target.ll_zhaopin = Utils.findRequiredViewAsType(source, R.id.ll_zhaopin, "field 'll_zhaopin'", LinearLayout.class);
    target.tv_area_q = Utils.findRequiredViewAsType(source, R.id.tv_area_q, "field 'tv_area_q'", TextView.class);
    target.tv_person_name_q = Utils.findRequiredViewAsType(source, R.id.tv_person_name_q, "field 'tv_person_name_q'", EditText.class);
    target.tv_person_phone_q = Utils.findRequiredViewAsType(source, R.id.tv_person_phone_q, "field 'tv_person_phone_q'", EditText.class);
    target.edt_title_q = Utils.findRequiredViewAsType(source, R.id.edt_title_q, "field 'edt_title_q'", EditText.class);
    target.edt_person_q = Utils.findRequiredViewAsType(source, R.id.edt_person_q, "field 'edt_person_q'", EditText.class);
    target.rbt_sure_q = Utils.findRequiredViewAsType(source, R.id.rbt_sure_q, "field 'rbt_sure_q'", RadioButton.class);
    target.rbt_cancle_q = Utils.findRequiredViewAsType(source, R.id.rbt_cancle_q, "field 'rbt_cancle_q'", RadioButton.class);
    target.rg_all_q = Utils.findRequiredViewAsType(source, R.id.rg_all_q, "field 'rg_all_q'", RadioGroup.class);
    target.btn_sure_q = Utils.findRequiredViewAsType(source, R.id.btn_sure_q, "field 'btn_sure_q'", ButtonBgUi.class);
    target.ll_qiuzhi = Utils.findRequiredViewAsType(source, R.id.ll_qiuzhi, "field 'll_qiuzhi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PubshTradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_zhaopin = null;
    target.tv_qiuzhi = null;
    target.tv_line_1 = null;
    target.tv_line_2 = null;
    target.tv_area = null;
    target.tv_person_name = null;
    target.tv_person_phone = null;
    target.edt_title = null;
    target.edt_gangwei = null;
    target.edt_area = null;
    target.edt_renzhi = null;
    target.edt_jianjie = null;
    target.rbtSure = null;
    target.rbt_cancle = null;
    target.rg_all = null;
    target.btn_sure = null;
    target.ll_zhaopin = null;
    target.tv_area_q = null;
    target.tv_person_name_q = null;
    target.tv_person_phone_q = null;
    target.edt_title_q = null;
    target.edt_person_q = null;
    target.rbt_sure_q = null;
    target.rbt_cancle_q = null;
    target.rg_all_q = null;
    target.btn_sure_q = null;
    target.ll_qiuzhi = null;
  }
}
