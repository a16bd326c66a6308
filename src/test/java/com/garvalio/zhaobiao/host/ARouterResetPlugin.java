package com.garvalio.zhaobiao.host;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * ARouter keeps its start state in statics, and one Robolectric sandbox serves many tests: before
 * each test's Application starts, the router is set back to "not started" so that MyApp starts it
 * again with that test's context.
 */
public class ARouterResetPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            setFalse(ARouter.class, "hasInit");
            setFalse(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit");
            LogisticsCenter.suspend();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setFalse(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.setBoolean(null, false);
    }
}
