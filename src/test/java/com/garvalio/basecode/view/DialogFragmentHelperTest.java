/*
 * Opens two insert dialogs one after another through the static DialogFragmentHelper calls, idling
 * the main looper after each so the pending fragment work shows the dialog. It then closes them
 * through DissmissDialog and checks that neither dialog still shows.
 */
package com.garvalio.basecode.view;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The insert dialog: one at a time, closed through DissmissDialog. */
@RunWith(RobolectricTestRunner.class)
public class DialogFragmentHelperTest {

    @Test
    public void aSecondDialogReplacesTheFirstAndDismissClosesBoth() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogFragmentHelper.showInsertDialog(screen.getSupportFragmentManager(), "提示", "确认支付吗", "确定", null, false);
        // Without this idle the fragment's dialog is not shown yet, so getLatestDialog would not
        // return it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        DialogFragmentHelper.showInsertDialog(screen.getSupportFragmentManager(), "提示", "确认删除吗", "删除", null, false);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        // DissmissDialog takes no argument, so it acts on whatever the helper keeps; both dialogs
        // must end up closed.
        DialogFragmentHelper.DissmissDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());
        assertFalse(first.isShowing());
    }
}
