/*
 * Binds the card screen's views by id from the window's decor view or a given root view, and wires
 * the company row's click to onViewClicked through a debouncing listener. Each field lookup fails
 * fast if the view is missing or has the wrong type. unbind clears every field, removes the click
 * listener and drops the view reference, and it can run only once per binding.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.google.android.material.tabs.TabLayout;
import com.garvalio.zhaobiao.R;

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  /**
   * Keeps the clicked row so that unbind can remove its listener; the name comes from the resource
   * id value.
   */
  private View view7f08019c;

  public MyCardActivity_ViewBinding(MyCardActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
    this.target = target;

    View view;
    target.img_my_head = Utils.findRequiredViewAsType(source, R.id.img_my_head, "field 'img_my_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_my_company = Utils.findRequiredViewAsType(source, R.id.tv_my_company, "field 'tv_my_company'", TextView.class);
    target.tv_my_company_2 = Utils.findRequiredViewAsType(source, R.id.tv_my_company_2, "field 'tv_my_company_2'", TextView.class);
    target.img_cpmpany = Utils.findRequiredViewAsType(source, R.id.img_cpmpany, "field 'img_cpmpany'", ImageView.class);
    target.rey_view = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'rey_view'", RecyclerView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", ButtonBgUi.class);
    target.ll_palce = Utils.findRequiredViewAsType(source, R.id.ll_palce, "field 'll_palce'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.swfView = Utils.findRequiredViewAsType(source, R.id.swf_view, "field 'swfView'", SwipeRefreshLayout.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    // The row only needs a click handler, not a field, so it is looked up untyped. The message
    // names the method for the error text.
    view = Utils.findRequiredView(source, R.id.lin_top_company, "method 'onViewClicked'");
    view7f08019c = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyCardActivity target = this.target;
    // unbind may run only once, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_my_head = null;
    target.tv_name = null;
    target.tv_detail = null;
    target.tv_my_company = null;
    target.tv_my_company_2 = null;
    target.img_cpmpany = null;
    target.rey_view = null;
    target.btn_sure = null;
    target.ll_palce = null;
    target.tabLayout = null;
    target.swfView = null;
    target.ivName = null;

    // Removing the listener releases the captured activity held by the anonymous class.
    view7f08019c.setOnClickListener(null);
    view7f08019c = null;
  }
}
