/*
 * Keeps at most one progress dialog in a static field and posts every show and dismiss to the main
 * looper, so calls from any thread run there in call order. show replaces a dialog still open, and
 * dismiss with nothing open does nothing.
 */
package com.garvalio.basecode.tencent;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 等待第三方返回时的进度框，可在任意线程调用
 */
public class ProgressDialogUtil {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static ProgressDialog mDialog;

    public static void show(final Context context) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // A finishing Activity is skipped so no window is added to a page that is closing.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                // Closes any earlier dialog first so only one is ever referenced.
                dismissNow();
                try {
                    mDialog = new ProgressDialog(context);
                    mDialog.setMessage("请稍候...");
                    // Back can close it; the field still holds it until the next show or dismiss
                    // clears it, and isShowing then guards the second dismiss.
                    mDialog.setCancelable(true);
                    mDialog.show();
                } catch (RuntimeException e) {
                    // 非 Activity 的 context 不能显示窗口
                    mDialog = null;
                }
            }
        });
    }

    /**
     * 可重复调用
     */
    public static void dismiss() {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                dismissNow();
            }
        });
    }

    private static void dismissNow() {
        if (mDialog != null) {
            try {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } catch (RuntimeException e) {
                // 所在页面已关闭
            }
            mDialog = null;
        }
    }
}
