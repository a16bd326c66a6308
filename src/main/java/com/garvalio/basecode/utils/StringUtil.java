/*
 * Groups string checks (empty, mainland phone number, password), a null-to-empty helper, a
 * dial-screen launcher and the app's version name. The two pattern checks return false on null
 * instead of throwing.
 */
package com.garvalio.basecode.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.regex.Pattern;

/**
 * 字符串相关工具
 */
public class StringUtil {
    // 大陆手机号
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    // 6-16位字母或数字
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isPhoneNo(String phone) {
        // The number must be exactly 11 digits, start with 1 and have 3 to 9 as its second digit:
        // 13812345678 matches, while 12812345678 and 1381234567 do not.
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isPassword(String pwd) {
        // Only ASCII letters and digits, 6 to 16 of them: "abc123" passes, while "abc12" and
        // "abc_123" fail.
        return pwd != null && PASSWORD.matcher(pwd).matches();
    }

    /**
     * null 转 ""
     */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    /**
     * 打开拨号界面（不直接拨打，无需权限）
     */
    public static void callPhone(Context context, String phone) {
        if (context == null || phone == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // A context that is not an activity has no task to start in, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 版本名
     */
    public static String getVersion(Context context) throws PackageManager.NameNotFoundException {
        // A NameNotFoundException is passed on to the caller.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
