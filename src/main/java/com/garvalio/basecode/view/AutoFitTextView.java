/*
 * Shrinks the text size after each draw until the whole text, measured as one run, fits between
 * the left and right padding. A copy of the view's paint tries the smaller sizes, and only the
 * final size is applied to the view.
 */
package com.garvalio.basecode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoFitTextView extends TextView {

	private Paint mTextPaint;
	private float mTextSize;

	public AutoFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoFitTextView(Context context) {
		super(context);
	}

	// 从大往小设置，让字体占满textview,但不换行！！！
	private void refitText(String text, int textViewWidth) {
		if (text == null || textViewWidth <= 0)
			return;

		mTextPaint = new Paint();// 拿到原始的Paint
		mTextPaint.set(this.getPaint());

		int targetWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
		// Paddings that leave no room: no size would fit, so the size is left unchanged.
		if (targetWidth <= 0)
			return;

		// 获取宽度，text为你的文字内容
		Rect r = new Rect();

		mTextPaint.getTextBounds(text, 0, text.length(), r);
		int size = r.width();// 文字像素宽度
		// Example: with a 200px target and a text 230px wide at size 40px, the size drops 1px at a
		// time, measured each step with the copied paint, until the width is at most 200. That
		// size is then set in pixels.
		mTextSize = this.getTextSize();
		// 如果测量宽度大于显示内容宽度逐渐减小字体大小
		while (size > targetWidth) {
			mTextSize--;
			mTextPaint.setTextSize(mTextSize);
			size = (int) mTextPaint.measureText(text);

		}
		setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		refitText(this.getText().toString(), this.getWidth());
	}

}
