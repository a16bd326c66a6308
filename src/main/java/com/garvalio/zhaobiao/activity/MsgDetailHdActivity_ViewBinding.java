/*
 * Looks up web_count as a WebView for MsgDetailHdActivity, using the decor view when no root is
 * given. The lookup is required, so a missing or wrongly typed view fails at bind time. unbind
 * clears target first, so calling it again throws IllegalStateException.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class MsgDetailHdActivity_ViewBinding implements Unbinder {
  private MsgDetailHdActivity target;

  public MsgDetailHdActivity_ViewBinding(MsgDetailHdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgDetailHdActivity_ViewBinding(MsgDetailHdActivity target, View source) {
    this.target = target;

    target.web_count = Utils.findRequiredViewAsType(source, R.id.web_count, "field 'web_count'", WebView.class);
  }

  @Override
  public void unbind() {
    MsgDetailHdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_count = null;
  }
}
