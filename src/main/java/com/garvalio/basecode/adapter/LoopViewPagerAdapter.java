/*
 * Supplies an endless ViewPager of ImageViews, one per string in mImageList, and advances it on a
 * timer. With more than one entry and looping on, getCount reports Integer.MAX_VALUE and
 * instantiateItem reduces each position modulo the real count. The view is tagged with that real
 * index for click callbacks. loopStart posts a runnable that moves to the next item and reposts
 * itself every mTimeDelay milliseconds until loopStop removes it. The touch listener it installs
 * pauses the loop while the user drags and resumes it afterwards.
 */
package com.garvalio.basecode.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description: ViewPager轮询滑动适配器
 */
public class LoopViewPagerAdapter extends PagerAdapter implements View.OnClickListener,View.OnTouchListener {

    /**
     * Milliseconds, the unit Handler.postDelayed takes.
     */
    private final long TIME_DELAY_DEFAULT = 3000;
    private List<String> mImageList = new ArrayList<>();
    /**
     * Drawable id shown in every page; 0 means none is set.
     */
    private int mDefaultRes;
    private boolean isLoop = true;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;
    private OnItemClickListener listener;

    public static LoopViewPagerAdapter newInstance() {
        return new LoopViewPagerAdapter();
    }

    public LoopViewPagerAdapter addData(List<String> data) {
        if (data != null) {
            this.mImageList.addAll(data);
        }
        return this;
    }

    public LoopViewPagerAdapter clearData() {
        this.mImageList.clear();
        return this;
    }

    public LoopViewPagerAdapter addData(String... data) {
        if (data != null) {
            Collections.addAll(this.mImageList, data);
        }
        return this;
    }

    public LoopViewPagerAdapter setLoop(boolean loop) {
        isLoop = loop;
        return this;
    }

    /**
     * 设置默认图片
     */
    public LoopViewPagerAdapter setDefaultRes(int res) {
        this.mDefaultRes = res;
        return this;
    }

    /**
     * 设置展示的图片填充方式
     */
    public LoopViewPagerAdapter setScaleType(ImageView.ScaleType scaleType) {
        this.mScaleType = scaleType;
        return this;
    }

    public LoopViewPagerAdapter setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public int getRealCount() {
        return mImageList.size();
    }

    public List<String> getImageList() {
        return this.mImageList;
    }

    @Override
    public int getCount() {
        // A single image or looping off gives the real size, so the pager stops at the ends; an
        // empty list gives 0 pages.
        return (mImageList.size() > 1 && isLoop) ? Integer.MAX_VALUE : mImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the ImageView itself as the page key, so the view and its key
        // are the same object.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(mScaleType);
        // Reduces the pager position to a list index, e.g. position 7 with 3 images gives 1; this
        // needs a non-empty list, which getCount keeps by reporting 0 pages when empty.
        position %= mImageList.size();
        String imageUrl = mImageList.get(position);
        if (mDefaultRes != 0) {
            imageView.setImageResource(mDefaultRes);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            if (mDefaultRes != 0) {
            }
        }
        // The tag holds the real index, which onClick passes on to the listener.
        imageView.setTag(position);
        imageView.setOnClickListener(this);

        container.addView(imageView);
        return imageView;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(this, view, (int) view.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LoopViewPagerAdapter adapter, View v, int position);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Touching the pager pauses auto-scrolling and lifting the finger (or a parent taking the
        // gesture over) restarts it with a fresh delay.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                loopStop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                loopStart(mViewPager);
                break;
        }
        // Returning false leaves the event to the ViewPager, so dragging still works.
        return false;
    }
    private ViewPager mViewPager;
    private long mTimeDelay = TIME_DELAY_DEFAULT;
    /**
     * Created with no Looper argument, it binds to the looper of the thread that builds the
     * adapter, and the runnable runs there.
     */
    private Handler mHandler = new Handler();
    private Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            loopNext();
        }
    };

    private void loopNext() {
        // Child count is views the pager holds, not images; with one or none the chain stops and
        // is not reposted until loopStart runs again.
        if (mViewPager != null && mViewPager.getChildCount() > 1) {
            int nextItem = mViewPager.getCurrentItem() + 1;
            mViewPager.setCurrentItem(nextItem);
            // Reposting here keeps the loop going one step at a time.
            mHandler.postDelayed(mLoopRunnable, mTimeDelay);
        }
    }

    public LoopViewPagerAdapter setDelay(long timeDelay) {
        // A negative delay falls back to 3000 ms; zero is kept.
        mTimeDelay = timeDelay < 0 ? TIME_DELAY_DEFAULT : timeDelay;
        return this;
    }

    public LoopViewPagerAdapter loopStart(ViewPager viewPager) {
        // Removing any pending runnable first keeps at most one chain, so repeated calls or
        // touch-up events never speed up the loop.
        loopStop();
        mViewPager = viewPager;
        // Makes this adapter the pager's touch listener, which onTouch needs to pause and restart
        // the loop.
        mViewPager.setOnTouchListener(this);
        mHandler.postDelayed(mLoopRunnable, mTimeDelay);
        return this;
    }

    public void loopStop() {
        mHandler.removeCallbacks(mLoopRunnable);
    }
}
