/*
 * Keeps page indicators in step with a ViewPager, including one whose adapter repeats pages past
 * the real count. setCount and the two indicator setters each rebuild what they can with the state
 * set so far, so a row of dot images and one or two text views show the first page from the start.
 * onPageSelected then reduces the pager position modulo the real page count and updates both. Dot
 * images stay unset until both drawable ids are non-zero.
 */
package com.garvalio.basecode.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.Locale;

/**
 * Description: ViewPager轮询页码指示点
 */
public class LoopPageChangeListener implements ViewPager.OnPageChangeListener {

    private ImageView[] mImageViews;
    /**
     * Real number of pages; zero makes onPageSelected do nothing, and 1 or less builds no dots.
     */
    private int mPageCount;
    private LinearLayout mLinearLayout;
    private int mResUnselected, mResSelected;
    private TextView[] mTextIndicator;

    private LoopPageChangeListener() {
    }

    public static LoopPageChangeListener newInstance() {
        return new LoopPageChangeListener();
    }

    /**
     * 必须最先设置该方法
     */
    public LoopPageChangeListener setCount(int count) {
        mPageCount = count;
        initImageIndicator();
        initTextIndicator();
        return this;
    }

    /**
     * 图片轮询指示器
     * @param linearLayout 容器
     * @param resUnselected 默认图片
     * @param resSelected 滑动选中图片
     */
    public LoopPageChangeListener setImageIndicator(LinearLayout linearLayout, int resUnselected, int resSelected) {
        mLinearLayout = linearLayout;
        mResUnselected = resUnselected;
        mResSelected = resSelected;
        initImageIndicator();
        return this;
    }

    private void initImageIndicator() {
        // A single page gets no dots, and without a container there is nothing to fill.
        if (mPageCount <= 1 || mLinearLayout == null) {
            return;
        }

        mLinearLayout.removeAllViews();
        //限制轮询点只显示为10个
        mImageViews = new ImageView[mPageCount > 10 ? 10 : mPageCount];
        for (int i = 0; i < mImageViews.length; i++) {
            ImageView imageView = new ImageView(mLinearLayout.getContext());
            // Size and margins are raw pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.setMargins(5, 0, 5, 0);
            imageView.setLayoutParams(params);

            mImageViews[i] = imageView;
            mLinearLayout.addView(imageView);
        }
        updateImageIndicator(0);
    }

    private void updateImageIndicator(int currentPage) {
        // A resource id of 0 counts as not set, so dots stay blank until setImageIndicator gives
        // both ids.
        if (mImageViews == null || mResUnselected == 0 || mResSelected == 0) {
            return;
        }
        for (int i = 0; i < mImageViews.length; i++) {
            mImageViews[i].setImageResource(i == currentPage ? mResSelected : mResUnselected);
        }
    }

    /**
     * 文本轮询指示器
     * @param textViews 只能设置"1/10"或"1/<strong>"结构两个轮询文本
     */
    public LoopPageChangeListener setTextIndicator(TextView... textViews) {
        mTextIndicator = textViews;
        initTextIndicator();
        return this;
    }

    private void initTextIndicator() {
        if (mPageCount < 1) {
            return;
        }
        updateTextIndicator(0);
    }

    private void updateTextIndicator(int currentPage) {
        if (mTextIndicator == null) {
            return;
        }
        // Two views split the text: page index 2 of 5 shows "3" in the first and "5" in the
        // second; views past the second are ignored.
        if (mTextIndicator.length > 1) {
            mTextIndicator[0].setText(String.format(Locale.getDefault(), "%1$d", currentPage + 1));
            mTextIndicator[1].setText(String.format(Locale.getDefault(), "%1$d", mPageCount));
        } else if(mTextIndicator.length >0) {
            // A single view gets "3/5" for the same page; an empty array sets nothing.
            mTextIndicator[0].setText(String.format(Locale.getDefault(), "%1$d/%2$d",currentPage + 1, mPageCount));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mPageCount > 0) {
            // The modulo maps a looping position to a real page: position 12 with 5 pages selects
            // page 2.
            updateImageIndicator(position % mPageCount);
            updateTextIndicator(position % mPageCount);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
