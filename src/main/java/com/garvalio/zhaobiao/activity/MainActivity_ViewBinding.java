/*
 * Connects MainActivity's five tab radio buttons, the radio group, the centre image and the count
 * label to its layout. The constructor looks up each id under a root view, by default the window's
 * decor view, casts it to the field's type and assigns it. unbind clears the fields again.
 * findRequiredViewAsType fails with the field's name when an id is missing or has the wrong type.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the search covers the whole window, so the content view must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rd_home = Utils.findRequiredViewAsType(source, R.id.rd_home, "field 'rd_home'", RadioButton.class);
    target.rd_member = Utils.findRequiredViewAsType(source, R.id.rd_member, "field 'rd_member'", RadioButton.class);
    target.rd_daily = Utils.findRequiredViewAsType(source, R.id.rd_daily, "field 'rd_daily'", RadioButton.class);
    target.rd_msg = Utils.findRequiredViewAsType(source, R.id.rd_msg, "field 'rd_msg'", RadioButton.class);
    target.rd_mime = Utils.findRequiredViewAsType(source, R.id.rd_mime, "field 'rd_mime'", RadioButton.class);
    target.rg_oper = Utils.findRequiredViewAsType(source, R.id.rg_oper, "field 'rg_oper'", RadioGroup.class);
    target.img_protruding = Utils.findRequiredViewAsType(source, R.id.img_protruding, "field 'img_protruding'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Only the first unbind succeeds: target is cleared before the fields, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rd_home = null;
    target.rd_member = null;
    target.rd_daily = null;
    target.rd_msg = null;
    target.rd_mime = null;
    target.rg_oper = null;
    target.img_protruding = null;
    target.tvNumber = null;
  }
}
