/*
 * Shows one bottom, full-width dialog holding two TimeDialogPickerView.Wheels rows, start above
 * end, each under a caption, and on confirm passes both times to the listener. Both rows share the
 * same type and labels, and each works on its own clone of its initial Calendar. The two times are
 * handed over as picked, with no ordering check between them.
 */
package com.garvalio.basecode.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间区间选择：开始、结束两组滚轮，点确定回调两个时间。
 */
public class TimeTwoPickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date startDate, Date endDate, View v);
    }

    private final Builder mBuilder;

    private TimeTwoPickerView(Builder builder) {
        this.mBuilder = builder;
    }

    public void show() {
        Context context = mBuilder.context;
        // Built on every show, so reopening starts again from the builder dates.
        final TimeDialogPickerView.Wheels start = new TimeDialogPickerView.Wheels(context, mBuilder.type, mBuilder.labels, mBuilder.startDate);
        final TimeDialogPickerView.Wheels end = new TimeDialogPickerView.Wheels(context, mBuilder.type, mBuilder.labels, mBuilder.endDate);
        final LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(label(context, "开始时间"));
        content.addView(start.getView());
        content.addView(label(context, "结束时间"));
        content.addView(end.getView());

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (mBuilder.listener != null) {
                            // The whole content layout, not a single wheel row, is passed as the
                            // View argument.
                            mBuilder.listener.onTimeSelect(start.getCalendar().getTime(), end.getCalendar().getTime(), content);
                        }
                    }
                })
                .create();
        dialog.show();
        // Always bottom and full width, reusing the placement helper of the single picker.
        TimeDialogPickerView.place(dialog.getWindow(), Gravity.BOTTOM, true);
    }

    private static TextView label(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        /**
         * Replaceable through setLabel, unlike the single picker whose labels are fixed.
         */
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        /**
         * Both defaults are taken when the Builder is created, so start and end begin equal.
         */
        private Calendar startDate = Calendar.getInstance();
        private Calendar endDate = Calendar.getInstance();

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * 各滚轮文字后缀：年、月、日、时、分、秒
         */
        public Builder setLabel(String year, String month, String day, String hour, String minute, String second) {
            // Always six entries, so every wheel index has a label.
            this.labels = new String[]{year, month, day, hour, minute, second};
            return this;
        }

        /**
         * Applies to both rows; a null or short array hides fields the same way Wheels does.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /**
         * 开始、结束时间的初始值
         */
        public Builder setDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            // Stored by reference; each Wheels clones its own, so the caller's Calendars are not
            // changed.
            this.endDate = endDate;
            return this;
        }

        public TimeTwoPickerView build() {
            return new TimeTwoPickerView(this);
        }
    }
}
