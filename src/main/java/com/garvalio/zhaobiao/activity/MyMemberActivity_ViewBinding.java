/*
 * Binds MyMemberActivity's option list, open button and privilege grid to their layout views, and
 * nulls them on unbind. Each lookup fails at bind time if the view is missing or has the wrong
 * type.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class MyMemberActivity_ViewBinding implements Unbinder {
    private MyMemberActivity target;

    /**
     * The one-argument constructor uses the window's decor view as the search root.
     */
    public MyMemberActivity_ViewBinding(MyMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyMemberActivity_ViewBinding(MyMemberActivity target, View source) {
        this.target = target;

        target.rey_view = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'rey_view'", RecyclerView.class);
        target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
        target.mgvList = Utils.findRequiredViewAsType(source, R.id.mgv_list, "field 'mgvList'", GridView.class);
    }

    @Override
    public void unbind() {
        // Taking and clearing target first means a second unbind throws rather than running again.
        MyMemberActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rey_view = null;
        target.tv_open = null;
        target.mgvList = null;
    }
}
