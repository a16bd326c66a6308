/*
 * Binds the views of an IndustryActivity. The constructor finds 24 views by id in the given root
 * and stores each in the activity field named in its message, and unbind sets all of them back to
 * null. It attaches no listeners; the activity sets its own in initEvent. unbind may run only
 * once; a second call throws.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class IndustryActivity_ViewBinding implements Unbinder {
  private IndustryActivity target;

  /**
   * The one-argument form searches the window's decor view, so the ids may sit anywhere in the
   * activity's view tree.
   */
  public IndustryActivity_ViewBinding(IndustryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndustryActivity_ViewBinding(IndustryActivity target, View source) {
    this.target = target;

    // Every lookup here is required. Butter Knife's Utils throws, naming the field in its message,
    // if an id is missing or the view is another class. So all 24 views, web_count and rey_view
    // included, must stay in the layout with these types.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.ll_person = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'll_person'", LinearLayout.class);
    target.tv_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tv_title_1'", TextView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    target.web_count = Utils.findRequiredViewAsType(source, R.id.web_count, "field 'web_count'", WebView.class);
    target.rey_view = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'rey_view'", RecyclerView.class);
    target.img_collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
    target.ll_collect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.ll_call = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'll_call'", LinearLayout.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    target.tvCompanyType1 = Utils.findRequiredViewAsType(source, R.id.tv_company_type1, "field 'tvCompanyType1'", TextView.class);
    target.tvCompanyType2 = Utils.findRequiredViewAsType(source, R.id.tv_company_type2, "field 'tvCompanyType2'", TextView.class);
    target.tvCompanyType3 = Utils.findRequiredViewAsType(source, R.id.tv_company_type3, "field 'tvCompanyType3'", TextView.class);
  }

  @Override
  public void unbind() {
    IndustryActivity target = this.target;
    // The target is cleared before the fields, so a repeat call sees null and throws rather than
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields sees null; for example, getInfo's
    // callback writes to several of them.
    target.img_head = null;
    target.tv_name = null;
    target.tv_detail = null;
    target.ll_person = null;
    target.tv_title_1 = null;
    target.tv_sort = null;
    target.tv_num = null;
    target.tv_time = null;
    target.tv_type_name = null;
    target.web_count = null;
    target.rey_view = null;
    target.img_collect = null;
    target.ll_collect = null;
    target.ll_share = null;
    target.ll_call = null;
    target.ivName = null;
    target.tvContent = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvCompanyType = null;
    target.tvCompanyType1 = null;
    target.tvCompanyType2 = null;
    target.tvCompanyType3 = null;
  }
}
