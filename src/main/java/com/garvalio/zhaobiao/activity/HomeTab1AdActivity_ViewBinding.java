/*
 * Binds the single web view with id web_count into HomeTab1AdActivity.webCount and clears it again
 * on unbind.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.widget.MyWebView;

public class HomeTab1AdActivity_ViewBinding implements Unbinder {
  private HomeTab1AdActivity target;

  /**
   * Searches the window's decor view, so the content view must be set before this runs.
   */
  public HomeTab1AdActivity_ViewBinding(HomeTab1AdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeTab1AdActivity_ViewBinding(HomeTab1AdActivity target, View source) {
    this.target = target;

    target.webCount = Utils.findRequiredViewAsType(source, R.id.web_count, "field 'webCount'", MyWebView.class);
  }

  @Override
  public void unbind() {
    HomeTab1AdActivity target = this.target;
    // target is nulled first, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webCount = null;
  }
}
