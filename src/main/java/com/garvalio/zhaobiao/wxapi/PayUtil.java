/*
 * Starts a recharge with WeChat or Alipay and turns each outcome into one callback. The mPaying
 * flag is shared by every result path: a start method sets it, and sendResult passes on the first
 * result and clears it, dropping any later ones. A WeChat payment can answer twice, through
 * WeChatPay's listener and through the broadcast taken in registerReceiver, so the flag keeps it
 * to one callback. Set the listener and register the receiver before starting a payment, or the
 * broadcast answer is not heard.
 */
package com.garvalio.zhaobiao.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.garvalio.basecode.tencent.OnThirdListener;
import com.garvalio.basecode.tencent.WeChatPay;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Recharge payment through WeChat (WeChatPay) or Alipay (PayTask). Each result reaches the
 * OnPayResultListener once, on the main thread. WeChat's answer comes back through
 * WXPayEntryActivity, both to WeChatPay and as the broadcast ACTION_PAY_RESULT.
 */
public class PayUtil {
    public static final String ACTION_PAY_RESULT = "com.garvalio.zhaobiao.wxapi.PAY_RESULT";
    public static final String EXTRA_ERR_CODE = "errCode";
    /**
     * Used as the app id only when the order JSON has no appid field.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private final Activity mActivity;
    /**
     * Lets the Alipay worker thread hand its result to the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPayResultListener mListener;
    /**
     * True from the start of a payment until its result was handed on.
     */
    private boolean mPaying;

    public interface OnPayResultListener {
        void onResult(boolean isSuccess, String result);
    }

    public PayUtil(Activity activity) {
        mActivity = activity;
    }

    public void setOnPayResultListener(OnPayResultListener listener) {
        mListener = listener;
    }

    /**
     * Listens for WeChat pay results sent by WXPayEntryActivity.
     */
    public void registerReceiver() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra reads as -1 and counts as a failure; 0 means paid and -2 means
                // the user cancelled.
                int errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
                if (errCode == 0) {
                    sendResult(true, "支付成功");
                } else if (errCode == -2) {
                    sendResult(false, "支付取消");
                } else {
                    sendResult(false, "支付失败");
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_PAY_RESULT);
        // On Android 13 and later the receiver is registered as not exported, so only broadcasts
        // sent from inside this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(receiver, filter);
        }
    }

    /**
     * orderJson: WeChat's APP-pay fields appid, partnerid, prepayid, noncestr, timestamp, package, sign.
     */
    public void startWeChatPay(String orderJson) {
        JSONObject order;
        try {
            // Null or malformed JSON falls back to an empty object, so every field becomes an
            // empty string, appid becomes APP_ID, and the payment is still started.
            order = new JSONObject(orderJson);
        } catch (JSONException | NullPointerException e) {
            order = new JSONObject();
        }
        // Set before startPay, so that a result arriving at once is not dropped by sendResult.
        mPaying = true;
        WeChatPay.getInstance().startPay(mActivity,
                order.optString("appid", APP_ID),
                order.optString("partnerid"),
                order.optString("prepayid"),
                order.optString("noncestr"),
                order.optString("timestamp"),
                order.optString("package"),
                order.optString("sign"),
                new OnThirdListener() {
                    @Override
                    public void onSuccess(String data) {
                        // Both this listener and the broadcast receiver end in sendResult, and
                        // only whichever arrives first is passed on.
                        sendResult(true, data);
                    }

                    @Override
                    public void onFail(String error) {
                        sendResult(false, error);
                    }
                });
    }

    /**
     * Runs Alipay on a worker thread; only resultStatus 9000 counts as paid.
     */
    public void startAliPay(final String orderInfo) {
        mPaying = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until Alipay returns, which is why this runs off the main thread.
                Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
                // Any other status, such as "6001", counts as not paid.
                final boolean paid = "9000".equals(result.get("resultStatus"));
                String memo = result.get("memo");
                // On failure the memo is shown when it has text, and "支付失败" when it is null or
                // empty.
                final String message = paid ? "支付成功" : (memo == null || memo.isEmpty() ? "支付失败" : memo);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        sendResult(paid, message);
                    }
                });
            }
        }).start();
    }

    private void sendResult(boolean isSuccess, String result) {
        // No payment is pending, for example when WeChat's second answer arrives, so the result is
        // ignored.
        if (!mPaying) {
            return;
        }
        // Cleared before the listener runs, so a listener that starts a new payment is not undone
        // afterwards.
        mPaying = false;
        if (mListener != null) {
            mListener.onResult(isSuccess, result);
        }
    }
}
