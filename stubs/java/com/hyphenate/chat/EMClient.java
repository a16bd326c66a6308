/*
 * Stand-in for the Hyphenate chat SDK (plain stand-in; the chat service is not rebuilt). login()
 * asks the backend stand-in's chat check (POST <base>/chat/login with username and password; base
 * from the system property chat.base, else api.base, else the app's server) whether the app's
 * server issued that chat account, on a background thread, and answers the callback on that
 * thread. The logged-in user is remembered on this device until logout().
 */
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class EMClient {
    private static final String PREFS = "em_client_standin";
    private static final String KEY_USER = "current_user";
    private static final EMClient INSTANCE = new EMClient();

    private volatile Context context;
    private volatile String currentUser;
    private final EMChatManager chatManager = new EMChatManager(this);

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        // The EMOptions argument is ignored in this stub, while the library takes its settings,
        // such as the app key, from it.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        currentUser = prefs().getString(KEY_USER, null);
    }

    public void login(final String username, final String password, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    callback.onError(1, "聊天服务未初始化");
                } else if (currentUser != null) {
                    callback.onError(200, "User is already login");
                } else if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    callback.onError(TextUtils.isEmpty(username) ? 101 : 102, "用户名或密码为空");
                } else {
                    checkAccount(username, password, callback);
                }
            }
        }, "EMClient-login").start();
    }

    private void checkAccount(String username, String password, EMCallBack callback) {
        JSONObject answer;
        try {
            answer = new JSONObject(postForm(chatBase() + "/chat/login",
                    "username=" + URLEncoder.encode(username, "UTF-8")
                            + "&password=" + URLEncoder.encode(password, "UTF-8")));
        } catch (Exception e) {
            callback.onError(2, "网络错误: " + e.getMessage());
            return;
        }
        if (answer.optInt("status") == 900) {
            setCurrentUser(username);
            callback.onSuccess();
        } else {
            callback.onError(202, answer.optString("msg", "用户名或密码错误"));
        }
    }

    private static String chatBase() {
        String base = System.getProperty("chat.base");
        if (TextUtils.isEmpty(base)) {
            base = System.getProperty("api.base");
        }
        if (TextUtils.isEmpty(base)) {
            base = "http://api.tender-app.example";
        }
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    private static String postForm(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            InputStream in = connection.getResponseCode() >= 400
                    ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /** Always succeeds (0); the device forgets the logged-in user. */
    public int logout(boolean unbindToken) {
        // unbindToken is ignored here, while in the library it decides whether the device's push
        // token is unbound on the server during logout.
        setCurrentUser(null);
        return 0;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** True while a user is logged in, also after the app restarts. */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    Context getContext() {
        return context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void setCurrentUser(String user) {
        currentUser = user;
        if (context != null) {
            prefs().edit().putString(KEY_USER, user).apply();
        }
    }
}
