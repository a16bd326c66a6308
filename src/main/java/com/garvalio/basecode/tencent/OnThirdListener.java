package com.garvalio.basecode.tencent;

/**
 * 第三方（微信登录、分享、支付）结果回调
 */
public interface OnThirdListener {
    /**
     * 成功：分享/支付为提示文字，微信登录为用户信息 JSON
     */
    void onSuccess(String result);

    /**
     * 失败或取消，message 为可读的原因
     */
    void onFail(String message);
}
