/*
 * Shows one message as HTML in a WebView. initData first lets ARouter inject msgId and type from
 * the intent, then configures the web view and picks the request. When type is true the
 * system-message endpoint is used, otherwise the regular one. On code 900 either response sets the
 * title bar from title and loads content with every img tag widened to the view; any other code
 * shows the raw response as a toast.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvalio.basecode.tool.DeviceHelper;
import com.garvalio.basecode.tool.JSONTool;
import com.garvalio.basecode.utils.ResUtil;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;

import org.json.JSONObject;

public class MsgDetailActivity extends BaseActivity {

    @BindView(R.id.web_count)
    WebView web_count;
    /**
     * Injected from the msgId extra and sent as ""+msgId, so an absent extra goes out as the text
     * "null".
     */
    String msgId;
    boolean type;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void initData() {
        // Must run before type is read below; without it type stays false and the regular endpoint
        // is always used.
        ARouter.getInstance().inject(this);
        initWebView(web_count);
        // Transparent so the message sits on the screen's own background.
        web_count.setBackgroundColor(ResUtil.getColor(this,R.color.transparent));
        if (type){ getSystemDeatil(); }else {
            getDeatil();
        }
    }

    @Override
    protected void initEvent() {

    }
    /**
     * Does nothing when the web view is null.
     */
    private void initWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings webSetting = webView.getSettings();
        // Connectivity is checked once, at setup: online uses normal caching, offline serves
        // cached copies even when expired and goes to the network only when none exists.
        if (DeviceHelper.isNetAvailable(this)) {
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            // Every link loads inside this same web view; returning true tells the WebView the
            // load has been handled here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            //获取加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
              }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // Downloads are not saved here; the listener hands the URL to another app.
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        // TEXT_AUTOSIZING exists only from KitKat on, so older versions use NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

    }

    /**
     * An inner class so it can call the activity's startActivity with an ACTION_VIEW intent for
     * the download URL.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(
                String url,
                String userAgent,
                String contentDisposition,
                String mimetype,
                long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

//============获取网页内容=============
private void getDeatil() {
    // Sends msgId with the stored token; only code 900 is parsed as a message.
    MyRequest.messageDetail(""+ msgId, SpHelper.getString(this,"userAccessToken"), new RequestCallBack() {
        @Override
        public void response(int code, String data) {
                if (code==900) {
                    try {
                        JSONObject jsonObject = JSONTool.parseJSON(data);
                        // mBaseTitle comes from BaseActivity and shows the response's title.
                        mBaseTitle.setTitle(jsonObject.getString("title"));
                        String content = jsonObject.getString("content");
                        StringBuilder webContent = new StringBuilder();
                        webContent.append(content);
                        // Each "<img " gains width=100%, e.g. <img src=a.png> becomes <img
                        // width=100% src=a.png>, so images scale to the view width.
                        String html = webContent.toString().replace("<img ", "<img width=100% ");
                        webContent.append("</font>");
                        web_count.loadDataWithBaseURL(null, html, "text/html", "utf-8", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        // Any other code shows the response body itself as the toast text.
                        showToast(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

        }
    });
}


    //============获取网页内容=============
    private void getSystemDeatil() {
        // Same handling as getDeatil, but through the system-message request.
        MyRequest.messageDetailStstem(""+ msgId, SpHelper.getString(this,"userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                if (code==900) {
                    try {
                        JSONObject jsonObject = JSONTool.parseJSON(data);
                        mBaseTitle.setTitle(jsonObject.getString("title"));
                        String content = jsonObject.getString("content");
                        StringBuilder webContent = new StringBuilder();
                        webContent.append(content);
                        String html = webContent.toString().replace("<img ", "<img width=100% ");
                        webContent.append("</font>");
                        web_count.loadDataWithBaseURL(null, html, "text/html", "utf-8", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        showToast(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }
}
