/*
 * Binds the sub-account screen's list and add button by id from the window's decor view or a given
 * root view, and nulls both on unbind. A missing view or one of the wrong type stops binding at
 * once.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.zhaobiao.R;

public class MyChildActivity_ViewBinding implements Unbinder {
  private MyChildActivity target;

  public MyChildActivity_ViewBinding(MyChildActivity target) {
    // The decor view is only usable as a root once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public MyChildActivity_ViewBinding(MyChildActivity target, View source) {
    this.target = target;

    target.rey_view = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'rey_view'", RecyclerView.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", ButtonBgUi.class);
  }

  @Override
  public void unbind() {
    MyChildActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rey_view = null;
    target.btn_add = null;
  }
}
