/*
 * Ties SearchResult4Fragment's three view fields to views in the given root by id, and clears them
 * again. The constructor fills reyView, swfView and rtlBack, throwing if an id is absent or has
 * the wrong type. unbind nulls the same fields.
 */
package com.garvalio.zhaobiao.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResult4Fragment_ViewBinding implements Unbinder {
    private SearchResult4Fragment target;

    public SearchResult4Fragment_ViewBinding(SearchResult4Fragment target, View source) {
        this.target = target;

        target.reyView = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'reyView'", RecyclerView.class);
        target.swfView = Utils.findRequiredViewAsType(source, R.id.swf_view, "field 'swfView'", SmartRefreshLayout.class);
        target.rtlBack = Utils.findRequiredViewAsType(source, R.id.rtl_back, "field 'rtlBack'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SearchResult4Fragment target = this.target;
        // A second unbind finds target already null and throws, so each binding is released at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reyView = null;
        target.swfView = null;
        target.rtlBack = null;
    }
}
