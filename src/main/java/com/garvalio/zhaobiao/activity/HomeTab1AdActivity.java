/*
 * Shows an ad page in a WebView set up by WebViewUtils. Non-empty HTML from the "content" extra is
 * wrapped by getHtmlData and loaded with a null base URL; otherwise the "url" extra is loaded.
 */
package com.garvalio.zhaobiao.activity;

import android.text.TextUtils;

import butterknife.BindView;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.utils.WebViewUtils;
import com.garvalio.zhaobiao.widget.MyWebView;

/**
 * The page of a list-screen banner ad (opened by LookUtil.getBanner): the ad's HTML "content", or
 * else its link "url".
 */
public class HomeTab1AdActivity extends BaseActivity {

    @BindView(R.id.web_count)
    MyWebView webCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_tab1_ad;
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_ad_1);
        WebViewUtils.initWebView(this, webCount);
        String content = getIntent().getStringExtra("content");
        // Content takes priority; the url extra is read only when content is null or empty.
        if (!TextUtils.isEmpty(content)) {
            webCount.loadDataWithBaseURL(null, WebViewUtils.getHtmlData(content), "text/html", "utf-8", "");
        } else {
            webCount.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    @Override
    protected void initEvent() {

    }
}
