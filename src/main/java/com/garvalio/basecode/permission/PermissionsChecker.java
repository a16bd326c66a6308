/*
 * Answers whether any permission in a list is still denied, checking each one against the
 * application context. It also offers a ready-made camera-and-storage permission set.
 */
package com.garvalio.basecode.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsChecker {
    private final Context mContext;

    public PermissionsChecker(Context context) {
        // Keeps the application context rather than the passed one, so the checker holds no
        // reference to an activity.
        mContext = context.getApplicationContext(); // 使用Application的context
    }

    // 判断权限集合
    public boolean lacksPermissions(String... permissions) {
        // Stops at the first denied permission; an empty list returns false.
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    // 判断是否缺少权限
    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /*****
     * ***************************************************************************************
     * ************下面可以将常用的权限添加到权限数组里，再有常用的权限到时可自己添加 方便在需要动态请求权限是直接调用*************
     * ***************************************************************************************
     */

    // 相机相关权限
    public static final String[] PERMISSIONS_TAKE_PHOTO = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
}
