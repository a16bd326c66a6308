/*
 * Assigns each annotated view field of InfoPerfectActivity from a root view and clears them all
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. findRequiredViewAsType raises an error naming the field when an id is absent or the view
 * has another type.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.zhaobiao.R;

public class InfoPerfectActivity_ViewBinding implements Unbinder {
	private InfoPerfectActivity target;

	public InfoPerfectActivity_ViewBinding(InfoPerfectActivity target) {
		// Searching from the decor view reaches every view in the window's content.
		this(target, target.getWindow().getDecorView());
	}

	public InfoPerfectActivity_ViewBinding(InfoPerfectActivity target, View source) {
		this.target = target;

		target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
		target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
		target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
		target.edt_wx_code = Utils.findRequiredViewAsType(source, R.id.edt_wx_code, "field 'edt_wx_code'", EditText.class);
		target.edt_name_company = Utils.findRequiredViewAsType(source, R.id.edt_name_company, "field 'edt_name_company'", EditText.class);
		target.edt_zw = Utils.findRequiredViewAsType(source, R.id.edt_zw, "field 'edt_zw'", EditText.class);
		target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", ButtonBgUi.class);
		target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
		target.edtAddr = Utils.findRequiredViewAsType(source, R.id.edt_addr, "field 'edtAddr'", TextView.class);
	}

	@Override
	public void unbind() {
		InfoPerfectActivity target = this.target;
		// The first unbind clears target, so a second call throws instead of clearing the fields
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.img_head = null;
		target.edt_name = null;
		target.edt_phone = null;
		target.edt_wx_code = null;
		target.edt_name_company = null;
		target.edt_zw = null;
		target.btn_save = null;
		target.edt_email = null;
		target.edtAddr = null;
	}
}
