/*
 * Wires ComputerOneActivity's views. tv1 and tv2 serve both as bound fields and as click targets,
 * tv3, edt1 and edt2 are plain lookups, and btn_sure only forwards clicks. All three clicks go to
 * onViewClicked through debounced listeners. unbind clears the fields and listeners once and
 * throws if called again.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class ComputerOneActivity_ViewBinding implements Unbinder {
  private ComputerOneActivity target;

  /**
   * Held so unbind can detach this view's listener.
   */
  private View viewTv1;

  private View viewTv2;

  private View viewBtnSure;

  public ComputerOneActivity_ViewBinding(ComputerOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComputerOneActivity_ViewBinding(final ComputerOneActivity target, View source) {
    this.target = target;

    View view;
    // The single view found here is cast to TextView for the field and also receives the listener,
    // so tv_1 must be a TextView in the layout.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.edt1 = Utils.findRequiredViewAsType(source, R.id.edt_1, "field 'edt1'", EditText.class);
    target.edt2 = Utils.findRequiredViewAsType(source, R.id.edt_2, "field 'edt2'", EditText.class);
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
    ComputerOneActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its click handler must not run again.
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.edt1 = null;
    target.edt2 = null;

    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
