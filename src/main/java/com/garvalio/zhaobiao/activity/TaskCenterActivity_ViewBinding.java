/*
 * Assigns each view field of a TaskCenterActivity from the view tree, and clears those fields
 * again on unbind. The constructor looks up fifteen ids under the source view, and each one must
 * exist and be a TextView. unbind sets the same fields to null and may run only once per binding.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public TaskCenterActivity_ViewBinding(TaskCenterActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or its view is not a TextView, and the description string names
    // the field in that error.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.btn_line_2 = Utils.findRequiredViewAsType(source, R.id.btn_line_2, "field 'btn_line_2'", TextView.class);
    target.txt_line_2 = Utils.findRequiredViewAsType(source, R.id.txt_line_2, "field 'txt_line_2'", TextView.class);
    target.btn_line_3 = Utils.findRequiredViewAsType(source, R.id.btn_line_3, "field 'btn_line_3'", TextView.class);
    target.txt_line_3 = Utils.findRequiredViewAsType(source, R.id.txt_line_3, "field 'txt_line_3'", TextView.class);
    target.btn_line_4 = Utils.findRequiredViewAsType(source, R.id.btn_line_4, "field 'btn_line_4'", TextView.class);
    target.txt_line_4 = Utils.findRequiredViewAsType(source, R.id.txt_line_4, "field 'txt_line_4'", TextView.class);
    target.btn_line_5 = Utils.findRequiredViewAsType(source, R.id.btn_line_5, "field 'btn_line_5'", TextView.class);
    target.txt_line_5 = Utils.findRequiredViewAsType(source, R.id.txt_line_5, "field 'txt_line_5'", TextView.class);
    target.txt_open = Utils.findRequiredViewAsType(source, R.id.txt_open, "field 'txt_open'", TextView.class);
    target.tyMoney1 = Utils.findRequiredViewAsType(source, R.id.ty_money_1, "field 'tyMoney1'", TextView.class);
    target.tyMoney2 = Utils.findRequiredViewAsType(source, R.id.ty_money_2, "field 'tyMoney2'", TextView.class);
    target.tyMoney3 = Utils.findRequiredViewAsType(source, R.id.ty_money_3, "field 'tyMoney3'", TextView.class);
    target.tyMoney4 = Utils.findRequiredViewAsType(source, R.id.ty_money_4, "field 'tyMoney4'", TextView.class);
    target.tyMoney5 = Utils.findRequiredViewAsType(source, R.id.ty_money_5, "field 'tyMoney5'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskCenterActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of quietly
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.btn_line_2 = null;
    target.txt_line_2 = null;
    target.btn_line_3 = null;
    target.txt_line_3 = null;
    target.btn_line_4 = null;
    target.txt_line_4 = null;
    target.btn_line_5 = null;
    target.txt_line_5 = null;
    target.txt_open = null;
    target.tyMoney1 = null;
    target.tyMoney2 = null;
    target.tyMoney3 = null;
    target.tyMoney4 = null;
    target.tyMoney5 = null;
  }
}
