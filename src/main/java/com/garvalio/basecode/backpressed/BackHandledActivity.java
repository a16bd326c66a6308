package com.garvalio.basecode.backpressed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 返回键分发：当前可见的 BackHandledFragment 先处理返回键，
 * 它不处理时再交给 Activity。
 */
public abstract class BackHandledActivity extends AppCompatActivity {

    // 当前可见的 fragment
    private BackHandledFragment mSelectedFragment;

    /**
     * Called by a BackHandledFragment when it becomes visible (or null when it goes away).
     */
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.mSelectedFragment = selectedFragment;
    }

    /**
     * True when no visible fragment consumed the back press, so the activity should handle it.
     */
    protected boolean isBackPressed() {
        return mSelectedFragment == null || !mSelectedFragment.onBackPressed();
    }
}
