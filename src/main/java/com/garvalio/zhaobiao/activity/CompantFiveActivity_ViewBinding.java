/*
 * Wires CompantFiveActivity's views and click handling. The constructor looks up six fields by id
 * and fails at once if one is missing or has the wrong type. It also attaches a debouncing
 * listener that forwards to onViewClicked on tv_0 and three buttons, keeping each clicked view so
 * unbind can detach it. unbind nulls the fields, removes the listeners and can run only once per
 * binding.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class CompantFiveActivity_ViewBinding implements Unbinder {
  private CompantFiveActivity target;

  /**
   * Views that received a click listener, held only so unbind can clear those listeners.
   */
  private View tv0ClickView;
  private View btnChoose1View;
  private View btnChoose3View;
  private View btnSureView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public CompantFiveActivity_ViewBinding(CompantFiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompantFiveActivity_ViewBinding(final CompantFiveActivity target, View source) {
    this.target = target;

    View view;
    // tv_0 is both a bound field and a click source, so it is found once as a plain View and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_0, "field 'tv0' and method 'onViewClicked'");
    target.tv0 = Utils.castView(view, R.id.tv_0, "field 'tv0'", TextView.class);
    tv0ClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been passed
    // on, which keeps a quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", EditText.class);
    target.edt2 = Utils.findRequiredViewAsType(source, R.id.edt_2, "field 'edt2'", EditText.class);
    target.edt4 = Utils.findRequiredViewAsType(source, R.id.edt_4, "field 'edt4'", EditText.class);
    target.edt5 = Utils.findRequiredViewAsType(source, R.id.edt_5, "field 'edt5'", EditText.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    // The choose and confirm buttons have no field in the activity, so only their listener and a
    // handle for unbind are kept.
    view = Utils.findRequiredView(source, R.id.btn_choose_1, "method 'onViewClicked'");
    btnChoose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_3, "method 'onViewClicked'");
    btnChoose3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompantFiveActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv0 = null;
    target.tv2 = null;
    target.edt2 = null;
    target.edt4 = null;
    target.edt5 = null;
    target.tv3 = null;

    // Listeners are removed as well as the references dropped, so these views no longer call back
    // into the released activity.
    tv0ClickView.setOnClickListener(null);
    tv0ClickView = null;
    btnChoose1View.setOnClickListener(null);
    btnChoose1View = null;
    btnChoose3View.setOnClickListener(null);
    btnChoose3View = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
