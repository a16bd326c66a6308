/*
 * Binds ThirdLoginActivity's seven view fields to views found by id under a root view and clears
 * them again in unbind, which may be called only once per instance.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.zhaobiao.R;

public class ThirdLoginActivity_ViewBinding implements Unbinder {
    private ThirdLoginActivity target;

    public ThirdLoginActivity_ViewBinding(ThirdLoginActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ThirdLoginActivity_ViewBinding(ThirdLoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing or the view has another class, so a layout change fails here at bind time.
        target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
        target.edt_y_code = Utils.findRequiredViewAsType(source, R.id.edt_y_code, "field 'edt_y_code'", EditText.class);
        target.btn_get_code = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btn_get_code'", ButtonBgUi.class);
        target.edt_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edt_pwd'", EditText.class);
        target.btn_switch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btn_switch'", ToggleButton.class);
        target.edt_yq_code = Utils.findRequiredViewAsType(source, R.id.edt_yq_code, "field 'edt_yq_code'", EditText.class);
        target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", ButtonBgUi.class);
    }

    @Override
    public void unbind() {
        ThirdLoginActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first one set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_phone = null;
        target.edt_y_code = null;
        target.btn_get_code = null;
        target.edt_pwd = null;
        target.btn_switch = null;
        target.edt_yq_code = null;
        target.btn_register = null;
    }
}
