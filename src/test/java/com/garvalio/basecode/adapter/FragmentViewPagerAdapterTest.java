/*
 * Checks that FragmentViewPagerAdapter drops a page together with its title, and that the pager
 * then keeps its neighbours on screen while the removed page's fragment is taken off. Main-looper
 * idling lets the pager's fragment transactions run before each check.
 */
package com.garvalio.basecode.adapter;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fragment pager adapter with titles and removable pages. */
@RunWith(RobolectricTestRunner.class)
public class FragmentViewPagerAdapterTest {

    @Test
    public void removingAMiddlePageShowsThePageAfterIt() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(screen);
        pager.setId(View.generateViewId());
        screen.setContentView(pager);
        Fragment first = new Fragment(), second = new Fragment(), third = new Fragment();
        List<Fragment> pages = new ArrayList<>(Arrays.asList(first, second, third));
        List<CharSequence> titles = new ArrayList<>(Arrays.asList("招标", "中标", "采购"));
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(screen.getSupportFragmentManager(), pages, titles);
        pager.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager keeps one page on each side by default, so the second page is already added
        // next to the first.
        assertTrue(second.isAdded() && !second.isDetached());

        // Removes the second page and its title "中标", leaving titles 招标 and 采购.
        adapter.remove(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("采购", adapter.getPageTitle(1));
        assertTrue(first.isAdded() && !first.isDetached());
        assertTrue(third.isAdded() && !third.isDetached());
        // The removed fragment must no longer be both added and attached.
        assertFalse(second.isAdded() && !second.isDetached());
    }
}
