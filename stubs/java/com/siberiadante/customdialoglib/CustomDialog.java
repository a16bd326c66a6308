/*
 * Stand-in for CustomDialog (com.siberiadante, not served): a Dialog that shows the given layout,
 * finds the listened item ids in order (getViews()) and reports a click on any of them to the
 * OnCustomDialogItemClickListener. Gravity, bottom placement and the window animation are applied
 * to the window.
 */
package com.siberiadante.customdialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class CustomDialog extends Dialog {
    private final List<View> views = new ArrayList<>();
    private OnCustomDialogItemClickListener listener;
    private final View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.OnCustomDialogItemClick(CustomDialog.this, view);
            }
        }
    };

    public CustomDialog(Context context, int layoutResID, int[] listenedItemIds, int animationResId,
                        boolean isBottom, boolean hasEditText, int gravity) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        for (int id : listenedItemIds) {
            View view = findViewById(id);
            // Kept even when missing, so getViews() stays in the order of listenedItemIds.
            views.add(view);
            if (view != null) {
                view.setOnClickListener(itemClick);
            }
        }
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(isBottom ? Gravity.BOTTOM : gravity);
            if (isBottom) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (animationResId != 0) {
                window.setWindowAnimations(animationResId);
            }
            if (hasEditText) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    public List<View> getViews() {
        return views;
    }

    public void setOnDialogItemClickListener(OnCustomDialogItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnCustomDialogItemClickListener {
        void OnCustomDialogItemClick(CustomDialog dialog, View view);
    }
}
