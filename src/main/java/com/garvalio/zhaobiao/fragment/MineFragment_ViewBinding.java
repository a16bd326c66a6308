/*
 * Connects MineFragment's 21 view fields to views found in an inflated layout, and later
 * disconnects them. The constructor looks up each id under source, checks it against the expected
 * widget class and assigns it to the matching field on target. unbind then sets each of those
 * fields to null and drops target, so a binding can be cleared only once.
 */
package com.garvalio.zhaobiao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that null also marks the binding as
     * already cleared.
     */
    private MineFragment target;

    /**
     * Each lookup throws if the id is absent from source or the view has the wrong class, and the
     * quoted field text goes into that error message, so a layout lacking any of these ids fails
     * here instead of at first use.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.imgh_state = Utils.findRequiredViewAsType(source, R.id.imgh_state, "field 'imgh_state'", ImageView.class);
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        target.tv_my_card = Utils.findRequiredViewAsType(source, R.id.tv_my_card, "field 'tv_my_card'", TextView.class);
        target.tv_my_edit = Utils.findRequiredViewAsType(source, R.id.tv_my_edit, "field 'tv_my_edit'", TextView.class);
        target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
        target.tv_my_collect = Utils.findRequiredViewAsType(source, R.id.tv_my_collect, "field 'tv_my_collect'", TextView.class);
        target.tv_my_zj = Utils.findRequiredViewAsType(source, R.id.tv_my_zj, "field 'tv_my_zj'", TextView.class);
        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        target.ll_renwu = Utils.findRequiredViewAsType(source, R.id.ll_renwu, "field 'll_renwu'", LinearLayout.class);
        target.tv_my_chid = Utils.findRequiredViewAsType(source, R.id.tv_my_chid, "field 'tv_my_chid'", TextView.class);
        target.tv_my_code = Utils.findRequiredViewAsType(source, R.id.tv_my_code, "field 'tv_my_code'", TextView.class);
        target.tv_yaoqing = Utils.findRequiredViewAsType(source, R.id.tv_yaoqing, "field 'tv_yaoqing'", TextView.class);
        target.tv_yijian = Utils.findRequiredViewAsType(source, R.id.tv_yijian, "field 'tv_yijian'", TextView.class);
        target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
        target.tv_set = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tv_set'", TextView.class);
        target.tv_company_1 = Utils.findRequiredViewAsType(source, R.id.tv_company_1, "field 'tv_company_1'", TextView.class);
        target.ll_my_push = Utils.findRequiredViewAsType(source, R.id.ll_my_push, "field 'll_my_push'", LinearLayout.class);
        target.ll_collect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
        target.ll_foot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'll_foot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is nulled, so the fields below can still be
        // cleared through it.
        MineFragment target = this.target;
        // A second unbind call reaches this throw, since the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the fragment from keeping the old view tree reachable after
        // its view is gone.
        target.img_head = null;
        target.tv_name = null;
        target.imgh_state = null;
        target.tv_company = null;
        target.tv_my_card = null;
        target.tv_my_edit = null;
        target.tv_msg_num = null;
        target.tv_my_collect = null;
        target.tv_my_zj = null;
        target.tv_msg = null;
        target.ll_renwu = null;
        target.tv_my_chid = null;
        target.tv_my_code = null;
        target.tv_yaoqing = null;
        target.tv_yijian = null;
        target.tv_kefu = null;
        target.tv_set = null;
        target.tv_company_1 = null;
        target.ll_my_push = null;
        target.ll_collect = null;
        target.ll_foot = null;
    }
}
