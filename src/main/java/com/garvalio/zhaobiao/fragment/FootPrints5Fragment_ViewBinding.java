/*
 * Fills FootPrints5Fragment's rey_view and swf_view from the inflated layout by id and type;
 * unbind nulls them and the stored target, so a binding can be cleared only once.
 */
package com.garvalio.zhaobiao.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class FootPrints5Fragment_ViewBinding implements Unbinder {
  private FootPrints5Fragment target;

  @UiThread
  public FootPrints5Fragment_ViewBinding(FootPrints5Fragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing from source or the view found is
    // of another class.
    target.rey_view = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'rey_view'", RecyclerView.class);
    target.swf_view = Utils.findRequiredViewAsType(source, R.id.swf_view, "field 'swf_view'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootPrints5Fragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rey_view = null;
    target.swf_view = null;
  }
}
