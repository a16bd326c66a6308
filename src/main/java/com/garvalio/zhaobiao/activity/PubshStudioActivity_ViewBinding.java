/*
 * Fills each @BindView field of PubshStudioActivity by looking up its id under a root view and
 * casting it to the field's declared type, and clears the fields again on unbind. The one-argument
 * constructor uses the activity window's decor view as the root. unbind works once; a second call
 * throws.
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

public class PubshStudioActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the bindings as cleared.
   */
  private PubshStudioActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set.
   */
  public PubshStudioActivity_ViewBinding(PubshStudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PubshStudioActivity_ViewBinding(PubshStudioActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type. A layout change that drops or retypes a view therefore fails here, at bind
    // time, rather than later when the field is used.
    target.tv_tigong = Utils.findRequiredViewAsType(source, R.id.tv_tigong, "field 'tv_tigong'", TextView.class);
    target.tv_xuqiu = Utils.findRequiredViewAsType(source, R.id.tv_xuqiu, "field 'tv_xuqiu'", TextView.class);
    target.tv_line_1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tv_line_1'", TextView.class);
    target.tv_line_2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tv_line_2'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", EditText.class);
    target.tv_person_phone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tv_person_phone'", EditText.class);
    target.edt_title = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edt_title'", EditText.class);
    target.edt_tigong_type = Utils.findRequiredViewAsType(source, R.id.edt_tigong_type, "field 'edt_tigong_type'", EditText.class);
    target.edt_tigong_detail = Utils.findRequiredViewAsType(source, R.id.edt_tigong_detail, "field 'edt_tigong_detail'", EditText.class);
    target.rbt_sure = Utils.findRequiredViewAsType(source, R.id.rbt_sure, "field 'rbt_sure'", RadioButton.class);
    target.rbt_cancle = Utils.findRequiredViewAsType(source, R.id.rbt_cancle, "field 'rbt_cancle'", RadioButton.class);
    target.rg_all = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rg_all'", RadioGroup.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", ButtonBgUi.class);
    target.ll_tigong = Utils.findRequiredViewAsType(source, R.id.ll_tigong, "field 'll_tigong'", LinearLayout.class);
    target.tv_area_xq = Utils.findRequiredViewAsType(source, R.id.tv_area_xq, "field 'tv_area_xq'", TextView.class);
    target.tv_person_name_xq = Utils.findRequiredViewAsType(source, R.id.tv_person_name_xq, "field 'tv_person_name_xq'", EditText.class);
    target.tv_person_phone_xq = Utils.findRequiredViewAsType(source, R.id.tv_person_phone_xq, "field 'tv_person_phone_xq'", EditText.class);
    target.edt_title_xq = Utils.findRequiredViewAsType(source, R.id.edt_title_xq, "field 'edt_title_xq'", EditText.class);
    target.edt_type_xq = Utils.findRequiredViewAsType(source, R.id.edt_type_xq, "field 'edt_type_xq'", EditText.class);
    target.edt_detail_xq = Utils.findRequiredViewAsType(source, R.id.edt_detail_xq, "field 'edt_detail_xq'", EditText.class);
    target.rbt_sure_xq = Utils.findRequiredViewAsType(source, R.id.rbt_sure_xq, "field 'rbt_sure_xq'", RadioButton.class);
    target.rbt_cancle_xq = Utils.findRequiredViewAsType(source, R.id.rbt_cancle_xq, "field 'rbt_cancle_xq'", RadioButton.class);
    target.rg_all_xq = Utils.findRequiredViewAsType(source, R.id.rg_all_xq, "field 'rg_all_xq'", RadioGroup.class);
    target.btn_sure_xq = Utils.findRequiredViewAsType(source, R.id.btn_sure_xq, "field 'btn_sure_xq'", ButtonBgUi.class);
    target.ll_xuqiu = Utils.findRequiredViewAsType(source, R.id.ll_xuqiu, "field 'll_xuqiu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PubshStudioActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds its views, so any activity code that
    // runs after unbind sees these fields as null.
    target.tv_tigong = null;
    target.tv_xuqiu = null;
    target.tv_line_1 = null;
    target.tv_line_2 = null;
    target.tv_area = null;
    target.tv_person_name = null;
    target.tv_person_phone = null;
    target.edt_title = null;
    target.edt_tigong_type = null;
    target.edt_tigong_detail = null;
    target.rbt_sure = null;
    target.rbt_cancle = null;
    target.rg_all = null;
    target.btn_sure = null;
    target.ll_tigong = null;
    target.tv_area_xq = null;
    target.tv_person_name_xq = null;
    target.tv_person_phone_xq = null;
    target.edt_title_xq = null;
    target.edt_type_xq = null;
    target.edt_detail_xq = null;
    target.rbt_sure_xq = null;
    target.rbt_cancle_xq = null;
    target.rg_all_xq = null;
    target.btn_sure_xq = null;
    target.ll_xuqiu = null;
  }
}
