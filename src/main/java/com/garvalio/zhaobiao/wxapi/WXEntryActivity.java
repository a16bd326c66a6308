/*
 * Receives WeChat's callback intents in a screen that closes itself at once. Each intent, whether
 * it starts the screen or reaches an existing one, goes to IWXAPI.handleIntent, which calls back
 * onReq or onResp. Share answers go to WeChatShare and login answers to WeChatLogin, and every
 * path ends in finish().
 */
package com.garvalio.zhaobiao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garvalio.basecode.tencent.WeChatLogin;
import com.garvalio.basecode.tencent.WeChatShare;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat answers here after a share or a login request; the answer is handed to WeChatShare or
 * WeChatLogin.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // handleIntent returns false for an intent it cannot read, and the screen closes instead
        // of staying blank.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so getIntent() returns the newest callback and not the one
        // the screen was started with.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Answers of any other type are ignored, but the screen still finishes below.
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                WeChatShare.getInstance().onResp(baseResp);
                break;
            case ConstantsAPI.COMMAND_SENDAUTH:
                WeChatLogin.getInstance().onResp(baseResp);
                break;
        }
        finish();
    }
}
