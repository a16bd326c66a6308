package com.garvalio.zhaobiao.wxapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garvalio.basecode.tencent.OnThirdListener;
import com.garvalio.basecode.tencent.WeChatShare;
import com.garvalio.basecode.utils.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * WeChat sharing of a post's web page and of an image, through WeChatShare; the result is shown as
 * a toast.
 */
public class WxShareUtils {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Shares a web page to a WeChat chat, with the app logo as thumbnail.
     */
    public static void shareWebDrawable(Context context, String url, String title, String description) {
        WeChatShare.getInstance().shareURL(context, APP_ID, 0, title, description, url, toastListener(context));
    }

    /**
     * Downloads the image at imageUrl on the calling (background) thread, then shares it on the
     * main thread to a chat, or to moments when toTimeline is true.
     */
    public static void shareImage(final Context context, String imageUrl, final boolean toTimeline) {
        Handler main = new Handler(Looper.getMainLooper());
        final File file = new File(context.getCacheDir(), "share_image");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(imageUrl).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            out.close();
            in.close();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            main.post(new Runnable() {
                @Override
                public void run() {
                    MyToast.showLong(context, "图片下载失败");
                }
            });
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                WeChatShare.getInstance().sharePureImage(context, APP_ID, toTimeline ? 1 : 0,
                        file.getAbsolutePath(), toastListener(context));
            }
        });
    }

    private static OnThirdListener toastListener(final Context context) {
        return new OnThirdListener() {
            @Override
            public void onSuccess(String data) {
                MyToast.showLong(context, data);
            }

            @Override
            public void onFail(String error) {
                MyToast.showLong(context, error);
            }
        };
    }
}
