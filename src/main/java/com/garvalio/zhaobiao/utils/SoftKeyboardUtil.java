/*
 * Hides an activity's soft keyboard by passing it to MyTextUtil.hideInput.
 */
package com.garvalio.zhaobiao.utils;

import android.app.Activity;

/**
 * 软键盘
 */
public class SoftKeyboardUtil {

    /**
     * 隐藏软键盘
     */
    public static void hintKey(Activity activity) {
        MyTextUtil.hideInput(activity);
    }
}
