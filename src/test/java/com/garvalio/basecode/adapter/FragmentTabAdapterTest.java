/*
 * Checks that FragmentTabAdapter keeps track of the shown fragment while fragments are removed.
 * The screen holds three radio tabs and a container, and each tab click is followed by idling the
 * main looper so that queued fragment work runs before the checks.
 */
package com.garvalio.basecode.adapter;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The radio tabs that switch the fragments of one container. */
@RunWith(RobolectricTestRunner.class)
public class FragmentTabAdapterTest {

    @Test
    public void removingFragmentsKeepsTheShownOneCurrent() {
        Fragment first = new Fragment(), second = new Fragment(), third = new Fragment();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(screen);
        RadioGroup tabs = new RadioGroup(screen);
        for (int i = 0; i < 3; i++) {
            RadioButton tab = new RadioButton(screen);
            // RadioGroup tracks its checked button by id, so each tab needs a real one.
            tab.setId(View.generateViewId());
            tabs.addView(tab);
        }
        FrameLayout content = new FrameLayout(screen);
        // The container's id is where the adapter places its fragments.
        content.setId(View.generateViewId());
        root.addView(tabs);
        root.addView(content);
        screen.setContentView(root);
        FragmentTabAdapter adapter = new FragmentTabAdapter(screen.getSupportFragmentManager(),
                new ArrayList<>(Arrays.asList(first, second, third)), content.getId(), tabs);
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(third, adapter.getCurrentFragment());

        // Removing a hidden fragment by object leaves the list as second, third, and the current
        // fragment stays third.
        adapter.removeFragment(first);
        assertSame(third, adapter.getCurrentFragment());
        // Index 1 of the shortened list is third, so the fragment on screen is removed; clicking
        // tab 0 should then show second.
        adapter.removeFragment(1);
        tabs.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, adapter.getCurrentTab());
        assertSame(second, adapter.getCurrentFragment());
    }
}
