/*
 * Fetches the agreement through MyRequest.loginService, which is called without a token, and shows
 * it in a transparent WebView. On a 900 response the data is parsed as JSON, and its content is
 * wrapped by WebViewUtils.getHtmlData before loading. Any other code shows the data as a toast.
 */
package com.garvalio.zhaobiao.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.garvalio.basecode.utils.ResUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.WebViewUtils;

import org.json.JSONObject;

/**
 * 用户服务协议: the agreement HTML of login/xieyi ({"content": html}).
 */
public class ServiceActivity extends BaseActivity {

    @BindView(R.id.web_count)
    WebView web_count;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_service_1);
        WebViewUtils.initWebView(this, web_count);
        web_count.setBackgroundColor(ResUtil.getColor(this, R.color.transparent));
        MyRequest.loginService(new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                if (code == 900) {
                    try {
                        String content = new JSONObject(data).getString("content");
                        web_count.loadDataWithBaseURL(null, WebViewUtils.getHtmlData(content), "text/html", "utf-8", "");
                    } catch (Exception e) {
                        // Data that is not JSON, or a missing content key, lands here and leaves
                        // the WebView empty.
                        e.printStackTrace();
                    }
                } else {
                    showToast(data);
                }
            }
        });
    }

    @Override
    protected void initEvent() {

    }
}
