/*
 * Reports whether the system's active network is connected, using the application context's
 * ConnectivityManager; no service or no active network gives false.
 */
package com.garvalio.basecode.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 设备相关
 */
public class DeviceHelper {

    /**
     * 网络是否可用
     */
    public static boolean isNetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
