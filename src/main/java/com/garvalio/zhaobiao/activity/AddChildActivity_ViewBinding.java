/*
 * Binds the nine view fields of AddChildActivity to their views by id and clears them on unbind.
 * Each lookup throws if its view is missing or has another type, and the message names the field.
 * So a layout that drops or changes the type of one of these ids fails as soon as binding runs,
 * not on first use.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.zhaobiao.R;

public class AddChildActivity_ViewBinding implements Unbinder {
  private AddChildActivity target;

  public AddChildActivity_ViewBinding(AddChildActivity target) {
    // The one-argument form searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AddChildActivity_ViewBinding(AddChildActivity target, View source) {
    this.target = target;

    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_wx_code = Utils.findRequiredViewAsType(source, R.id.edt_wx_code, "field 'edt_wx_code'", EditText.class);
    target.edt_zw = Utils.findRequiredViewAsType(source, R.id.edt_zw, "field 'edt_zw'", EditText.class);
    target.edt_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edt_pwd'", EditText.class);
    target.btn_switch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btn_switch'", ToggleButton.class);
    // The type passed must match the field's type: here it is the ButtonBgUi view class, not a
    // plain Button.
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", ButtonBgUi.class);
  }

  @Override
  public void unbind() {
    AddChildActivity target = this.target;
    // A second unbind throws. The target is cleared first, so the binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views.
    target.ll_head = null;
    target.img_head = null;
    target.edt_name = null;
    target.edt_phone = null;
    target.edt_wx_code = null;
    target.edt_zw = null;
    target.edt_pwd = null;
    target.btn_switch = null;
    target.btn_sure = null;
  }
}
