/*
 * Binds the eight views of ChangePwdActivity's layout to the activity's fields and later releases
 * them. Each lookup goes through Utils.findRequiredViewAsType, which throws if the id is absent or
 * the view has another type, so a layout mismatch shows up at bind time rather than at first use.
 * unbind clears every field and refuses a second call.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.zhaobiao.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * The single-argument form searches the whole window, using its decor view as the root of every
   * lookup.
   */
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    this.target = target;

    // The string argument only names the field in the error thrown when the lookup fails.
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_ycode = Utils.findRequiredViewAsType(source, R.id.edt_ycode, "field 'edt_ycode'", EditText.class);
    target.btn_get_code = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btn_get_code'", ButtonBgUi.class);
    target.edt_pwd_old = Utils.findRequiredViewAsType(source, R.id.edt_pwd_old, "field 'edt_pwd_old'", EditText.class);
    target.btn_switch_old = Utils.findRequiredViewAsType(source, R.id.btn_switch_old, "field 'btn_switch_old'", ToggleButton.class);
    target.edt_pwd_new = Utils.findRequiredViewAsType(source, R.id.edt_pwd_new, "field 'edt_pwd_new'", EditText.class);
    target.btn_switch_new = Utils.findRequiredViewAsType(source, R.id.btn_switch_new, "field 'btn_switch_new'", ToggleButton.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", ButtonBgUi.class);
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // target doubles as the already-unbound flag: it is nulled before the fields are cleared, so a
    // repeated call finds it null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone = null;
    target.edt_ycode = null;
    target.btn_get_code = null;
    target.edt_pwd_old = null;
    target.btn_switch_old = null;
    target.edt_pwd_new = null;
    target.btn_switch_new = null;
    target.btn_sure = null;
  }
}
