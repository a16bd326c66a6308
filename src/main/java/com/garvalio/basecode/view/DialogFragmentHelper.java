/*
 * Shows one confirm-style dialog at a time: a MyDialog fragment whose callback builds an
 * AlertDialog from the activity_success_cai layout with a title, a message and confirm text. The
 * static dialogFragment field holds the latest dialog, so DissmissDialog can close it from
 * anywhere. The click handlers here only call the IDialogResultListener and do not dismiss the
 * dialog themselves.
 */
package com.garvalio.basecode.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garvalio.basecode.R;

/**
 * 工具：对话框 管理类
 */
public class DialogFragmentHelper {
    private static final String DIALOG_POSITIVE = "确定";
    private static final String DIALOG_NEGATIVE = "取消";

    /**
     * Each helper class builds its tag from its own simple name, so the tag here is
     * DialogFragmentHelper:interval_insert.
     */
    private static final String TAG_HEAD = DialogFragmentHelper.class.getSimpleName();
    /*插入式对话框就是带控件的对话框*/
    private static final String INTERVAL_INSERT_TAG = TAG_HEAD + ":interval_insert";

    private static final int INSERT_THEME = R.style.Base_AlertDialog;

    /**
     * 插入式---自定义view内容的对话框
     */
    private static MyDialog dialogFragment = null;

    /**
     * 插入式----带标题、内容和按钮文字的对话框
     */
    public static void showInsertDialog(FragmentManager manger, final String title, final String msg, final String btnMsg,
                                        final IDialogResultListener rListener, boolean isBack) {
        // A dialog of an earlier call that is still shown is closed first, as DissmissDialog can
        // reach only the latest one.
        if (dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.dismissAllowingStateLoss();
        }
        // The dialog is built inside the callback from the Context it receives, not directly in
        // this method.
        dialogFragment = MyDialog.newInstance(new MyDialog.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                final AlertDialog.Builder mBuilder;
                final View v = LayoutInflater.from(context).inflate(R.layout.activity_success_cai, null);
                mBuilder = new AlertDialog.Builder(context, INSERT_THEME);
                mBuilder.setView(v);
                // The AlertDialog itself is made non-cancelable. The isBack flag is passed
                // separately to MyDialog.
                mBuilder.setCancelable(false);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                TextView tv_msg = (TextView) v.findViewById(R.id.tv_msg);
                final TextView btn_sure = (TextView) v.findViewById(R.id.btn_sure);
                final TextView btn_cancle = (TextView) v.findViewById(R.id.btn_cancle);
                tv_title.setText(title);
                tv_msg.setText(msg);
                btn_sure.setText(btnMsg);
                /* 点击确定 */
                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // With a null listener the click does nothing at all.
                        if (rListener != null) {
                            rListener.Sure();
                            mBuilder.setPositiveButton("", null);

                        }
                    }
                });
                /* 点击取消 */
                btn_cancle.setOnClickListener(new View.OnClickListener() {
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
        // show adds the fragment through the given manager under this class's tag.
        dialogFragment.show(manger, INTERVAL_INSERT_TAG);
    }

    /* 取消显示 对话框 */
    public static void DissmissDialog() {
        // Only the latest dialog is reachable. The field is not cleared, so a second call acts on
        // the same instance again.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }
}
