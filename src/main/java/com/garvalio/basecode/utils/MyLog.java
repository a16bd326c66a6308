/*
 * Wraps android.util.Log at info and error level and prints only while the static DEBUG flag is
 * true. Messages pass through String.valueOf, so a null message prints as "null".
 */
package com.garvalio.basecode.utils;

import android.util.Log;

/**
 * 日志工具：固定 TAG，可整体关闭
 */
public class MyLog {
    private static final String TAG = "zhaobiao";
    // 日志开关
    public static boolean DEBUG = true;

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
