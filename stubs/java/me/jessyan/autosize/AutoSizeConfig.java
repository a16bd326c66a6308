/*
 * Stand-in for AndroidAutoSize (not served): the switch that stops and restarts screen-size
 * adaptation. This stand-in adapts no densities, so there is nothing to stop or restart.
 */
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public void stop(Activity activity) {
    }

    public void restart() {
    }
}
