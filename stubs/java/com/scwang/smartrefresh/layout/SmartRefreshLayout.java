/*
 * Stand-in for SmartRefreshLayout 1.x (not served): a layout around one content view. Pulling the
 * content down past a threshold while it is at its top calls the OnRefreshListener; pulling it up
 * while it is at its bottom calls the OnLoadMoreListener. The content stays shifted until
 * finishRefresh / finishLoadMore end the state after their delay.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    /** The content moves by this part of the finger's travel. */
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final int threshold;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = IDLE;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragDirection;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Starts a refresh as a pull-down would; false when busy or nobody listens. */
    public boolean autoRefresh() {
        if (state != IDLE || refreshListener == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Starts a load-more as a pull-up would; false when busy or nobody listens. */
    public boolean autoLoadMore() {
        if (state != IDLE || loadMoreListener == null) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        finishLater(REFRESHING, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        finishLater(LOADING, delayed);
        return this;
    }

    private void finishLater(final int which, int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == which) {
                    state = IDLE;
                    moveContent(0);
                }
            }
        }, Math.max(0, delayed));
    }

    /**
     * The content jumps straight to the threshold and no header is drawn in the gap, while the
     * real layout shows its header there and animates the move.
     */
    private void startRefresh() {
        state = REFRESHING;
        moveContent(threshold);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = LOADING;
        moveContent(-threshold);
        loadMoreListener.onLoadMore(this);
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveContent(float y) {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(y);
        }
    }

    private boolean contentCanScroll(int direction) {
        View content = getContent();
        return content != null && content.canScrollVertically(direction);
    }

    /** Picks the pull direction once the finger has moved past the touch slop. */
    private int pullDirection(float dy) {
        if (dy > touchSlop && refreshListener != null && !contentCanScroll(-1)) {
            return 1;
        }
        if (dy < -touchSlop && loadMoreListener != null && !contentCanScroll(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE && dragDirection == 0) {
                    dragDirection = pullDirection(ev.getY() - downY);
                }
                return dragDirection != 0;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE && dragDirection == 0) {
                    dragDirection = pullDirection(dy);
                }
                if (state == IDLE && dragDirection == 1) {
                    moveContent(Math.max(0, dy) * DRAG_RATE);
                } else if (state == IDLE && dragDirection == -1) {
                    moveContent(Math.min(0, dy) * DRAG_RATE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (state == IDLE) {
                    if (up && dragDirection == 1 && dy * DRAG_RATE >= threshold) {
                        startRefresh();
                    } else if (up && dragDirection == -1 && -dy * DRAG_RATE >= threshold) {
                        startLoadMore();
                    } else {
                        // A pull released short of the threshold, or a cancelled pull, snaps the
                        // content back at once; the real layout animates it back.
                        moveContent(0);
                    }
                }
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    /**
     * Only the first child counts here as content; the real layout also measures a header and
     * footer given as children.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width += content.getMeasuredWidth();
            height += content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /**
     * Only the first child is placed, with no header above or footer below it, unlike the real
     * layout, which places all three.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
    }
}
