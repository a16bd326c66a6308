package com.garvalio.zhaobiao;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

/**
 * Chat set-up: initialises the chat client once at start and holds the current user's profile.
 */
public class DemoHelper {
    private static DemoHelper instance;
    private UserProfileManager userProManager;

    private DemoHelper() {
    }

    public synchronized static DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * Must run before any chat login (MyApp.onCreate).
     */
    public void init(Context context) {
        Context appContext = context.getApplicationContext();
        userProManager = new UserProfileManager(appContext);
        EMClient.getInstance().init(appContext, new EMOptions());
    }

    public UserProfileManager getUserProfileManager() {
        return userProManager;
    }
}
