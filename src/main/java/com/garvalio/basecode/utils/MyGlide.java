/*
 * Loads images into an ImageView with Glide in four styles: plain, circle, circle with a gray head
 * placeholder, and rounded corners. Each public method only builds a RequestOptions and hands it
 * to load. load drops the request when the context or view is null, or when the context is an
 * activity that is finishing or destroyed. It also turns an empty url into null, so Glide shows
 * the fallback drawable or clears the view.
 */
package com.garvalio.basecode.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载。url 为空时显示占位；页面已关闭时不加载。
 */
public class MyGlide {
    // 圆角大小(dp)
    private static final int ROUND_DP = 6;

    /**
     * 普通图片
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, new RequestOptions());
    }

    /**
     * 圆形图片（也可是本地路径）
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, RequestOptions.circleCropTransform());
    }

    /**
     * 圆形头像，没有头像时显示灰色圆形
     */
    public static void loadCircleHeadImage(Context context, String url, ImageView imageView) {
        // A single light-gray drawable serves as placeholder, error and fallback, so waiting, a
        // failed load and a null url all look the same.
        ColorDrawable head = new ColorDrawable(Color.LTGRAY);
        load(context, url, imageView, RequestOptions.circleCropTransform()
                .placeholder(head).error(head).fallback(head));
    }

    /**
     * 圆角图片
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        // Converts 6 dp to pixels and rounds to the nearest pixel: with density 3.0 this is 6 *
        // 3.0 + 0.5 = 18.5, cast to 18.
        int radius = (int) (ROUND_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        // The transforms run in the order given: CenterCrop first, then RoundedCorners cuts the
        // corners of the already cropped image.
        load(context, url, imageView, new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)));
    }

    private static void load(Context context, String url, ImageView imageView, RequestOptions options) {
        if (context == null || imageView == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Glide.with does not accept a destroyed activity, and a finishing one would soon drop
            // the result, so neither gets a request.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // 空地址交给 Glide 显示 fallback（或清空）
        Glide.with(context)
                .load(StringUtil.isEmpty(url) ? null : url)
                .apply(options)
                .into(imageView);
    }
}
