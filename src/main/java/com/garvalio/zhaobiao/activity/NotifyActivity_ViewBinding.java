/*
 * Connects NotifyActivity's list and refresh-layout fields to the views with matching ids and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view.
 * unbind works once; a second call throws.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class NotifyActivity_ViewBinding implements Unbinder {
  private NotifyActivity target;

  public NotifyActivity_ViewBinding(NotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotifyActivity_ViewBinding(NotifyActivity target, View source) {
    this.target = target;

    // Throws with a message naming the field when the id is missing or the view has another type.
    target.rey_view = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'rey_view'", RecyclerView.class);
    target.swf_view = Utils.findRequiredViewAsType(source, R.id.swf_view, "field 'swf_view'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rey_view = null;
    target.swf_view = null;
  }
}
