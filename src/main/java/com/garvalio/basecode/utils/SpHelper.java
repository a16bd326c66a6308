/*
 * Reads and writes strings and ints in one private SharedPreferences file named sp_helper, opened
 * from the application context on every call. String reads default to "" unless a default is
 * passed.
 */
package com.garvalio.basecode.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具，所有键存在同一个文件
 */
public class SpHelper {
    private static final String SP_NAME = "sp_helper";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有时返回 ""
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void setString(Context context, String key, String value) {
        // apply writes to disk in the background, but a read right after it in the same process
        // already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    public static void setInt(Context context, String key, int value) {
        // Same as setString: the write is applied in memory at once and saved later.
        sp(context).edit().putInt(key, value).apply();
    }
}
