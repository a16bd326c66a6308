/*
 * Measures and lays out an AutoFitTextView at 100 by 50 px with 60 px of padding on each side,
 * then draws it on a bitmap canvas. The draw must end within ten seconds, and the text size must
 * stay as set.
 */
package com.garvalio.basecode.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The text view that shrinks its text to fit on one line. */
@RunWith(RobolectricTestRunner.class)
public class AutoFitTextViewTest {

    @Test
    public void paddingThatLeavesNoRoomKeepsTheSize() throws InterruptedException {
        AutoFitTextView title = new AutoFitTextView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        title.setText("招标公告");
        title.setTextSize(16);
        float size = title.getTextSize();
        // 60 + 60 = 120 px of padding against a 100 px width leaves negative room for the text.
        title.setPadding(60, 0, 60, 0);
        title.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        title.layout(0, 0, 100, 50);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        Thread draw = new Thread(() -> title.draw(canvas)); // a draw that never ends is left behind
        draw.setDaemon(true);
        draw.start();
        // join waits at most 10 s; a draw still running after that fails the next assertion.
        draw.join(10000);
        assertFalse("the draw does not end", draw.isAlive());
        assertEquals(size, title.getTextSize(), 0);
    }
}
