/*
 * Binds BalanceActivity's RecyclerView field rey_view from a view tree and clears it again on
 * unbind. The one-argument constructor uses the window's decor view as that tree.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  public BalanceActivity_ViewBinding(BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivity_ViewBinding(BalanceActivity target, View source) {
    this.target = target;

    // The lookup is required, so a layout without rey_view fails here instead of leaving the field
    // null.
    target.rey_view = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'rey_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    // Target is cleared before the field, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rey_view = null;
  }
}
