/*
 * Lays out items of equal size in a single row or column and scrolls them by one pixel offset. The
 * item size is measured once from item 0. fill works out the first visible index and each item's
 * start from the offset, and scrollBy clamps the offset to the range 0 to maxOffset before
 * refilling. getCurrentPosition and getOffsetToCenter read the same offset, so the caller can
 * scroll the item nearest the middle into the center.
 */
package com.garvalio.basecode.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分页滚动的线性布局：子项依次排开，CenterScrollListener 停止时把当前页移到中间。
 */
public class OverFlyingLayoutManager extends RecyclerView.LayoutManager {

    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }

    public OnPageChangeListener onPageChangeListener;

    private final int mOrientation;
    // 已滚动的距离
    private int mOffset;
    // 每项的宽（横向）或高（纵向），按第一项测量
    private int mItemSize;

    public OverFlyingLayoutManager(int orientation) {
        this.mOrientation = orientation;
    }

    public int getOrientation() {
        return mOrientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == RecyclerView.VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // With an empty adapter the offset is reset, so items added later start at item 0.
        if (getItemCount() == 0) {
            mOffset = 0;
            return;
        }
        // Clamps an offset kept from before a data or size change. For example, with items
        // shrinking from 10 to 3 of 100 px in 250 px of space, maxOffset becomes 50.
        mOffset = Math.max(0, Math.min(mOffset, maxOffset()));
        fill(recycler);
    }

    private int space() {
        return mOrientation == RecyclerView.HORIZONTAL
                ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int maxOffset() {
        // The total length minus the visible space, never negative: 5 items of 200 px in 600 px
        // give 400. Before the first fill mItemSize is 0, so this returns 0 and the offset is
        // pinned to 0.
        return Math.max(0, mItemSize * getItemCount() - space());
    }

    // 摆放可见的子项
    private void fill(RecyclerView.Recycler recycler) {
        // Every pass scraps all children and takes views from the recycler again.
        detachAndScrapAttachedViews(recycler);
        // Item 0 is measured once and then recycled. If its size is 0 nothing is laid out, which
        // also keeps the loop below from dividing by zero.
        if (mItemSize == 0) {
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureChildWithMargins(first, 0, 0);
            mItemSize = mOrientation == RecyclerView.HORIZONTAL
                    ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
            removeAndRecycleView(first, recycler);
            if (mItemSize == 0) {
                return;
            }
        }
        // Starts at the first item that overlaps the viewport: an offset of 250 with 100 px items
        // gives index 2, whose start is -50.
        for (int i = mOffset / mItemSize; i < getItemCount(); i++) {
            int start = i * mItemSize - mOffset;
            // An item that starts past the far edge ends the loop; an item that starts exactly at
            // the edge is still added.
            if (start > space()) {
                break;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            if (mOrientation == RecyclerView.HORIZONTAL) {
                // Items are placed along the scroll axis only; across it they sit against the top
                // or left padding at their measured size.
                layoutDecorated(child, getPaddingLeft() + start, getPaddingTop(), getPaddingLeft() + start + w, getPaddingTop() + h);
            } else {
                layoutDecorated(child, getPaddingLeft(), getPaddingTop() + start, getPaddingLeft() + w, getPaddingTop() + start + h);
            }
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // Returns the distance actually moved, which is less than delta at either end. For
        // example, offset 380, max 400 and delta 50 give a consumed distance of 20.
        int target = Math.max(0, Math.min(mOffset + delta, maxOffset()));
        int consumed = target - mOffset;
        mOffset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void scrollToPosition(int position) {
        // The offset is not clamped here; onLayoutChildren clamps it after requestLayout. While
        // mItemSize is still 0 the offset becomes 0.
        mOffset = position * mItemSize;
        requestLayout();
    }

    /**
     * 离中间最近的一页
     */
    public int getCurrentPosition() {
        if (mItemSize == 0 || getItemCount() == 0) {
            return 0;
        }
        // Returns the item under the viewport center: offset 250, space 600 and size 200 give a
        // center of 550 and position 2.
        int center = mOffset + space() / 2;
        return Math.max(0, Math.min(getItemCount() - 1, center / mItemSize));
    }

    /**
     * 当前页中心到布局中心还差的距离
     */
    public int getOffsetToCenter() {
        if (mItemSize == 0 || getItemCount() == 0) {
            return 0;
        }
        int itemCenter = getCurrentPosition() * mItemSize + mItemSize / 2;
        // In the same example, the center of item 2 is at 500 and the target is 500 - 300 = 200,
        // so the result is -50. Clamping the target means the first and last items can stay off
        // center.
        int target = Math.max(0, Math.min(itemCenter - space() / 2, maxOffset()));
        return target - mOffset;
    }
}
