/*
 * Builds an AlertDialog of NumberPicker wheels for the chosen calendar fields and reports the
 * picked time through OnTimeSelectListener when the confirm button is pressed. Builder only stores
 * options; show creates a fresh Wheels each time, which works on a clone of the builder's
 * Calendar, so the caller's Calendar is left unchanged. Wheels and place are package-visible and
 * reused by TimeTwoPickerView.
 */
package com.garvalio.basecode.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择弹窗：按 type 显示 年/月/日/时/分/秒 滚轮，点确定回调所选时间。
 */
public class TimeDialogPickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder mBuilder;

    private TimeDialogPickerView(Builder builder) {
        this.mBuilder = builder;
    }

    public void show() {
        // A new Wheels on every show means reopening starts again from the builder's date, not
        // from the last pick.
        final Wheels wheels = new Wheels(mBuilder.context, mBuilder.type, mBuilder.labels, mBuilder.date);
        AlertDialog dialog = new AlertDialog.Builder(mBuilder.context)
                .setTitle(mBuilder.title)
                .setView(wheels.getView())
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Only the confirm button reaches the listener; cancel has a null handler
                        // and just closes the dialog.
                        if (mBuilder.listener != null) {
                            mBuilder.listener.onTimeSelect(wheels.getCalendar().getTime(), wheels.getView());
                        }
                    }
                })
                .create();
        dialog.show();
        // isDialog false forces bottom gravity at full width; isDialog true uses the builder's
        // gravity and keeps the default width.
        place(dialog.getWindow(), mBuilder.isDialog ? mBuilder.gravity : Gravity.BOTTOM, !mBuilder.isDialog);
    }

    /**
     * 弹窗位置；底部样式时占满宽度
     */
    static void place(Window window, int gravity, boolean fullWidth) {
        // getWindow can return null; the dialog then keeps its default placement.
        if (window == null) {
            return;
        }
        window.setGravity(gravity);
        if (fullWidth) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        /**
         * Only used when isDialog is true.
         */
        private int gravity = Gravity.CENTER;
        private boolean isDialog;
        private String title;
        /**
         * All six fields shown by default; the index order matches labels and Wheels.FIELDS, year
         * first and second last.
         */
        private boolean[] type = {true, true, true, true, true, true};
        private final String[] labels = {"年", "月", "日", "时", "分", "秒"};
        /**
         * Taken when the Builder is created, so the default is that moment, not the time show
         * runs.
         */
        private Calendar date = Calendar.getInstance();

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        /**
         * 依次为 年、月、日、时、分、秒 是否显示
         */
        public Builder setType(boolean[] type) {
            // A shorter array hides the missing trailing fields, and null hides every wheel,
            // leaving an empty row.
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            // Stored by reference, but Wheels clones it, so picking never changes this object.
            this.date = date;
            return this;
        }

        public TimeDialogPickerView build() {
            return new TimeDialogPickerView(this);
        }
    }

    /**
     * 一组时间滚轮（NumberPicker），日的范围随年月变化
     */
    static class Wheels {
        /**
         * Maps wheel index to Calendar field; index 1 is MONTH, which Calendar counts from 0,
         * hence the +1 in valueOf and -1 in onChanged.
         */
        private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
                Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        private final Calendar calendar;
        private final NumberPicker[] pickers = new NumberPicker[6];
        private final String[] labels;
        private final LinearLayout view;

        Wheels(Context context, boolean[] type, String[] labels, Calendar date) {
            // Cloned so scrolling changes only this copy, not the Calendar passed in.
            this.calendar = (Calendar) date.clone();
            this.labels = labels;
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.HORIZONTAL);
            view.setGravity(Gravity.CENTER);
            for (int i = 0; i < 6; i++) {
                // Hidden fields leave a null picker, which setRange skips, so their values stay as
                // in the start date.
                if (type == null || i >= type.length || !type[i]) {
                    continue;
                }
                final NumberPicker picker = new NumberPicker(context);
                // Blocking descendant focus keeps the picker's inner text field from taking
                // keyboard focus, so values change only by scrolling.
                picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                final int index = i;
                picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                        onChanged(index, newVal);
                    }
                });
                pickers[i] = picker;
                view.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            // The day range is not set here but in updateDays, since it depends on the year and
            // month already in the calendar.
            setRange(0, 1900, 2100);
            setRange(1, 1, 12);
            setRange(3, 0, 23);
            setRange(4, 0, 59);
            setRange(5, 0, 59);
            updateDays();
        }

        View getView() {
            return view;
        }

        Calendar getCalendar() {
            return (Calendar) calendar.clone();
        }

        private int valueOf(int index) {
            int value = calendar.get(FIELDS[index]);
            // Example: March is MONTH 2 in Calendar and shows as 3 on the wheel.
            return index == 1 ? value + 1 : value;
        }

        private void onChanged(int index, int value) {
            // A day change is written straight in because the day wheel's range already fits the
            // current month.
            if (index == 2) {
                calendar.set(Calendar.DAY_OF_MONTH, value);
                return;
            }
            if (index == 0 || index == 1) {
                // 先按1号换年月，再放回合法的日
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(FIELDS[index], index == 1 ? value - 1 : value);
                // Example: 31 January and month set to 2 in a non-leap year: day becomes 1, month
                // becomes February, its maximum is 28, so day ends at 28. Setting the month while
                // the day is 31 would roll over into March.
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                // Rebuilds the day wheel for the new month length; it then shows the clamped day
                // read back from the calendar.
                updateDays();
            } else {
                calendar.set(FIELDS[index], value);
            }
        }

        private void updateDays() {
            setRange(2, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        private void setRange(int index, int min, int max) {
            NumberPicker picker = pickers[index];
            if (picker == null) {
                return;
            }
            String[] texts = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                // Years show as plain digits, other fields zero-padded to two digits with the
                // label appended, e.g. 5 with 分 gives 05分.
                texts[v - min] = (index == 0 ? String.valueOf(v) : String.format("%02d", v)) + labels[index];
            }
            // 改范围前先去掉旧文字，避免长度不一致
            picker.setDisplayedValues(null);
            picker.setMinValue(min);
            picker.setMaxValue(max);
            // texts has exactly max - min + 1 entries, one per value, which NumberPicker requires
            // of displayed values.
            picker.setDisplayedValues(texts);
            // The value is read back from the calendar, so after a rebuild the wheel shows the
            // calendar's current field.
            picker.setValue(valueOf(index));
        }
    }
}
