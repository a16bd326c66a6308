/*
 * Runs a runtime permission request for a caller. A static checkPermission checks the given
 * permissions and, if any is missing, launches this activity with the permission names and an
 * optional message as intent extras. On each resume the activity re-checks and either asks the
 * system or finishes with PERMISSIONS_GRANTED. A refusal shows a help dialog whose buttons either
 * finish with PERMISSIONS_DENIED or open the app's settings page. isRequireCheck decides whether
 * the next resume checks again.
 */
package com.garvalio.basecode.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.garvalio.basecode.tool.StringHelper;

public class PermissionsActivity extends FragmentActivity {

    private static final String EXTRA_PERMISSIONS =
            "extra_permission";
    private static final String EXTRA_MESSAGE = "extra_message";

    private static final String PACKAGE_URL_SCHEME = "package:";

    public static final int PERMISSIONS_GRANTED = 0; // 权限授权
    public static final int PERMISSIONS_DENIED = 1; // 权限拒绝

    /**
     * This is the only code onRequestPermissionsResult accepts as a match; a result carrying any
     * other code is handled like a refusal.
     */
    private static final int PERMISSION_REQUEST_CODE = 0; // 权限请求码

    private PermissionsChecker mChecker; // 权限检测器
    /**
     * False only between a refusal and the next resume, so that resume skips asking again while
     * the help dialog is up; every other path leaves it true.
     */
    private boolean isRequireCheck; // 是否需要系统权限检测

    /**
     * Returns true when every permission is already granted. Otherwise it starts this activity and
     * returns false at once, and the request's outcome is not passed back through this method. A
     * call with exactly one String argument binds to the single-permission overload, because Java
     * prefers a non-varargs match.
     */
    public static boolean checkPermission(Context context, String msg, String... permissions) {
        PermissionsChecker checker = new PermissionsChecker(context);
        if (checker.lacksPermissions(permissions)) {
            // 启动权限申请
            Intent intent = new Intent(context, PermissionsActivity.class);
            intent.putExtra(EXTRA_PERMISSIONS, permissions);
            intent.putExtra(EXTRA_MESSAGE, msg);
            if(permissions!=null){
                //有权限没有通过，需要申请
                ActivityCompat.startActivity(context, intent, null);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Works like the varargs form for one name. An empty name starts nothing, but the method still
     * returns false when the checker reports the permission missing.
     */
    public static boolean checkPermission(Context context, String msg, String permission) {
        PermissionsChecker checker = new PermissionsChecker(context);
        if (checker.lacksPermissions(permission)) {
            // 启动权限申请
            Intent intent = new Intent(context, PermissionsActivity.class);
            if(!TextUtils.isEmpty(permission)){
                intent.putExtra(EXTRA_PERMISSIONS, new String[]{permission});
                intent.putExtra(EXTRA_MESSAGE, msg);
                //有权限没有通过，需要申请
                ActivityCompat.startActivity(context, intent, null);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The permission list comes only from the intent, so a launch without the extra fails here
        // rather than later in onResume.
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }

        mChecker = new PermissionsChecker(this);
        isRequireCheck = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every resume after the one that follows a refusal, for example
        // when coming back from the settings page. Permissions switched on there then finish the
        // activity as granted.
        if (isRequireCheck) {
            String[] permissions = getPermissions();
            if (mChecker.lacksPermissions(permissions)) {
                requestPermissions(permissions); // 请求权限
            } else {
                allPermissionsGranted(); // 全部权限都已获取
            }
        } else {
            // Skips only this one resume and re-arms the check for the next one.
            isRequireCheck = true;
        }
    }

    private String[] getPermissions() {
        return getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
    }

    private String getMessage() {
        return getIntent().getStringExtra(EXTRA_MESSAGE);
    }

    private void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // A mismatched request code or any denied entry leads to the help dialog instead.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            isRequireCheck = true;
            allPermissionsGranted();
        } else {
            isRequireCheck = false;
            showMissingPermissionDialog();
        }
    }

    /**
     * Looks only for PERMISSION_DENIED, so an empty array passes. For {0, -1} the loop returns
     * false at the second entry.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    // 显示缺失权限提示
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("帮助");
        // Falls back to the default text when StringHelper reports the caller's message empty.
        builder.setMessage(StringHelper.isEmpty(getMessage())?"请打开权限":getMessage());

        // 拒绝, 关闭页面
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(PERMISSIONS_DENIED);
                finish();
            }
        });

        // Does not finish the activity, so coming back from settings triggers onResume and a fresh
        // check.
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });

        builder.show();
    }

    // 启动应用的设置
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package: URI from this app's own package name, so the settings screen opens on
        // this app's details.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }
}
