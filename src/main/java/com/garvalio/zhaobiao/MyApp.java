package com.garvalio.zhaobiao;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.activity.LoginActivity;
import com.garvalio.zhaobiao.base.AppManager;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.hyphenate.chat.EMClient;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * The application: sets up routing, chat and push, and sends the user back to login when the
 * session ends (exit in Settings, or an expired token).
 */
public class MyApp extends Application {
    private static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        DemoHelper.getInstance().init(this);
        initPush();
    }

    /**
     * The push device token is sent on login (device) and on WeChat bind (android_id).
     */
    private void initPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                SpHelper.setString(instance, "push_device_token", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                MyLog.e("推送注册失败：" + s + " " + s1);
            }
        });
    }

    /**
     * Clears the session and the chat login, closes every screen and opens the login screen. The
     * saved phone and password stay, so the login form is prefilled.
     */
    public static void backToLogin() {
        SpHelper.setString(instance, "userAccessToken", "");
        SpHelper.setString(instance, "is_finish", "");
        SpHelper.setString(instance, "ease_username", "");
        SpHelper.setString(instance, "ease_password", "");
        SpHelper.setString(instance, "user_info", "");
        SpHelper.setString(instance, "userpic", "");
        MySharedPreferences.remove(instance, "type");
        MySharedPreferences.remove(instance, "user_id");
        MySharedPreferences.remove(instance, "from_user_id");
        MySharedPreferences.remove(instance, "from_user_name");
        MySharedPreferences.remove(instance, "from_user_head");
        EMClient.getInstance().logout(true);
        AppManager.finishAllActivity();
        Intent intent = new Intent(instance, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        instance.startActivity(intent);
    }
}
