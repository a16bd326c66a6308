/*
 * Connects ComputerThreeActivity to its layout. The constructor looks up the six views by id and
 * assigns them to the activity's fields, then gives each of the four buttons a debouncing click
 * listener that forwards to onViewClicked. The button references are kept only so that unbind can
 * detach their listeners. unbind clears the target, every assigned field and every listener, and
 * it can succeed once per instance.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class ComputerThreeActivity_ViewBinding implements Unbinder {
  private ComputerThreeActivity target;

  private View btnChoose1View;
  private View btnChoose2View;
  private View btnChoose3View;
  private View btnSureView;

  public ComputerThreeActivity_ViewBinding(ComputerThreeActivity target) {
    // The one-argument form searches the activity window's decor view, so the layout must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ComputerThreeActivity_ViewBinding(final ComputerThreeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view is not of the given class; the
    // string names the field in the error message.
    target.edt1 = Utils.findRequiredViewAsType(source, R.id.edt_1, "field 'edt1'", EditText.class);
    target.edt2 = Utils.findRequiredViewAsType(source, R.id.edt_2, "field 'edt2'", EditText.class);
    target.edt3 = Utils.findRequiredViewAsType(source, R.id.edt_3, "field 'edt3'", EditText.class);
    target.edt4 = Utils.findRequiredViewAsType(source, R.id.edt_4, "field 'edt4'", EditText.class);
    target.edt5 = Utils.findRequiredViewAsType(source, R.id.edt_5, "field 'edt5'", EditText.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_1, "method 'onViewClicked'");
    btnChoose1View = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, so a double tap
    // opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_2, "method 'onViewClicked'");
    btnChoose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_3, "method 'onViewClicked'");
    btnChoose3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ComputerThreeActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt1 = null;
    target.edt2 = null;
    target.edt3 = null;
    target.edt4 = null;
    target.edt5 = null;
    target.tv3 = null;

    // Detaching the listeners removes the views' references to the anonymous classes that hold
    // target.
    btnChoose1View.setOnClickListener(null);
    btnChoose1View = null;
    btnChoose2View.setOnClickListener(null);
    btnChoose2View = null;
    btnChoose3View.setOnClickListener(null);
    btnChoose3View = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
