/*
 * Binds the six TextViews with ids tv_1 to tv_6 to the same-named fields of ComputerActivity and
 * releases them in unbind. Lookups throw during construction if an id is missing or is not a
 * TextView, and a second unbind throws because target is already null.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class ComputerActivity_ViewBinding implements Unbinder {
  private ComputerActivity target;

  /**
   * The one-argument form searches the whole activity window through its decor view.
   */
  public ComputerActivity_ViewBinding(ComputerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComputerActivity_ViewBinding(ComputerActivity target, View source) {
    // target is kept so unbind can reach the activity's fields and use its null state as the
    // already-unbound flag.
    this.target = target;

    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
  }

  @Override
  public void unbind() {
    ComputerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer holds these views after unbinding.
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;
  }
}
