/*
 * Binds the activity's WebView field to the view with id web_count, found in the window's decor
 * view or a given root view, and clears that field again on unbind. Binding fails fast if the view
 * is missing or is not a WebView.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class MsgDetailPtActivity_ViewBinding implements Unbinder {
  private MsgDetailPtActivity target;

  public MsgDetailPtActivity_ViewBinding(MsgDetailPtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgDetailPtActivity_ViewBinding(MsgDetailPtActivity target, View source) {
    this.target = target;

    target.web_count = Utils.findRequiredViewAsType(source, R.id.web_count, "field 'web_count'", WebView.class);
  }

  @Override
  public void unbind() {
    MsgDetailPtActivity target = this.target;
    // Each binding unbinds only once, since target is nulled next and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_count = null;
  }
}
