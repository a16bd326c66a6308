/*
 * Shows a placeholder for empty or failed content: a loading spinner, an icon, a title, a detail
 * line and a button, inflated from empty_view into this FrameLayout. Each setter hides its part
 * when given nothing (resource id 0 or empty text). The show overloads set every part, so whatever
 * they leave out stays hidden. hide clears all parts as well as hiding the container, so a later
 * plain show starts from a blank state.
 */
package com.garvalio.basecode.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.garvalio.basecode.R;

public class EmptyView extends FrameLayout {

    private ProgressBar mLoadingView;
    private ImageView mImageView;
    private TextView mTitleTextView;
    private TextView mDetailTextView;
    private Button mButton;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.empty_view, this);

        mLoadingView = (ProgressBar) findViewById(R.id.empty_view_loading);
        mImageView = (ImageView) findViewById(R.id.empty_view_image);
        mTitleTextView = (TextView) findViewById(R.id.empty_view_title);
        mDetailTextView = (TextView) findViewById(R.id.empty_view_detail);
        mButton = (Button) findViewById(R.id.empty_view_button);

        // The container takes no clicks itself, so only the button reacts.
        setClickable(false);
        setEnabled(false);
    }

    /**
     * Sets all five parts from the arguments. A 0 icon or an empty title, detail or button name
     * hides that part.
     */
    public void show(boolean isShowLoading, int iconResId, String title, String detail, String buttonName, OnClickListener buttonClickListener) {
        setLoadingShowing(isShowLoading);
        setImageRes(iconResId);
        setTitleText(title);
        setDetailText(detail);
        setButton(buttonName, buttonClickListener);

        show();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Resets every part as well as hiding, so a plain show() afterwards displays a blank view
     * until parts are set again.
     */
    public void hide() {
        setVisibility(GONE);

        setLoadingShowing(false);
        setImageRes(0);
        setTitleText(null);
        setDetailText(null);
        setButton(null, null);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * True while the spinner is visible; it does not check whether the container itself is shown.
     */
    public boolean isLoading() {
        return mLoadingView.getVisibility() == VISIBLE;
    }

    public void setLoadingShowing(boolean isShowing) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(isShowing ? VISIBLE : GONE);
        }
    }

    public void setImageRes(int resId) {
        if (mImageView != null) {
            mImageView.setImageResource(resId);
            // Resource id 0 both clears the image and hides the view.
            mImageView.setVisibility(resId != 0 ? VISIBLE : GONE);
        }
    }

    public void setTitleText(String text) {
        if (mTitleTextView != null) {
            mTitleTextView.setText(text);
            // TextUtils.isEmpty treats null and an empty string alike, so either one hides the
            // title.
            mTitleTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
    }

    public void setDetailText(String text) {
        if (mDetailTextView != null) {
            mDetailTextView.setText(text);
            mDetailTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
    }

    public void setTitleColor(@ColorInt int titleColor) {
        if (mTitleTextView != null) {
            mTitleTextView.setTextColor(titleColor);
        }
    }

    public void setDetailColor(@ColorInt int detailColor) {
        if (mDetailTextView != null) {
            mDetailTextView.setTextColor(detailColor);
        }
    }

    public void setButton(String buttonName, OnClickListener buttonClickListener) {
        if (mButton != null) {
            // The button is enabled and clickable only with a listener, but its visibility depends
            // on the name alone. A name without a listener therefore shows a disabled button.
            mButton.setEnabled(buttonClickListener != null);
            mButton.setClickable(buttonClickListener != null);

            mButton.setText(buttonName);
            mButton.setVisibility(TextUtils.isEmpty(buttonName) ? GONE : VISIBLE);
            mButton.setOnClickListener(buttonClickListener);
        }
    }

    /**
     * Loading-only state: everything but the spinner is cleared, and the spinner shows only if
     * asked.
     */
    public void show(boolean isShowLoading) {
        setLoadingShowing(isShowLoading);
        setImageRes(0);
        setTitleText(null);
        setDetailText(null);
        setButton(null, null);

        show();
    }

    public void show(String title, String detail) {
        setLoadingShowing(false);
        setImageRes(0);
        setTitleText(title);
        setDetailText(detail);
        setButton(null, null);

        show();
    }

    /**
     * Without a reload listener the button name is null, so the button is hidden and only the icon
     * and title remain.
     */
    public void showEmptyData(OnClickListener reloadListener) {
        setLoadingShowing(false);
        setImageRes(R.mipmap.empty_data);
        setTitleText(getContext().getString(R.string.empty_data));
        setDetailText(null);
        setButton(reloadListener != null ? getContext().getString(R.string.empty_refresh) : null, reloadListener);

        show();
    }

    /**
     * Same rule as showEmptyData: the retry button appears only with a listener. The network icon,
     * title and description are always shown.
     */
    public void showNetError(OnClickListener reloadListener) {
        setLoadingShowing(false);
        setImageRes(R.mipmap.empty_wifi);
        setTitleText(getContext().getString(R.string.empty_fail_title));
        setDetailText(getContext().getString(R.string.empty_fail_desc));
        setButton(reloadListener != null ? getContext().getString(R.string.empty_retry) : null, reloadListener);

        show();
    }
}
