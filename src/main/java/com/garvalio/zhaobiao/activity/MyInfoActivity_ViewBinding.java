/*
 * Binds MyInfoActivity's view fields to their layout views and clears them on unbind. The
 * one-argument constructor searches the window's decor view, the other searches the view it is
 * given, and unbind may run only once.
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

public class MyInfoActivity_ViewBinding implements Unbinder {
    private MyInfoActivity target;

    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup uses findRequiredViewAsType, which fails at bind time if the id is missing or
     * the view has another type; the quoted field name is used in that error. edtAddr is bound as
     * a TextView although its id is edt_addr.
     */
    public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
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
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        MyInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
