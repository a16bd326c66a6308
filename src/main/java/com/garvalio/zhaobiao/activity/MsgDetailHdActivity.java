/*
 * Loads one message detail and shows its title and HTML body. initData injects msgId first, sets
 * up a transparent WebView, then calls getDetail. Subclasses override getDetail to reach another
 * endpoint while reusing the same response handling. A 900 response is parsed as JSON with "title"
 * and "content"; any other code shows the data as a toast.
 */
package com.garvalio.zhaobiao.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvalio.basecode.utils.ResUtil;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.WebViewUtils;

import org.json.JSONObject;

/**
 * 互动消息详情: one interaction message by msgId (read/system_details), its title in the title bar
 * and its HTML in the WebView. MsgDetailPtActivity shows a platform announcement the same way.
 */
public class MsgDetailHdActivity extends BaseActivity {

    @BindView(R.id.web_count)
    WebView web_count;
    String msgId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void initData() {
        // Must run before getDetail, since msgId is only filled by this injection.
        ARouter.getInstance().inject(this);
        WebViewUtils.initWebView(this, web_count);
        web_count.setBackgroundColor(ResUtil.getColor(this, R.color.transparent));
        // The "" + prefix turns a null msgId into the text "null" instead of passing null.
        getDetail(SpHelper.getString(this, "userAccessToken"), "" + msgId, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                if (code == 900) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        mBaseTitle.setTitle(jsonObject.getString("title"));
                        // Every img tag gets width=100% so images fit the WebView width. For
                        // example, <img src=a.png> becomes <img width=100% src=a.png>.
                        String html = jsonObject.getString("content").replace("<img ", "<img width=100% ");
                        web_count.loadDataWithBaseURL(null, html, "text/html", "utf-8", "");
                    } catch (Exception e) {
                        // Data that is not JSON, or a missing key, lands here. A title set before
                        // the failing key stays.
                        e.printStackTrace();
                    }
                } else {
                    showToast(data);
                }
            }
        });
    }

    /**
     * 获取消息详情
     */
    protected void getDetail(String token, String id, RequestCallBack requestCallBack) {
        MyRequest.msgListHdDetail(token, id, requestCallBack);
    }

    @Override
    protected void initEvent() {

    }
}
