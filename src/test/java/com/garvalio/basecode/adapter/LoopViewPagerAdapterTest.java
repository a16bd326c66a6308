/*
 * Checks that the looping image pager keeps moving on by itself after a drag that ends in
 * ACTION_CANCEL, as when a parent view intercepts the swipe. The touch helper sends one synthetic
 * event at the given x, with y fixed at 100.
 */
package com.garvalio.basecode.adapter;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The looping image pager that moves on by itself every few seconds. */
@RunWith(RobolectricTestRunner.class)
public class LoopViewPagerAdapterTest {

    private static void touch(ViewPager pager, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta keys pressed.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 100, 0);
        pager.dispatchTouchEvent(event);
        // Returns the event to the pool once the pager has handled it.
        event.recycle();
    }

    @Test
    public void aSwipeTakenOverByTheParentLetsTheLoopGoOn() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(screen);
        screen.setContentView(pager);
        LoopViewPagerAdapter adapter = LoopViewPagerAdapter.newInstance().addData("a.jpg", "b.jpg", "c.jpg");
        pager.setAdapter(adapter);
        adapter.loopStart(pager);
        shadowOf(Looper.getMainLooper()).idle();

        // A leftward drag from x 200 to 100 in two steps, then cancelled instead of lifted.
        touch(pager, MotionEvent.ACTION_DOWN, 200);
        touch(pager, MotionEvent.ACTION_MOVE, 150);
        touch(pager, MotionEvent.ACTION_MOVE, 100);
        touch(pager, MotionEvent.ACTION_CANCEL, 100);
        // The test expects exactly one automatic step within 3.5 s after the cancel, moving from
        // item 0 to item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(1, pager.getCurrentItem());
    }
}
