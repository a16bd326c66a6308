/*
 * Binds HomeTab5Activity's view fields and click handlers. Each listed view is looked up by id in
 * a source view, the result is stored into the activity's fields, and four views get click
 * listeners that forward to onViewClicked. unbind undoes all of this, and it can run only once per
 * instance because it clears target first.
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

public class HomeTab5Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private HomeTab5Activity target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View beijingView;
  private View shanghaiView;
  private View guangzhouView;
  private View shenzhenView;

  /**
   * Uses the window's decor view as the source, so the activity's content view must already be set
   * when this runs.
   */
  public HomeTab5Activity_ViewBinding(HomeTab5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeTab5Activity_ViewBinding(final HomeTab5Activity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted text names the field
    // in the error raised when it does not.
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
    beijingView = Utils.findRequiredView(source, R.id.ll_beijing, "method 'onViewClicked'");
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view, so
    // onViewClicked can tell the buttons apart by id.
    beijingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    shanghaiView = Utils.findRequiredView(source, R.id.ll_shanghai, "method 'onViewClicked'");
    shanghaiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    guangzhouView = Utils.findRequiredView(source, R.id.ll_guangzhou, "method 'onViewClicked'");
    guangzhouView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    shenzhenView = Utils.findRequiredView(source, R.id.ll_shenzhen, "method 'onViewClicked'");
    shenzhenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeTab5Activity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    beijingView.setOnClickListener(null);
    beijingView = null;
    shanghaiView.setOnClickListener(null);
    shanghaiView = null;
    guangzhouView.setOnClickListener(null);
    guangzhouView = null;
    shenzhenView.setOnClickListener(null);
    shenzhenView = null;
  }
}
