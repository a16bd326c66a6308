/*
 * Looks up HomeTab1Activity's views inside a root view, stores them in the activity's fields and
 * routes clicks on the four city rows to target.onViewClicked; unbind later undoes each of these
 * assignments. All binding happens in the constructor, so every listed id must exist in the root.
 * unbind may run only once per binding, because it nulls target first and a second call hits the
 * IllegalStateException check.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.widget.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeTab1Activity_ViewBinding implements Unbinder {
  private HomeTab1Activity target;

  /**
   * These four row views are kept only so unbind can detach their listeners, since each listener
   * holds a reference to target.
   */
  private View llBeijingView;
  private View llShanghaiView;
  private View llGuangzhouView;
  private View llShenzhenView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public HomeTab1Activity_ViewBinding(HomeTab1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeTab1Activity_ViewBinding(final HomeTab1Activity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field in its message, if the id is missing or the
    // view has another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_tab_1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
    target.tv_tab_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
    target.tv_tab_3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_3, "field 'tv_tab_3'", TextView.class);
    target.rey_view = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'rey_view'", MyRecyclerView.class);
    // The layout id swf_view is bound to the field swipeRefreshLayout as a SmartRefreshLayout, so
    // the view in the layout must be of that type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swf_view, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_beijing, "method 'onViewClicked'");
    llBeijingView = view;
    // After one click, this listener ignores further clicks on this or any other debounced view
    // until the main thread runs the re-enable step that the first click posted.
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
    HomeTab1Activity target = this.target;
    // Nulling target before the fields means a second unbind fails here instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_search = null;
    target.tv_tab_1 = null;
    target.tv_tab_2 = null;
    target.tv_tab_3 = null;
    target.rey_view = null;
    target.swipeRefreshLayout = null;
    target.ivImage = null;

    // Detaching the listeners drops their captured reference to target.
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
