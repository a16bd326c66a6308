package com.garvalio.zhaobiao.wxapi;

import android.content.Intent;

import com.garvalio.basecode.tencent.WeChatPay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat answers here after a payment; the answer goes to WeChatPay and, as a broadcast, to PayUtil.
 * The intent is read as in WXEntryActivity.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WeChatPay.getInstance().onResp(baseResp);
            Intent intent = new Intent(PayUtil.ACTION_PAY_RESULT);
            intent.setPackage(getPackageName());
            intent.putExtra(PayUtil.EXTRA_ERR_CODE, baseResp.errCode);
            sendBroadcast(intent);
        }
        finish();
    }
}
