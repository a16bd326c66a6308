/*
 * Connects the ten view fields of RegisterActivity to the views with matching ids in the layout,
 * and clears them again on unbind. The single-argument constructor searches the activity's whole
 * window. The two-argument form searches any given root view. unbind sets each field back to null
 * and may be called only once per binding.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.zhaobiao.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain every bound view.
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_y_code = Utils.findRequiredViewAsType(source, R.id.edt_y_code, "field 'edt_y_code'", EditText.class);
    target.btn_get_code = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btn_get_code'", ButtonBgUi.class);
    target.edt_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edt_pwd'", EditText.class);
    target.edt_yq_code = Utils.findRequiredViewAsType(source, R.id.edt_yq_code, "field 'edt_yq_code'", EditText.class);
    target.ck_box = Utils.findRequiredViewAsType(source, R.id.ck_box, "field 'ck_box'", CheckBox.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", ButtonBgUi.class);
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    target.btn_switch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btn_switch'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code running later must not touch them.
    target.edt_phone = null;
    target.edt_y_code = null;
    target.btn_get_code = null;
    target.edt_pwd = null;
    target.edt_yq_code = null;
    target.ck_box = null;
    target.tv_service = null;
    target.btn_register = null;
    target.ll_login = null;
    target.btn_switch = null;
  }
}
