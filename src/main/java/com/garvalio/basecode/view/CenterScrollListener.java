/*
 * Snaps a RecyclerView laid out by OverFlyingLayoutManager to the item nearest the center when
 * scrolling stops. It also reports scroll states and the selected page to the manager's page
 * listener. The mAutoSet flag links two idle events: the first starts a snap scroll, and the
 * second reports the page.
 */
package com.garvalio.basecode.view;

import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    private boolean mAutoSet = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);
        // Any other layout manager makes this cast throw, so the listener works only with
        // OverFlyingLayoutManager.
        OverFlyingLayoutManager layoutManager = (OverFlyingLayoutManager) recyclerView.getLayoutManager();
        OverFlyingLayoutManager.OnPageChangeListener onPageChangeListener = layoutManager.onPageChangeListener;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }

        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            if (mAutoSet) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(layoutManager.getCurrentPosition());
                }
                mAutoSet = false;
            } else {
                // A non-zero offset means no item is centered yet. The list scrolls by that offset
                // along the manager's orientation, and the flag is set only after that call, so
                // the page is reported at the following idle.
                final int offsetToCenter = layoutManager.getOffsetToCenter();
                if (offsetToCenter != 0) {
                    if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
                        recyclerView.smoothScrollBy(0, offsetToCenter);
                    } else {
                        recyclerView.smoothScrollBy(offsetToCenter, 0);
                    }
                    mAutoSet = true;
                } else {
                    if (onPageChangeListener != null) {
                        onPageChangeListener.onPageSelected(layoutManager.getCurrentPosition());
                    }
                    mAutoSet = false;
                }
            }
        } else if (state == RecyclerView.SCROLL_STATE_DRAGGING || state == RecyclerView.SCROLL_STATE_SETTLING) {
            // A new drag or settle clears the flag, so the next idle counts as a fresh stop that
            // may need snapping.
            mAutoSet = false;
        }
    }
}
