package com.garvalio.basecode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 *  @describe TextView 自适应 (拓展 全局监听)：多于一行时逐步缩小字体
 *
 */
public class AdaptionSizeTextView extends TextView implements ViewTreeObserver.OnGlobalLayoutListener {
    public AdaptionSizeTextView(Context context) {
        this(context, null);
    }

    public AdaptionSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptionSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Listens to the layout passes of its window only while it is attached to it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * Runs after every layout pass. Each 1px shrink triggers another layout, so the size keeps
     * dropping until each line of the text (a line break starts a new one) fits on one line.
     * Empty text has 0 lines and is left alone, and so is a view with no room for text.
     */
    @Override
    public void onGlobalLayout() {
        int lineCount = getLineCount();
        if (lineCount > getText().toString().split("\n", -1).length
                && getWidth() > getTotalPaddingLeft() + getTotalPaddingRight()) {
            float textSize = getTextSize();
            textSize -= 1;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }
}
