/*
 * Binds the four views of ChangePhoneActivity to its fields and sets them back to null on unbind.
 * Each lookup is required, so a layout missing one of the ids fails at bind time rather than
 * leaving a null field. Target is cleared first, so a second unbind throws.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.zhaobiao.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
    this.target = target;

    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_ycode = Utils.findRequiredViewAsType(source, R.id.edt_ycode, "field 'edt_ycode'", EditText.class);
    target.btn_get_code = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btn_get_code'", ButtonBgUi.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", ButtonBgUi.class);
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone = null;
    target.edt_ycode = null;
    target.btn_get_code = null;
    target.btn_sure = null;
  }
}
