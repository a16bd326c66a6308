/*
 * Looks up the recycler view, the refresh layout and the empty-result layout in a
 * SearchResult1Fragment's inflated view by resource id, and stores them in that fragment's fields.
 * unbind later nulls those fields and drops this binding's reference to the fragment.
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

public class SearchResult1Fragment_ViewBinding implements Unbinder {
  private SearchResult1Fragment target;

  @UiThread
  public SearchResult1Fragment_ViewBinding(SearchResult1Fragment target, View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the id is missing or the view
    // has another type, so a layout without any of these ids fails here, at bind time.
    target.reyView = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'reyView'", RecyclerView.class);
    target.swfView = Utils.findRequiredViewAsType(source, R.id.swf_view, "field 'swfView'", SmartRefreshLayout.class);
    target.rtlBack = Utils.findRequiredViewAsType(source, R.id.rtl_back, "field 'rtlBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResult1Fragment target = this.target;
    // A second unbind throws, because the first one already cleared target, so each binding must
    // be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reyView = null;
    target.swfView = null;
    target.rtlBack = null;
  }
}
