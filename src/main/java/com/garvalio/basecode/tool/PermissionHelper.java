/*
 * Forwards to PermissionsActivity.checkPermission, passing the label and permission array
 * unchanged and returning its result.
 */
package com.garvalio.basecode.tool;

import android.content.Context;

import com.garvalio.basecode.permission.PermissionsActivity;

/**
 * 权限检查：缺少权限时打开申请页面并返回 false
 */
public class PermissionHelper {

    public static boolean check(Context context, String label, String[] permissions) {
        return PermissionsActivity.checkPermission(context, label, permissions);
    }
}
