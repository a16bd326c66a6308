/*
 * Binds the layout views of HomeTab4Activity to its fields by id and attaches click listeners to
 * the four region shortcut views that forward to onViewClicked. unbind undoes both. The
 * constructor fills the fields, and unbind then clears them.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.widget.MyRecyclerView;

public class HomeTab4Activity_ViewBinding implements Unbinder {
  private HomeTab4Activity target;

  private View llBeijingView;
  private View llShanghaiView;
  private View llGuangzhouView;
  private View llShenzhenView;

  public HomeTab4Activity_ViewBinding(HomeTab4Activity target) {
    // With no view given, the activity window's decor view is used as the root for looking up ids.
    this(target, target.getWindow().getDecorView());
  }

  public HomeTab4Activity_ViewBinding(final HomeTab4Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong class throws, naming the field
    // given in the message string.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_tab_1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
    target.tv_tab_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
    target.tv_tab_3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_3, "field 'tv_tab_3'", TextView.class);
    target.rey_view = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'rey_view'", MyRecyclerView.class);
    target.tv_line_1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tv_line_1'", TextView.class);
    target.tv_line_2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tv_line_2'", TextView.class);
    target.tv_line_3 = Utils.findRequiredViewAsType(source, R.id.tv_line_3, "field 'tv_line_3'", TextView.class);
    target.swf_view = Utils.findRequiredViewAsType(source, R.id.swf_view, "field 'swf_view'", SwipeRefreshLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // The view is kept in a field so unbind can detach its listener later.
    // DebouncingOnClickListener ignores a second click that arrives in quick succession.
    view = Utils.findRequiredView(source, R.id.ll_beijing, "method 'onViewClicked'");
    llBeijingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shanghai, "method 'onViewClicked'");
    llShanghaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guangzhou, "method 'onViewClicked'");
    llGuangzhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shenzhen, "method 'onViewClicked'");
    llShenzhenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeTab4Activity target = this.target;
    // Only one unbind is allowed per binding. A second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The bound fields are set back to null so the activity no longer holds its views.
    target.iv_back = null;
    target.tv_search = null;
    target.tv_tab_1 = null;
    target.tv_tab_2 = null;
    target.tv_tab_3 = null;
    target.rey_view = null;
    target.tv_line_1 = null;
    target.tv_line_2 = null;
    target.tv_line_3 = null;
    target.swf_view = null;
    target.ivImage = null;

    // The click listeners are removed so the views no longer reference the activity through
    // target.
    llBeijingView.setOnClickListener(null);
    llBeijingView = null;
    llShanghaiView.setOnClickListener(null);
    llShanghaiView = null;
    llGuangzhouView.setOnClickListener(null);
    llGuangzhouView = null;
    llShenzhenView.setOnClickListener(null);
    llShenzhenView = null;
  }
}
