/*
 * Stand-in for Android-PickerView 3.x (not served): a date/time picker with one column for each
 * shown field (year, month, day, hour, minute, second; all by default). Each row carries its
 * field's label. "确定" reports the chosen date to the OnTimeSelectListener; fields that are not
 * shown keep the value of the starting date.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The year column always holds 1900 through 2100 (201 rows), which is the library's default span,
 * but this stub has no setter to narrow that range.
 */
public class TimePickerView extends PickerDialog {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar date;

    private TimePickerView(Builder builder) {
        super(builder.context);
        this.listener = builder.listener;
        this.type = builder.type;
        this.labels = builder.labels;
        this.date = (Calendar) builder.date.clone();
        date.set(Calendar.MILLISECOND, 0);
    }

    /** The smallest value of field i (0 = year ... 5 = second). */
    private int min(int i) {
        return i == 0 ? START_YEAR : i == 2 ? 1 : 0;
    }

    private int count(int i) {
        switch (i) {
            case 0:
                return END_YEAR - START_YEAR + 1;
            case 1:
                return 12;
            case 2:
                return date.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 24;
            default:
                return 60;
        }
    }

    /** Field i as shown: months count from 1. */
    private int shownValue(int i, int row) {
        return min(i) + row + (i == 1 ? 1 : 0);
    }

    private int shownField(int column) {
        int seen = -1;
        for (int i = 0; i < FIELDS.length; i++) {
            if (type[i] && ++seen == column) {
                return i;
            }
        }
        return -1;
    }

    @Override
    List<List<String>> columnTexts() {
        List<List<String>> columns = new ArrayList<>();
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            List<String> rows = new ArrayList<>();
            for (int r = 0; r < count(i); r++) {
                int value = shownValue(i, r);
                rows.add((i == 0 ? String.valueOf(value) : String.format("%02d", value)) + labels[i]);
            }
            columns.add(rows);
        }
        return columns;
    }

    @Override
    int selected(int column) {
        int i = shownField(column);
        return date.get(FIELDS[i]) - min(i);
    }

    @Override
    void onRowChosen(int column, int row) {
        int i = shownField(column);
        if (i == 1) {
            // Keep the day inside the chosen month.
            int day = date.get(Calendar.DAY_OF_MONTH);
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(Calendar.MONTH, row);
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else if (i == 0) {
            int day = date.get(Calendar.DAY_OF_MONTH);
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(Calendar.YEAR, min(i) + row);
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            date.set(FIELDS[i], min(i) + row);
        }
    }

    @Override
    void onConfirm(View confirm) {
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), confirm);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private Calendar date = Calendar.getInstance();

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type.clone();
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
