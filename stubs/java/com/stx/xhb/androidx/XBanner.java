/*
 * Stand-in for XBanner AndroidX (not served): a banner that shows one model at a time in an
 * ImageView, filled by the XBannerAdapter given to loadImage(). Auto play moves to the next model
 * every few seconds; a tap reports the shown model and its position.
 */
package com.stx.xhb.androidx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A single ImageView is reused for every model, so this stub cannot be swiped and draws no page
 * indicator; pages change only through auto play. XBanner instead pages through a ViewPager.
 */
public class XBanner extends RelativeLayout {
    private static final int INTERVAL_MS = 5000;

    private final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BaseBannerInfo> models = new ArrayList<>();
    private int current;
    private XBannerAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) {
                showPage((current + 1) % models.size());
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && current < models.size()) {
                    onItemClickListener.onItemClick(XBanner.this, models.get(current), v, current);
                }
            }
        });
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(List<? extends BaseBannerInfo> data) {
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        showPage(0);
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        showPage(current);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL_MS);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(next);
    }

    private void showPage(int position) {
        current = position;
        if (adapter != null && position < models.size()) {
            adapter.loadBanner(this, models.get(position), imageView, position);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
