/*
 * Stand-in for AndroidAutoSize (not served): the switch that stops and restarts screen-size
 * adaptation. This stand-in adapts no densities, so stopping has no density to restore; it only
 * records that adaptation is off until restart().
 */
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private volatile boolean stopped;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public void stop(Activity activity) {
        stopped = true;
    }

    public void restart() {
        stopped = false;
    }

    public boolean isStop() {
        return stopped;
    }
}
