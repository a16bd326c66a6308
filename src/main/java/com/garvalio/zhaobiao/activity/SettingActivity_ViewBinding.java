/*
 * Binds SettingActivity's seven clickable views to its fields by id: six TextView rows and the
 * exit button, which is a ButtonBgUi. The one-argument constructor searches the window decor view,
 * and the two-argument one searches a given root. unbind clears every field once, and a second
 * call throws.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.zhaobiao.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's class differs from the one named, so
    // the field types must match activity_setting.
    target.tv_set_pwd = Utils.findRequiredViewAsType(source, R.id.tv_set_pwd, "field 'tv_set_pwd'", TextView.class);
    target.tv_set_phone = Utils.findRequiredViewAsType(source, R.id.tv_set_phone, "field 'tv_set_phone'", TextView.class);
    target.tv_set_wx = Utils.findRequiredViewAsType(source, R.id.tv_set_wx, "field 'tv_set_wx'", TextView.class);
    target.tv_set_about = Utils.findRequiredViewAsType(source, R.id.tv_set_about, "field 'tv_set_about'", TextView.class);
    target.tv_set_service = Utils.findRequiredViewAsType(source, R.id.tv_set_service, "field 'tv_set_service'", TextView.class);
    target.tv_set_version = Utils.findRequiredViewAsType(source, R.id.tv_set_version, "field 'tv_set_version'", TextView.class);
    // The exit button is bound as ButtonBgUi, not a plain Button; changing its type in the layout
    // needs this class changed too.
    target.btn_exit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btn_exit'", ButtonBgUi.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a double unbind; this.target is nulled right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_set_pwd = null;
    target.tv_set_phone = null;
    target.tv_set_wx = null;
    target.tv_set_about = null;
    target.tv_set_service = null;
    target.tv_set_version = null;
    target.btn_exit = null;
  }
}
