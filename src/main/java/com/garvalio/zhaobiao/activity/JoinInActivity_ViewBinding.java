/*
 * Connects each @BindView field of JoinInActivity to its view in the layout and releases those
 * references again. The constructor looks up every id and assigns it to the matching field; unbind
 * sets the same 26 fields back to null. It can be used once: after unbind it keeps no activity,
 * and a second call fails.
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

/**
 * 我要合作
 */
public class JoinInActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which marks the binding as spent.
   */
  private JoinInActivity target;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the activity's whole
   * view tree.
   */
  public JoinInActivity_ViewBinding(JoinInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is absent from source or the view is not the requested
   * class, naming the quoted field in its message. Any layout change that drops or retypes one of
   * these views therefore fails at bind time instead of leaving a null field.
   */
  public JoinInActivity_ViewBinding(JoinInActivity target, View source) {
    this.target = target;

    target.tv_hezuo = Utils.findRequiredViewAsType(source, R.id.tv_hezuo, "field 'tv_hezuo'", TextView.class);
    target.tv_xuqiu = Utils.findRequiredViewAsType(source, R.id.tv_xuqiu, "field 'tv_xuqiu'", TextView.class);
    target.tv_line_1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tv_line_1'", TextView.class);
    target.tv_line_2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tv_line_2'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", EditText.class);
    target.tv_person_phone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tv_person_phone'", EditText.class);
    target.edt_title = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edt_title'", EditText.class);
    target.edt_detail = Utils.findRequiredViewAsType(source, R.id.edt_detail, "field 'edt_detail'", EditText.class);
    target.rbt_sure = Utils.findRequiredViewAsType(source, R.id.rbt_sure, "field 'rbt_sure'", RadioButton.class);
    target.rbt_cancle = Utils.findRequiredViewAsType(source, R.id.rbt_cancle, "field 'rbt_cancle'", RadioButton.class);
    target.rg_all = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rg_all'", RadioGroup.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", ButtonBgUi.class);
    target.ll_hezuo = Utils.findRequiredViewAsType(source, R.id.ll_hezuo, "field 'll_hezuo'", LinearLayout.class);
    target.tv_area_xq = Utils.findRequiredViewAsType(source, R.id.tv_area_xq, "field 'tv_area_xq'", TextView.class);
    target.tv_person_name_xq = Utils.findRequiredViewAsType(source, R.id.tv_person_name_xq, "field 'tv_person_name_xq'", EditText.class);
    target.tv_person_phone_xq = Utils.findRequiredViewAsType(source, R.id.tv_person_phone_xq, "field 'tv_person_phone_xq'", EditText.class);
    target.edt_title_xq = Utils.findRequiredViewAsType(source, R.id.edt_title_xq, "field 'edt_title_xq'", EditText.class);
    target.edt_name_xq = Utils.findRequiredViewAsType(source, R.id.edt_name_xq, "field 'edt_name_xq'", EditText.class);
    target.edt_desc_xq = Utils.findRequiredViewAsType(source, R.id.edt_desc_xq, "field 'edt_desc_xq'", EditText.class);
    target.edt_require_xq = Utils.findRequiredViewAsType(source, R.id.edt_require_xq, "field 'edt_require_xq'", EditText.class);
    target.rbt_sure_xq = Utils.findRequiredViewAsType(source, R.id.rbt_sure_xq, "field 'rbt_sure_xq'", RadioButton.class);
    target.rbt_cancle_xq = Utils.findRequiredViewAsType(source, R.id.rbt_cancle_xq, "field 'rbt_cancle_xq'", RadioButton.class);
    target.rg_all_xq = Utils.findRequiredViewAsType(source, R.id.rg_all_xq, "field 'rg_all_xq'", RadioGroup.class);
    target.btn_sure_xq = Utils.findRequiredViewAsType(source, R.id.btn_sure_xq, "field 'btn_sure_xq'", ButtonBgUi.class);
    target.ll_xunqiu = Utils.findRequiredViewAsType(source, R.id.ll_xunqiu, "field 'll_xunqiu'", LinearLayout.class);
  }

  /**
   * Clears target before nulling the fields, so a repeated call hits the check and throws
   * "Bindings already cleared." rather than running twice.
   */
  @Override
  public void unbind() {
    JoinInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds any of the bound views, and any use of these fields
    // will find null.
    target.tv_hezuo = null;
    target.tv_xuqiu = null;
    target.tv_line_1 = null;
    target.tv_line_2 = null;
    target.tv_area = null;
    target.tv_person_name = null;
    target.tv_person_phone = null;
    target.edt_title = null;
    target.edt_detail = null;
    target.rbt_sure = null;
    target.rbt_cancle = null;
    target.rg_all = null;
    target.btn_sure = null;
    target.ll_hezuo = null;
    target.tv_area_xq = null;
    target.tv_person_name_xq = null;
    target.tv_person_phone_xq = null;
    target.edt_title_xq = null;
    target.edt_name_xq = null;
    target.edt_desc_xq = null;
    target.edt_require_xq = null;
    target.rbt_sure_xq = null;
    target.rbt_cancle_xq = null;
    target.rg_all_xq = null;
    target.btn_sure_xq = null;
    target.ll_xunqiu = null;
  }
}
