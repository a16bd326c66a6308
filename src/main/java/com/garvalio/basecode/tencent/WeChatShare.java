/*
 * Shares plain text, an image file or a web link to WeChat through the OpenSDK and reports the
 * outcome to an OnThirdListener. Each public share method stores the context, app id and listener,
 * builds a WXMediaMessage, and passes it to startWeChat. startWeChat maps the target to a scene,
 * creates the API object if needed, checks that WeChat is installed, sends the request and shows a
 * progress dialog. The caller later passes the SDK response to onResp, which dismisses the dialog
 * and reports send-message results through sendResult. Fields hold whatever the latest share call
 * stored, so onResp must run on the same instance, as getInstance returns.
 */
package com.garvalio.basecode.tencent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.Log;

import com.garvalio.basecode.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享
 *
 */
public class WeChatShare {
    private static WeChatShare mInstance = null;
    /**
     * Created on the first startWeChat with that call's context and app id, and reused for every
     * later share on this instance.
     */
    private IWXAPI wxApi;

    private Context mContext;
    private String mAppID;
    private OnThirdListener mListener;

    /**
     * 发送文本信息到微信
     *
     * @param context
     * @param appId   授权id
     * @param shareTo 好友 / 朋友圈 / 收藏
     * @param sText   分享文字
     */
    public void shareText(Context context, String appId, int shareTo, String sText, OnThirdListener listener) {
        mContext = context;
        mAppID = appId;
        mListener = listener;

        // 初始化一个 WXTextObject 对象，填写分享的文本内容
        WXTextObject textObj = new WXTextObject();
        textObj.text = sText;

        // 用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The text doubles as the message description.
        msg.description = sText;

        startWeChat(shareTo, msg);
    }

    /**
     * 发送图片信息到微信
     *
     * @param context
     * @param appId     授权id
     * @param shareTo   好友 / 朋友圈 / 收藏
     * @param imagePath 文件路径
     */
    public void sharePureImage(Context context, String appId, int shareTo, String imagePath, OnThirdListener listener) {
        mContext = context;
        mAppID = appId;
        mListener = listener;

        WXMediaMessage msg = new WXMediaMessage();

        // 初始化 WXImageObject 和 WXMediaMessage 对象
        Bitmap bmp = BitmapFactory.decodeFile(imagePath);

        if (bmp != null) {
            WXImageObject imageObj = new WXImageObject(bmp);
            msg.mediaObject = imageObj;

            //设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
            // 原图已是100x100时缩略图与原图为同一对象，不可提前回收
            if (thumbBmp != bmp) {
                bmp.recycle();
            }
            // Encodes the thumbnail as PNG and recycles it once its bytes are taken.
            msg.thumbData = bmpToByteArray(thumbBmp, true);  // 设置缩略图
        }

        startWeChat(shareTo, msg);
    }

    /**
     * 分享URL
     *
     * @param context
     * @param appId       授权id
     * @param shareTo     好友 / 朋友圈 / 收藏
     * @param title       URL标题
     * @param description 描述
     * @param url         URL
     */
    public void shareURL(Context context, String appId, int shareTo, String title, String description, String url, OnThirdListener listener) {
        // The bundled logo is decoded on every call and used as the link thumbnail; the context is
        // used here before it is stored.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.iv_logo_share);
        mContext = context;
        mAppID = appId;
        mListener = listener;

        WXWebpageObject webObj = new WXWebpageObject();
        webObj.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webObj);
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(thumb);

        startWeChat(shareTo, msg);
    }

    private void startWeChat(int shareTo, WXMediaMessage msg) {
        int scene;
        // 0 is a chat, 1 the timeline, 2 favourites; any other value, for example 5, falls back to
        // a chat.
        switch (shareTo) {
            case 0:           //分享到朋友
                scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case 1:           //分享到朋友圈
                scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case 2:           //保存到收藏
                scene = SendMessageToWX.Req.WXSceneFavorite;
                break;
            default:
                scene = SendMessageToWX.Req.WXSceneSession;
                break;
        }

        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(mContext, mAppID);
        }

        // On this path no dialog has been shown and sendResult reports the failure directly.
        if (!wxApi.isWXAppInstalled()) {
            sendResult(false, "没有安装微信");
            return;
        }

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The "img_" prefix is used for every message type; uptime in milliseconds keeps
        // consecutive requests distinct.
        req.transaction = "img_" + SystemClock.uptimeMillis();  //transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = scene;
        // 调用api接口，发送数据到微信
        wxApi.sendReq(req);

        // Shown after sending and closed by onResp or sendResult.
        ProgressDialogUtil.show(mContext);
    }

    /**
     * bitmap转byte
     *
     * @param bmp             位图
     * @param needRecycle     是否回收空间
     * @return
     */
    private byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        // PNG is lossless, so the quality value of 100 does not change the output.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);

        if (needRecycle) {
            // Safe to recycle here because the encoded bytes already sit in the output stream.
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect on the bytes already read out.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    //分享结果回调
    public void onResp(BaseResp baseResp) {
        // Dismissed for every response type, but only send-message responses reach the listener.
        ProgressDialogUtil.dismiss();
        Log.e("onResp1: ", baseResp.errCode + "  " + baseResp.getType());
        Log.e("onResp2: ", baseResp.errCode + "  " + baseResp.getType());
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {  //分享消息返回
            Log.e("onResp3: ", baseResp.errCode + "  " + baseResp.getType());
            // For example ERR_USER_CANCEL gives onFail("用户取消"), and an unlisted code gives
            // onFail("其它错误(n)") with the number filled in.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    Log.e("onResp4: ", baseResp.errCode + "  " + baseResp.getType());
                    sendResult(true, "分享成功");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    Log.e("onResp5: ", baseResp.errCode + "  " + baseResp.getType());
                    sendResult(false, "分享失败");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.e("onResp6: ", baseResp.errCode + "  " + baseResp.getType());
                    sendResult(false, "用户取消");
                    break;
                default:
                    sendResult(false, String.format("其它错误(%1$d)", baseResp.errCode));
            }
        }
    }

    private void sendResult(boolean isSuccess, String val) {
        // Dismissing here also covers the not-installed path, where onResp never runs.
        ProgressDialogUtil.dismiss();

        if (mListener != null) {
            if (isSuccess) {
                mListener.onSuccess(val);
            } else {
                mListener.onFail(val);
            }
        }
    }

    /**
     * 分享初始化
     */
    public static WeChatShare init() {
        // Always creates a new object, so the previous listener and API object are dropped from
        // the shared reference.
        if (mInstance != null) {
            mInstance = null;
        }

        mInstance = new WeChatShare();
        return mInstance;
    }

    public static WeChatShare getInstance() {
        if (mInstance == null) {
            mInstance = new WeChatShare();
        }

        return mInstance;
    }
}
