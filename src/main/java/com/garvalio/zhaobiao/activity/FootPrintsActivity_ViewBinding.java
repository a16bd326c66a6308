/*
 * Looks up FootPrintsActivity's tab strip and view pager by id and assigns them to its fields;
 * unbind clears them once and throws if called again.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvalio.zhaobiao.R;

public class FootPrintsActivity_ViewBinding implements Unbinder {
  private FootPrintsActivity target;

  public FootPrintsActivity_ViewBinding(FootPrintsActivity target) {
    // Uses the window's decor view as the lookup root for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public FootPrintsActivity_ViewBinding(FootPrintsActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.vp_view_page, "field 'mViewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FootPrintsActivity target = this.target;
    // Prevents a second unbind, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPage = null;
  }
}
