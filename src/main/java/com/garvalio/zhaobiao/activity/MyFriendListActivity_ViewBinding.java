/*
 * Binds MyFriendListActivity's RecyclerView and SmartRefreshLayout from its layout and nulls them
 * in unbind. A missing id or wrong view class throws while the binding is constructed.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFriendListActivity_ViewBinding implements Unbinder {
  private MyFriendListActivity target;

  public MyFriendListActivity_ViewBinding(MyFriendListActivity target) {
    // Searches the whole window content through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyFriendListActivity_ViewBinding(MyFriendListActivity target, View source) {
    this.target = target;

    target.rey_view = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'rey_view'", RecyclerView.class);
    target.swfView = Utils.findRequiredViewAsType(source, R.id.swf_view, "field 'swfView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFriendListActivity target = this.target;
    // Nulling target before the fields makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rey_view = null;
    target.swfView = null;
  }
}
