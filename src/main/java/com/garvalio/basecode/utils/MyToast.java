/*
 * Shows long toasts from text or from a string resource. It returns quietly on a null context, and
 * the text overload also returns on null or empty text.
 */
package com.garvalio.basecode.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 长提示；空内容或空 context 不提示
 */
public class MyToast {

    public static void showLong(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showLong(Context context, int resId) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
