package com.garvalio.zhaobiao.activity;

import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;

/**
 * 平台公告详情: one platform announcement by msgId (read/platform_details), shown as
 * MsgDetailHdActivity shows an interaction message.
 */
public class MsgDetailPtActivity extends MsgDetailHdActivity {

    @Override
    protected void getDetail(String token, String id, RequestCallBack requestCallBack) {
        MyRequest.msgListPtDetail(token, id, requestCallBack);
    }
}
