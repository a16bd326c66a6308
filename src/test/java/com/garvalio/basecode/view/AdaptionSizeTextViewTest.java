/*
 * Builds an AdaptionSizeTextView inside a Robolectric activity, using an anonymous subclass that
 * counts its onGlobalLayout calls in the field layouts. A two-line text must keep its size through
 * repeated layout passes. Once the view is removed from its parent, a further pass must not reach
 * it.
 */
package com.garvalio.basecode.view;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The text view that shrinks its text while it takes more than one line. */
@RunWith(RobolectricTestRunner.class)
public class AdaptionSizeTextViewTest {

    /**
     * Count of onGlobalLayout calls. It is zeroed after removal so that only later calls are
     * counted.
     */
    private int layouts;

    @Test
    public void textWithALineBreakKeepsItsSizeAndARemovedViewIsNoLongerCalled() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(screen);
        screen.setContentView(root);
        AdaptionSizeTextView title = new AdaptionSizeTextView(screen) {
            @Override
            public void onGlobalLayout() {
                layouts++;
                super.onGlobalLayout();
            }
        };
        title.setText("招标\n公告");
        float size = title.getTextSize();
        root.addView(title);
        // Five rounds of requestLayout, each followed by 100 ms of main-looper time, give the view
        // repeated global layout passes.
        for (int i = 0; i < 5; i++) {
            root.requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(size, title.getTextSize(), 0);

        root.removeView(title);
        layouts = 0;
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, layouts);
    }
}
