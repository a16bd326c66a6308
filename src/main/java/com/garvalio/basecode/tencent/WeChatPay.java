/*
 * Starts a WeChat payment through the OpenSDK and reports the outcome to an OnThirdListener as a
 * message string. startPay checks its arguments in a fixed order, reports the first empty one
 * through sendResult and stops, and otherwise builds a PayReq and hands it to the SDK. The result
 * arrives later: the caller passes the SDK response to onResp, which keeps only pay responses and
 * lets payResult turn the error code into text for the same listener. Because the listener lives
 * in the instance, onResp must be called on the object that started the payment, which getInstance
 * provides.
 */
package com.garvalio.basecode.tencent;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 *
 */
public class WeChatPay {
    /**
     * Shared by init and getInstance; a response passed to a different object finds no listener
     * and is dropped.
     */
    private static WeChatPay mInstance = null;
    private OnThirdListener mListener;
    private IWXAPI mIWXAPI;
    private String wx_app_id;

    /**
     * 获取APP_ID
     */
    public String getAppId() {
        return wx_app_id;
    }

    /**
     * 调起微信支付并监听回调
     * 支付结果返回码：
     * 返回码	描述
     * -1	支付失败
     * -2	支付取消
     * 0	支付成功
     */
    public void startPay(Context context,
                         String wx_app_id,
                         String partner_id,
                         String prepay_id,
                         String nonce_str,
                         String time_stamp,
                         String package_value,
                         String sign,
                         OnThirdListener listener) {
        // Stored before any check so that even the app id failure reaches the caller.
        this.mListener = listener;

        this.wx_app_id = wx_app_id;
        if (TextUtils.isEmpty(wx_app_id)) {
            sendResult(false, "微信支付(app_id)不可为空");
            return;
        }

        // Built once per object with the first app id; later calls only re-register the id passed
        // to them.
        if (mIWXAPI == null) {
            mIWXAPI = WXAPIFactory.createWXAPI(context.getApplicationContext(), wx_app_id);
        }

        // Registration and the install check both happen before the payment fields are checked, so
        // a missing WeChat app is reported ahead of any empty field.
        mIWXAPI.registerApp(wx_app_id);
        if (!mIWXAPI.isWXAppInstalled()) {
            sendResult(false, "没有安装微信");
            return;
        }

        //商户号
        if (TextUtils.isEmpty(partner_id)) {
            sendResult(false, "商户号(partner_id)不可为空");
            return;
        }

        //预付款交易号
        if (TextUtils.isEmpty(prepay_id)) {
            sendResult(false, "预付款交易号(prepay_id)不可为空");
            return;
        }

        //随即字符串
        if (TextUtils.isEmpty(nonce_str)) {
            sendResult(false, "随即字符串(nonce_str)不可为空");
            return;
        }

        //时间戳
        if (TextUtils.isEmpty(time_stamp)) {
            sendResult(false, "时间戳(time_stamp)不可为空");
            return;
        }

        //包信息值
        if (TextUtils.isEmpty(package_value)) {
            sendResult(false, "预留字段(package_value)不可为空");
            return;
        }

        if (TextUtils.isEmpty(sign)) {
            sendResult(false, "签名(sign)不可为空");
            return;
        }

        // sendReq only hands the request to WeChat; success or failure is never reported from here
        // but through onResp.
        PayReq request = new PayReq();
        request.appId = wx_app_id;
        request.partnerId = partner_id;
        request.prepayId = prepay_id;
        request.nonceStr = nonce_str;
        request.timeStamp = time_stamp;
        request.sign = sign;
        request.packageValue = package_value;
        mIWXAPI.sendReq(request);
    }

    //支付结果的返回消息
    private void payResult(BaseResp baseResp) {
        // For example errCode -2 gives onFail("支付取消"), and an unlisted code such as -5 gives
        // onFail("其它错误(-5)").
        switch (baseResp.errCode) {
            case 0:
                sendResult(true, "支付成功");
                break;
            case -1:
                sendResult(false, "支付失败");
                break;
            case -2:
                sendResult(false, "支付取消");
                break;
            default:
                sendResult(false, String.format("其它错误(%1$d)", baseResp.errCode));
                break;
        }
    }

    //支付结果回调
    public void onResp(BaseResp baseResp) {
        // A null response or any non-pay response type is ignored, so no listener call happens for
        // it.
        if (baseResp != null && baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            payResult(baseResp);
        }
    }

    /**
     * With no listener set, results are silently discarded.
     */
    private void sendResult(boolean isSuccess, String val) {
        if (mListener != null) {
            if (isSuccess) {
                mListener.onSuccess(val);
            } else {
                mListener.onFail(val);
            }
        }
    }

    /**
     * 支付初始化
     */
    public static WeChatPay init() {
        // Always replaces the shared object with a fresh one, so the old listener and API object
        // are no longer reachable through getInstance.
        if (mInstance != null) {
            mInstance = null;
        }

        mInstance = new WeChatPay();
        return mInstance;
    }

    /**
     * Creates the object lazily on first use and returns the same one afterwards.
     */
    public static WeChatPay getInstance() {
        if (mInstance == null) {
            mInstance = new WeChatPay();
        }

        return mInstance;
    }
}
