/*
 * Binds the recycler view, the refresh layout and the empty-result layout of a
 * SearchResult3Fragment by resource id into its fields. unbind nulls those fields and releases the
 * fragment reference.
 */
package com.garvalio.zhaobiao.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResult3Fragment_ViewBinding implements Unbinder {
  private SearchResult3Fragment target;

  @UiThread
  public SearchResult3Fragment_ViewBinding(SearchResult3Fragment target, View source) {
    this.target = target;

    // The quoted name appears only in the error for a missing or wrongly typed view, so a layout
    // mismatch fails at bind time.
    target.reyView = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'reyView'", RecyclerView.class);
    target.swfView = Utils.findRequiredViewAsType(source, R.id.swf_view, "field 'swfView'", SmartRefreshLayout.class);
    target.rtlBack = Utils.findRequiredViewAsType(source, R.id.rtl_back, "field 'rtlBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResult3Fragment target = this.target;
    // The first unbind clears target, so a second call throws; each binding supports exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reyView = null;
    target.swfView = null;
    target.rtlBack = null;
  }
}
