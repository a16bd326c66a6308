/*
 * Fills OpinionActivity's image grid, submit button and feedback text fields from the views with
 * those ids, and sets them back to null on unbind. The one-argument form searches the activity's
 * decor view, and each lookup throws if the view is missing or of another class.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.zhaobiao.R;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  public OpinionActivity_ViewBinding(OpinionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpinionActivity_ViewBinding(OpinionActivity target, View source) {
    this.target = target;

    target.rey_view = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'rey_view'", RecyclerView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", ButtonBgUi.class);
    target.edt_opinion = Utils.findRequiredViewAsType(source, R.id.edt_opinion, "field 'edt_opinion'", EditText.class);
  }

  @Override
  public void unbind() {
    OpinionActivity target = this.target;
    // target becomes null after the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rey_view = null;
    target.btn_sure = null;
    target.edt_opinion = null;
  }
}
