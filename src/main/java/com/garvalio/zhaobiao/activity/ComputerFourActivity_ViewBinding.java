/*
 * Wires ComputerFourActivity's views. It looks up five edit fields and tv3 by id, and routes the
 * three choose buttons and the sure button to the activity's onViewClicked through debounced
 * listeners. Each lookup is required, so a missing id fails while the binding is being
 * constructed. unbind reverses this exactly once; the clicked views are kept in fields so their
 * listeners can be removed there.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class ComputerFourActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ComputerFourActivity target;

  /**
   * Kept only so unbind can detach this button's listener.
   */
  private View viewBtnChoose1;

  private View viewBtnChoose2;

  private View viewBtnChoose3;

  private View viewBtnSure;

  public ComputerFourActivity_ViewBinding(ComputerFourActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ComputerFourActivity_ViewBinding(final ComputerFourActivity target, View source) {
    this.target = target;

    View view;
    target.edt1 = Utils.findRequiredViewAsType(source, R.id.edt_1, "field 'edt1'", EditText.class);
    target.edt2 = Utils.findRequiredViewAsType(source, R.id.edt_2, "field 'edt2'", EditText.class);
    target.edt3 = Utils.findRequiredViewAsType(source, R.id.edt_3, "field 'edt3'", EditText.class);
    target.edt4 = Utils.findRequiredViewAsType(source, R.id.edt_4, "field 'edt4'", EditText.class);
    target.edt5 = Utils.findRequiredViewAsType(source, R.id.edt_5, "field 'edt5'", EditText.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_1, "method 'onViewClicked'");
    viewBtnChoose1 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_2, "method 'onViewClicked'");
    viewBtnChoose2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_3, "method 'onViewClicked'");
    viewBtnChoose3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ComputerFourActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so onViewClicked must not run on it again.
    target.edt1 = null;
    target.edt2 = null;
    target.edt3 = null;
    target.edt4 = null;
    target.edt5 = null;
    target.tv3 = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the target.
    viewBtnChoose1.setOnClickListener(null);
    viewBtnChoose1 = null;
    viewBtnChoose2.setOnClickListener(null);
    viewBtnChoose2 = null;
    viewBtnChoose3.setOnClickListener(null);
    viewBtnChoose3 = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
