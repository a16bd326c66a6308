/*
 * Binds the ten views of MyPushListActivity to its fields, looking each one up by id under a root
 * view: the list, the refresh layout, four tab labels and four underlines. unbind sets every one
 * of those fields back to null and drops the target, so any later use of them in the activity sees
 * null. A second unbind throws IllegalStateException.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class MyPushListActivity_ViewBinding implements Unbinder {
    private MyPushListActivity target;

    public MyPushListActivity_ViewBinding(MyPushListActivity target) {
        // With no root given, the lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyPushListActivity_ViewBinding(MyPushListActivity target, View source) {
        this.target = target;

        // Each lookup is a required view of the stated class. The quoted field name is the text
        // used in the error when the id is absent from source or the view has another type.
        target.rey_view = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'rey_view'", RecyclerView.class);
        target.tv_tab_1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
        target.tv_tab_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
        target.tv_tab_3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_3, "field 'tv_tab_3'", TextView.class);
        target.tv_tab_4 = Utils.findRequiredViewAsType(source, R.id.tv_tab_4, "field 'tv_tab_4'", TextView.class);
        target.tv_line_1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tv_line_1'", TextView.class);
        target.tv_line_2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tv_line_2'", TextView.class);
        target.tv_line_3 = Utils.findRequiredViewAsType(source, R.id.tv_line_3, "field 'tv_line_3'", TextView.class);
        target.tv_line_4 = Utils.findRequiredViewAsType(source, R.id.tv_line_4, "field 'tv_line_4'", TextView.class);
        target.swf_view = Utils.findRequiredViewAsType(source, R.id.swf_view, "field 'swf_view'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyPushListActivity target = this.target;
        // The target is nulled after the first unbind, so calling unbind again fails here instead
        // of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All ten fields set in the constructor are cleared here. A view added to one list has to
        // be added to the other.
        target.rey_view = null;
        target.tv_tab_1 = null;
        target.tv_tab_2 = null;
        target.tv_tab_3 = null;
        target.tv_tab_4 = null;
        target.tv_line_1 = null;
        target.tv_line_2 = null;
        target.tv_line_3 = null;
        target.tv_line_4 = null;
        target.swf_view = null;
    }
}
