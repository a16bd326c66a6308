/*
 * Binds the four TextView rows of SortChooseActivity's layout to its fields by id, searching under
 * the window decor view or a given root, and nulls them all on unbind.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class SortChooseActivity_ViewBinding implements Unbinder {
  private SortChooseActivity target;

  @UiThread
  public SortChooseActivity_ViewBinding(SortChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortChooseActivity_ViewBinding(SortChooseActivity target, View source) {
    this.target = target;

    // Throws if a row id is missing or is not a TextView, so the layout and these four ids must
    // stay in step.
    target.tv_tb = Utils.findRequiredViewAsType(source, R.id.tv_tb, "field 'tv_tb'", TextView.class);
    target.tv_hy = Utils.findRequiredViewAsType(source, R.id.tv_hy, "field 'tv_hy'", TextView.class);
    target.tv_zy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tv_zy'", TextView.class);
    target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortChooseActivity target = this.target;
    // unbind may run once; after it the target reference is gone and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tb = null;
    target.tv_hy = null;
    target.tv_zy = null;
    target.tv_zs = null;
  }
}
