/*
 * Shows a home-screen ad as a dialog: a MyDialog fragment whose callback builds an AlertDialog
 * from the item_home_ad layout, loads the image at the given url into it via MyGlide, and routes
 * taps to an IDialogResultListener. Tapping the image calls Sure, and tapping the close icon calls
 * Cancle. The static dialogFragment keeps the latest dialog so DissmissDialog can close it.
 */
package com.garvalio.basecode.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.garvalio.basecode.R;
import com.garvalio.basecode.utils.MyGlide;

/**
 * 工具：对话框 管理类
 */
public class DialogHomeAd {
    private static final String DIALOG_POSITIVE = "确定";
    private static final String DIALOG_NEGATIVE = "取消";

    private static final String TAG_HEAD = DialogHomeAd.class.getSimpleName();
    /*插入式对话框就是带控件的对话框*/
    private static final String INTERVAL_INSERT_TAG = TAG_HEAD + ":interval_insert";

    private static final int INSERT_THEME = R.style.Base_AlertDialog;

    /**
     * 插入式---自定义view内容的对话框
     */
    private static MyDialog dialogFragment = null;

    /**
     * 插入式----首页广告对话框
     */
    public static void showInsertDialog(FragmentManager manger, final String url, final IDialogResultListener rListener, boolean isBack) {
        // No earlier dialog is closed first. Assigning the new one means DissmissDialog reaches
        // only this latest dialog.
        dialogFragment = MyDialog.newInstance(new MyDialog.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                final AlertDialog.Builder mBuilder;
                final View v = LayoutInflater.from(context).inflate(R.layout.item_home_ad, null);
                mBuilder = new AlertDialog.Builder(context, INSERT_THEME);
                mBuilder.setView(v);
                mBuilder.setCancelable(false);
                ImageView img_ad = (ImageView) v.findViewById(R.id.img_ad);
                ImageView img_close = (ImageView) v.findViewById(R.id.img_close);

                /*加载广告图片*/
                MyGlide.loadRoundImage(context, url, img_ad);

                /* 点击确定 */
                img_ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Neither tap closes the dialog here; the listener or DissmissDialog has
                        // to do that.
                        if (rListener != null) {
                            rListener.Sure();
                            mBuilder.setPositiveButton("", null);

                        }
                    }
                });
                /* 点击取消 */
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rListener != null) {
                            rListener.Cancle();
                            mBuilder.setPositiveButton("", null);
                        }
                    }
                });
                return mBuilder.create();
            }
        }, isBack, null);
        // The tag is DialogHomeAd:interval_insert, which the class name keeps apart from the other
        // helpers' tags.
        dialogFragment.show(manger, INTERVAL_INSERT_TAG);
    }


    /* 取消显示 首页广告 对话框 */
    public static void DissmissDialog() {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }
}
