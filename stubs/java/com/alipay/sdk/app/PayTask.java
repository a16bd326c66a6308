/*
 * Stand-in for the Alipay SDK's PayTask (billing stand-in; Alipay is not rebuilt): no payment can
 * be made here, so every order comes back unpaid, as when the user leaves the payment page.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        result.put("result", "");
        return result;
    }
}
