/*
 * Connects a HomeTab6Activity to its layout. The constructor looks up eleven views by id and
 * stores them in the activity's fields. It then attaches debounced click listeners to four row
 * views, and all four forward to the activity's onViewClicked. Those four views are also kept in
 * this object's own fields so unbind can detach their listeners later. unbind may run only once
 * per instance: it clears the activity's view fields and the listeners, then throws on any further
 * call.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.widget.MyRecyclerView;

public class HomeTab6Activity_ViewBinding implements Unbinder {
    private HomeTab6Activity target;

    /**
     * Each of these four fields holds one clickable row found in the constructor. They are kept
     * only so unbind can remove that row's listener and drop the reference.
     */
    private View view7f0801a9;
    private View view7f0801be;
    private View view7f0801b3;
    private View view7f0801c0;

    public HomeTab6Activity_ViewBinding(HomeTab6Activity target) {
        // Uses the window's decor view as the search root, so every id below may sit anywhere in
        // the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public HomeTab6Activity_ViewBinding(final HomeTab6Activity target, View source) {
        this.target = target;

        View view;
        // Each lookup names the target field in its message. Butter Knife's Utils throws if the id
        // is absent or the view is not the requested class, so a layout change that drops or
        // retypes one of these views fails here at bind time.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.tv_tab_1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
        target.tv_tab_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
        target.tv_tab_3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_3, "field 'tv_tab_3'", TextView.class);
        target.rey_view = Utils.findRequiredViewAsType(source, R.id.rey_view, "field 'rey_view'", MyRecyclerView.class);
        target.tv_line_1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tv_line_1'", TextView.class);
        target.tv_line_2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tv_line_2'", TextView.class);
        target.tv_line_3 = Utils.findRequiredViewAsType(source, R.id.tv_line_3, "field 'tv_line_3'", TextView.class);
        target.swf_view = Utils.findRequiredViewAsType(source, R.id.swf_view, "field 'swf_view'", SwipeRefreshLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_beijing, "method 'onViewClicked'");
        view7f0801a9 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession. Passing v
        // through lets onViewClicked tell the four rows apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shanghai, "method 'onViewClicked'");
        view7f0801be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_guangzhou, "method 'onViewClicked'");
        view7f0801b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shenzhen, "method 'onViewClicked'");
        view7f0801c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeTab6Activity target = this.target;
        // A null target means unbind already ran, since the next step clears it. A second call
        // fails with this exception instead of running on the cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_back = null;
        target.tv_search = null;
        target.tv_tab_1 = null;
        target.tv_tab_2 = null;
        target.tv_tab_3 = null;
        target.rey_view = null;
        target.tv_line_1 = null;
        target.tv_line_2 = null;
        target.tv_line_3 = null;
        target.swf_view = null;
        target.ivImage = null;

        // Each anonymous listener captures the activity, so the listener is removed before the
        // reference is dropped; otherwise the row view would keep holding it.
        view7f0801a9.setOnClickListener(null);
        view7f0801a9 = null;
        view7f0801be.setOnClickListener(null);
        view7f0801be = null;
        view7f0801b3.setOnClickListener(null);
        view7f0801b3 = null;
        view7f0801c0.setOnClickListener(null);
        view7f0801c0 = null;
    }
}
