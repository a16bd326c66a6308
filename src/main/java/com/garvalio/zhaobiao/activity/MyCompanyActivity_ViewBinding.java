/*
 * Binds eight views of MyCompanyActivity's layout onto its fields and later clears them. The
 * constructors look up each id and assign the typed view to the matching field. unbind releases
 * them, and it can run only once per binding.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.zhaobiao.R;

public class MyCompanyActivity_ViewBinding implements Unbinder {
  private MyCompanyActivity target;

  public MyCompanyActivity_ViewBinding(MyCompanyActivity target) {
    // Uses the activity window's decor view as the root to search, so every id must be somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MyCompanyActivity_ViewBinding(MyCompanyActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // given class, so a layout change breaks here rather than later.
    target.edt_company = Utils.findRequiredViewAsType(source, R.id.edt_company, "field 'edt_company'", EditText.class);
    target.tv_hangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tv_hangye'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.edt_company_detail = Utils.findRequiredViewAsType(source, R.id.edt_company_detail, "field 'edt_company_detail'", EditText.class);
    target.edt_company_zizhi = Utils.findRequiredViewAsType(source, R.id.edt_company_zizhi, "field 'edt_company_zizhi'", EditText.class);
    target.rey_view = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'rey_view'", RecyclerView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", ButtonBgUi.class);
  }

  @Override
  public void unbind() {
    MyCompanyActivity target = this.target;
    // this.target is nulled before the fields are cleared, so a second unbind call fails at this
    // check instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_company = null;
    target.tv_hangye = null;
    target.tv_area = null;
    target.iv_logo = null;
    target.edt_company_detail = null;
    target.edt_company_zizhi = null;
    target.rey_view = null;
    target.btn_sure = null;
  }
}
