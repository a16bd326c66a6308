/*
 * Binds HomeTab2Activity's back button, search field, three filter tabs, list, refresh layout and
 * banner image from a root view, and sends clicks on the four city rows to target.onViewClicked.
 * Binding happens entirely in the constructor, so every id must be present in the root. unbind
 * undoes each assignment and can run only once for a given binding.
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

public class HomeTab2Activity_ViewBinding implements Unbinder {
  private HomeTab2Activity target;

  /**
   * These views are held only so unbind can remove the row listeners, which capture target.
   */
  private View llBeijingView;
  private View llShanghaiView;
  private View llGuangzhouView;
  private View llShenzhenView;

  /**
   * Binds against the decor view, so the activity's content must already be set.
   */
  public HomeTab2Activity_ViewBinding(HomeTab2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeTab2Activity_ViewBinding(final HomeTab2Activity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw with a message naming the
    // field.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_tab_1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
    target.tv_tab_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
    target.tv_tab_3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_3, "field 'tv_tab_3'", TextView.class);
    target.rey_view = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'rey_view'", MyRecyclerView.class);
    // swf_view is bound as an androidx SwipeRefreshLayout, matching the field type
    // HomeTab2Activity declares and the refresh listener it sets in initEvent.
    target.swf_view = Utils.findRequiredViewAsType(source, R.id.swf_view, "field 'swf_view'", SwipeRefreshLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_beijing, "method 'onViewClicked'");
    llBeijingView = view;
    // After one click, further clicks on debounced views are ignored until the main thread runs
    // the re-enable step that click posted.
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
    HomeTab2Activity target = this.target;
    // Clearing target first turns a second unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_search = null;
    target.tv_tab_1 = null;
    target.tv_tab_2 = null;
    target.tv_tab_3 = null;
    target.rey_view = null;
    target.swf_view = null;
    target.ivImage = null;

    // Removing the listeners releases their hold on target.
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
