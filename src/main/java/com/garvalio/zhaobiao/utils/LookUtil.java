package com.garvalio.zhaobiao.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.activity.HomeTab1AdActivity;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;

import org.json.JSONObject;

/**
 * List-screen banners (issue/ad) and the share record of a post (Issue/scall).
 */
public class LookUtil {

    /**
     * Shows the ad of banner slot type ("1".."5") in imageView; a tap opens the ad's page. The ad is
     * {"img": image URL, "url": page link, "content": page HTML}.
     */
    public static void getBanner(final Context context, String type, final ImageView imageView) {
        MyRequest.advertizing(SpHelper.getString(context, "userAccessToken"), type, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                MyLog.i("广告" + code + data);
                if (code != 900) {
                    return;
                }
                try {
                    JSONObject ad = new JSONObject(data);
                    MyGlide.loadImage(context, ad.optString("img"), imageView);
                    final String url = ad.optString("url");
                    final String content = ad.optString("content");
                    if (url.isEmpty() && content.isEmpty()) {
                        return;
                    }
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, HomeTab1AdActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("content", content);
                            context.startActivity(intent);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Records a successful share of the post id of the given type.
     */
    public static void initUpData(Context context, String id, String type) {
        MyRequest.ShareMsg(SpHelper.getString(context, "userAccessToken"), id, type, new RequestCallBack() {
            @Override
            public void response(int code, String message) {
                MyLog.i("分享加记录" + code + message);
            }
        });
    }
}
