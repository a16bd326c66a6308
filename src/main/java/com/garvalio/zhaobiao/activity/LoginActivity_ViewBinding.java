/*
 * Connects LoginActivity's seven view fields to its layout: the constructor looks up each id under
 * a root view, by default the window's decor view, casts it to the field's type and assigns it;
 * unbind clears the fields again. findRequiredViewAsType fails when an id is missing or has the
 * wrong view type, and names the field in its message.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.zhaobiao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the search covers the whole window, so the layout must already be set on
    // the activity before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edt_pwd'", EditText.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", ButtonBgUi.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", TextView.class);
    target.btn_switch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btn_switch'", ToggleButton.class);
    target.img_wx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'img_wx'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding works only once: target is cleared before the fields, so a second call throws
    // instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone = null;
    target.edt_pwd = null;
    target.btn_login = null;
    target.tv_register = null;
    target.tv_pwd = null;
    target.btn_switch = null;
    target.img_wx = null;
  }
}
