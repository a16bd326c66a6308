/*
 * Checks MoneyTextWatcher's rewriting of typed or pasted amounts and where it leaves the cursor.
 */
package com.garvalio.basecode.adapter;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The money input: decimals are cut to the set digits and a leading zero is kept alone. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTextWatcherTest {

    @Test
    public void pastedAmountWithALeadingZeroAndTooManyDecimalsIsCutBackToZero() {
        EditText amount = new EditText(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        amount.addTextChangedListener(new MoneyTextWatcher(amount));
        amount.setText("12.345");
        // The third decimal is cut, so the test expects two decimals by default.
        assertEquals("12.34", amount.getText().toString());
        amount.setText("01.234");
        // A zero followed by another digit is cut back to a lone "0", and the decimals go with it.
        assertEquals("0", amount.getText().toString());
        // The cursor sits at the end of the one-character text.
        assertEquals(1, amount.getSelectionEnd());
    }
}
