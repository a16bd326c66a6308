/*
 * Connects MyCompanyActivity1's @BindView fields and its company_1_fin click handler to the views
 * with those ids, and on unbind clears the fields and removes the listener.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.widget.MyGridView;

public class MyCompanyActivity1_ViewBinding implements Unbinder {
  private MyCompanyActivity1 target;

  private View companyFinView;

  public MyCompanyActivity1_ViewBinding(MyCompanyActivity1 target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyCompanyActivity1_ViewBinding(final MyCompanyActivity1 target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type. The string names the field or method for
    // the error it raises when the view is missing.
    target.company1Title = Utils.findRequiredViewAsType(source, R.id.company_1_title, "field 'company1Title'", TextView.class);
    target.company1Tag = Utils.findRequiredViewAsType(source, R.id.company_1_tag, "field 'company1Tag'", TextView.class);
    target.company1Image = Utils.findRequiredViewAsType(source, R.id.company_1_image, "field 'company1Image'", ImageView.class);
    target.company1Detail = Utils.findRequiredViewAsType(source, R.id.company_1_detail, "field 'company1Detail'", TextView.class);
    target.company1Grid = Utils.findRequiredViewAsType(source, R.id.company_1_grid, "field 'company1Grid'", MyGridView.class);
    target.company1Zizhi = Utils.findRequiredViewAsType(source, R.id.company_1_zizhi, "field 'company1Zizhi'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.company_1_fin, "method 'onViewClicked'");
    companyFinView = view;
    // The debouncing listener forwards taps on the close view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyCompanyActivity1 target = this.target;
    // Clearing target first means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company1Title = null;
    target.company1Tag = null;
    target.company1Image = null;
    target.company1Detail = null;
    target.company1Grid = null;
    target.company1Zizhi = null;
    target.tvTitle = null;

    // Removing the listener drops the view's reference back to the activity.
    companyFinView.setOnClickListener(null);
    companyFinView = null;
  }
}
