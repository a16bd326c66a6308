/*
 * Binds MyCompanyVipActivity's plan list, open button and privilege grid from its layout, and
 * releases them in unbind. The single-argument constructor searches the activity's decor view. A
 * missing or mistyped view throws during construction.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class MyCompanyVipActivity_ViewBinding implements Unbinder {
  private MyCompanyVipActivity target;

  public MyCompanyVipActivity_ViewBinding(MyCompanyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCompanyVipActivity_ViewBinding(MyCompanyVipActivity target, View source) {
    this.target = target;

    target.rey_view = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'rey_view'", RecyclerView.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
    // The grid's id is mgv_list, but the field it fills is mgvList, and the error text names the
    // field.
    target.mgvList = Utils.findRequiredViewAsType(source, R.id.mgv_list, "field 'mgvList'", GridView.class);
  }

  @Override
  public void unbind() {
    MyCompanyVipActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rey_view = null;
    target.tv_open = null;
    target.mgvList = null;
  }
}
