/*
 * Runs the WeChat OAuth login in two phases sharing singleton state: getUserInfo stores the
 * listener and app credentials and sends the authorization request, then onResp, called later with
 * the result, starts a background thread that trades the code for a token and fetches the profile
 * over HTTPS. Every outcome goes through sendResult, which posts to the main thread. Each
 * getUserInfo call overwrites the fields, so onResp uses the app id, secret and listener of the
 * latest call.
 */
package com.garvalio.basecode.tencent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 微信登录：授权后用 code 换 access_token，再取用户信息，
 * 成功回调用户信息 JSON（nickname、headimgurl、unionid 等）。
 * 授权结果由 WXEntryActivity 交给 onResp。
 */
public class WeChatLogin {
    private static final String API_BASE = "https://api.weixin.qq.com";
    private static WeChatLogin mInstance = null;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IWXAPI mIWXAPI;
    private String mAppId;
    private String mAppSecret;
    private OnThirdListener mListener;

    /**
     * 调起微信授权并获取用户信息
     */
    public void getUserInfo(Context context, String appId, String appSecret, OnThirdListener listener) {
        this.mListener = listener;
        this.mAppId = appId;
        this.mAppSecret = appSecret;

        mIWXAPI = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        mIWXAPI.registerApp(appId);
        if (!mIWXAPI.isWXAppInstalled()) {
            // The listener is already stored, so this failure still reaches it on the main thread.
            sendResult(false, "没有安装微信");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The uptime makes each request's state value different.
        req.state = "login_" + SystemClock.uptimeMillis();
        mIWXAPI.sendReq(req);
    }

    //授权结果回调
    public void onResp(BaseResp baseResp) {
        // Any response that is not an auth response is ignored here.
        if (baseResp == null || baseResp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            return;
        }
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                final String code = ((SendAuth.Resp) baseResp).code;
                // Network calls cannot run on the main thread on Android, so the exchange gets its
                // own thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        requestUserInfo(code);
                    }
                }).start();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                sendResult(false, "用户取消");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                sendResult(false, "用户拒绝授权");
                break;
            default:
                // Example: an errCode of -5 gives 其它错误(-5).
                sendResult(false, String.format("其它错误(%1$d)", baseResp.errCode));
                break;
        }
    }

    /**
     * 后台线程：code -> access_token + openid -> 用户信息
     */
    private void requestUserInfo(String code) {
        try {
            // Step one: the code together with app id and secret is exchanged for access_token and
            // openid.
            JSONObject token = new JSONObject(httpGet(apiBase() + "/sns/oauth2/access_token?appid=" + encode(mAppId)
                    + "&secret=" + encode(mAppSecret) + "&code=" + encode(code) + "&grant_type=authorization_code"));
            // WeChat reports errors inside the JSON body; a missing errcode counts as 0, meaning
            // success.
            if (token.optInt("errcode", 0) != 0) {
                sendResult(false, "微信登录失败：" + token.optString("errmsg"));
                return;
            }
            // Step two: the token and openid fetch the profile; its raw body is what the listener
            // finally receives.
            String userInfo = httpGet(apiBase() + "/sns/userinfo?access_token=" + encode(token.optString("access_token"))
                    + "&openid=" + encode(token.optString("openid")));
            JSONObject info = new JSONObject(userInfo);
            if (info.optInt("errcode", 0) != 0) {
                sendResult(false, "获取微信用户信息失败：" + info.optString("errmsg"));
                return;
            }
            sendResult(true, userInfo);
        } catch (Exception e) {
            e.printStackTrace();
            sendResult(false, "网络连接失败，请稍后再试");
        }
    }

    private static String apiBase() {
        // A non-empty wechat.api.base system property replaces the host for both requests.
        String base = System.getProperty("wechat.api.base");
        return base == null || base.isEmpty() ? API_BASE : base;
    }

    private static String encode(String value) throws Exception {
        // null becomes an empty parameter instead of throwing.
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    private static String httpGet(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // 15 s limits for connect and read; a timeout throws and ends as the generic network
        // failure.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            int status = conn.getResponseCode();
            // For status 400 and above the error stream is read, so an error body can still be
            // parsed and its errcode reported; getErrorStream may return null, which the next
            // check turns into an exception.
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in == null) {
                throw new java.io.IOException("HTTP " + status);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            // Disconnect runs in finally, so the connection is released even when reading throws.
            conn.disconnect();
        }
    }

    /**
     * 在主线程回调；没有监听时丢弃
     */
    private void sendResult(final boolean isSuccess, final String val) {
        // Read once into a local so the posted runnable calls the listener current at this moment
        // even if a later getUserInfo replaces it.
        final OnThirdListener listener = mListener;
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isSuccess) {
                    listener.onSuccess(val);
                } else {
                    listener.onFail(val);
                }
            }
        });
    }

    public static WeChatLogin getInstance() {
        // Created lazily on first use and kept for the process, so onResp sees the state set by
        // getUserInfo.
        if (mInstance == null) {
            mInstance = new WeChatLogin();
        }
        return mInstance;
    }
}
