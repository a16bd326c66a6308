/*
 * Binds each view field of JionDetailActivity to the view with the matching id under a root view,
 * and clears those fields again on unbind. The binding holds the activity from construction until
 * unbind, and that reference also records whether unbind has already run. Construction must happen
 * after the layout is in place, since every lookup is required.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class JionDetailActivity_ViewBinding implements Unbinder {
  private JionDetailActivity target;

  @UiThread
  public JionDetailActivity_ViewBinding(JionDetailActivity target) {
    // The one-argument form searches from the window's decor view, so any id in the activity's
    // whole window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JionDetailActivity_ViewBinding(JionDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if an id is absent from source or the view is
    // not of the given class, naming the field in the message. A layout change that drops one of
    // these ids therefore fails at bind time rather than later.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.ll_person = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'll_person'", LinearLayout.class);
    target.tv_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tv_title_1'", TextView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    target.tv_company_type = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tv_company_type'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_company_zj = Utils.findRequiredViewAsType(source, R.id.tv_company_zj, "field 'tv_company_zj'", TextView.class);
    target.web_count = Utils.findRequiredViewAsType(source, R.id.web_count, "field 'web_count'", WebView.class);
    target.rey_view = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'rey_view'", RecyclerView.class);
    target.img_collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
    target.ll_collect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.ll_call = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'll_call'", LinearLayout.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JionDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind can succeed only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, and the local copy keeps the
    // activity reachable for the lines below.
    this.target = null;

    // Nulling the fields releases the views, so the activity must not touch any bound view after
    // unbind, for example from a late network callback.
    target.img_head = null;
    target.tv_name = null;
    target.tv_detail = null;
    target.ll_person = null;
    target.tv_title_1 = null;
    target.tv_sort = null;
    target.tv_num = null;
    target.tv_time = null;
    target.tv_type_name = null;
    target.tv_company_type = null;
    target.tv_content = null;
    target.tv_company_zj = null;
    target.web_count = null;
    target.rey_view = null;
    target.img_collect = null;
    target.ll_collect = null;
    target.ll_share = null;
    target.ll_call = null;
    target.ivName = null;
  }
}
