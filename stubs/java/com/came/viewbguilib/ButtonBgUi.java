/*
 * Stand-in for ButtonBgUi (com.came.viewbguilib, not served): a TextView used as a button. It
 * reads none of the library's background attributes; the layout's own background applies.
 */
package com.came.viewbguilib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ButtonBgUi extends TextView {

    public ButtonBgUi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
