/*
 * Looks up each view used by PubshBidActivity by its id in a root view and stores it in the
 * matching activity field; unbind sets those fields back to null and releases the activity. Every
 * lookup goes through Utils.findRequiredViewAsType, which casts the result to the field's type.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.zhaobiao.R;

public class PubshBidActivity_ViewBinding implements Unbinder {
    private PubshBidActivity target;

    /**
     * Uses the activity window's decor view as the root for every lookup.
     */
    public PubshBidActivity_ViewBinding(PubshBidActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PubshBidActivity_ViewBinding(PubshBidActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // field text is passed along for that error.
        target.tv_hangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tv_hangye'", TextView.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", EditText.class);
        target.tv_person_phone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tv_person_phone'", EditText.class);
        target.edt_title = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edt_title'", EditText.class);
        target.edt_detail = Utils.findRequiredViewAsType(source, R.id.edt_detail, "field 'edt_detail'", EditText.class);
        target.rey_view = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'rey_view'", RecyclerView.class);
        target.rbt_sure = Utils.findRequiredViewAsType(source, R.id.rbt_sure, "field 'rbt_sure'", RadioButton.class);
        target.rbt_cancle = Utils.findRequiredViewAsType(source, R.id.rbt_cancle, "field 'rbt_cancle'", RadioButton.class);
        target.rg_all = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rg_all'", RadioGroup.class);
        target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", ButtonBgUi.class);
    }

    @Override
    public void unbind() {
        PubshBidActivity target = this.target;
        // A second call throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_hangye = null;
        target.tv_area = null;
        target.tv_person_name = null;
        target.tv_person_phone = null;
        target.edt_title = null;
        target.edt_detail = null;
        target.rey_view = null;
        target.rbt_sure = null;
        target.rbt_cancle = null;
        target.rg_all = null;
        target.btn_sure = null;
    }
}
