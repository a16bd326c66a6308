/*
 * Connects TestFragment's two badge TextViews and three clickable header views, found by id in the
 * source view, and disconnects them later. The constructor assigns tvMsgNum and tvGonggaoNum and
 * gives tv_msg, tv_gonggao and tv_tongzhi a DebouncingOnClickListener that forwards to
 * onViewClicked, which then switches on the view id. Each clickable view is stored in its own
 * field so unbind can remove its listener; a second unbind throws.
 */
package com.garvalio.zhaobiao.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class TestFragment_ViewBinding implements Unbinder {
    private TestFragment target;

    /**
     * Held only so unbind can detach the click listener set in the constructor.
     */
    private View view7f080315;

    private View view7f0802fe;

    private View view7f080362;

    public TestFragment_ViewBinding(final TestFragment target, View source) {
        this.target = target;

        // A single local is reused for the three clickable views; each is also copied into its own
        // field.
        View view;
        target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
        target.tvGonggaoNum = Utils.findRequiredViewAsType(source, R.id.tv_gonggao_num, "field 'tvGonggaoNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_msg, "method 'onViewClicked'");
        view7f080315 = view;
        // The debouncing listener collapses taps in quick succession into one call, so one tap
        // cannot start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gonggao, "method 'onViewClicked'");
        view7f0802fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tongzhi, "method 'onViewClicked'");
        view7f080362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TestFragment target = this.target;
        // Reaching here with a null target means the bindings were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsgNum = null;
        target.tvGonggaoNum = null;

        // Listeners are removed before the fields are nulled, so the views stop referring to the
        // fragment through their click handlers.
        view7f080315.setOnClickListener(null);
        view7f080315 = null;
        view7f0802fe.setOnClickListener(null);
        view7f0802fe = null;
        view7f080362.setOnClickListener(null);
        view7f080362 = null;
    }
}
