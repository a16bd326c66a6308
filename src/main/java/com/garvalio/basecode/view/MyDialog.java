/*
 * Wraps a dialog built by the caller in a DialogFragment. newInstance stores the builder and the
 * cancel listener in plain fields, onCreateDialog asks the builder for the dialog, and onCancel
 * passes a cancel on to the listener. The fields are not saved in arguments or state, so a
 * fragment that the system recreates has neither of them.
 */
package com.garvalio.basecode.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * 通用 DialogFragment：对话框由 OnCallDialog 创建
 */
public class MyDialog extends DialogFragment {

    /**
     * 创建要显示的对话框
     */
    public interface OnCallDialog {
        Dialog getDialog(Context context);
    }

    /**
     * 对话框被取消（返回键或点击外部）
     */
    public interface OnDialogCancelListener {
        void onCancel();
    }

    private OnCallDialog mOnCallDialog;
    private OnDialogCancelListener mCancelListener;

    public static MyDialog newInstance(OnCallDialog callDialog, boolean cancelable, OnDialogCancelListener cancelListener) {
        MyDialog dialog = new MyDialog();
        dialog.setCancelable(cancelable);
        dialog.mOnCallDialog = callDialog;
        dialog.mCancelListener = cancelListener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After recreation the builder is null: the fragment dismisses itself and returns the
        // default dialog, so onCreateDialog still returns a non-null dialog.
        if (mOnCallDialog == null) {
            // 重建后没有创建者，关闭自己
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        return mOnCallDialog.getDialog(getActivity());
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Only a cancel reaches the listener; a plain dismiss does not pass through onCancel.
        if (mCancelListener != null) {
            mCancelListener.onCancel();
        }
    }
}
