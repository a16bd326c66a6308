/*
 * Stand-in for Android-PickerView 3.x (not served): an options picker with one to three linked
 * columns (the second column lists options2Items.get(first choice), the third
 * options3Items.get(first).get(second)). Rows show IPickerViewData.getPickerViewText(), else
 * toString(). "确定" reports the chosen indexes to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the rows and chosen indexes of up to three linked columns for PickerDialog. setPicker and
 * setSelectOptions store them and then call fillColumns. columnTexts derives the second and third
 * columns from the clamped earlier choices. onRowChosen resets the later columns to row 0 when an
 * earlier choice changes, and onConfirm passes the clamped indexes to the listener.
 */
public class OptionsPickerView<T> extends PickerDialog {
    private final OnOptionsSelectListener listener;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int option1;
    private int option2;
    private int option3;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        this.listener = builder.listener;
        this.option1 = builder.option1;
        this.option2 = builder.option2;
        this.option3 = builder.option3;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fillColumns();
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        fillColumns();
    }

    private static <E> List<E> at(List<? extends List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return new ArrayList<>();
        }
        return lists.get(index);
    }

    private static int clamp(int index, List<?> items) {
        return items == null || items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
    }

    private List<T> column1() {
        return options1Items == null ? new ArrayList<T>() : options1Items;
    }

    private List<T> column2() {
        return at(options2Items, clamp(option1, column1()));
    }

    private List<T> column3() {
        return at(at(options3Items, clamp(option1, column1())), clamp(option2, column2()));
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return texts;
    }

    @Override
    List<List<String>> columnTexts() {
        List<List<String>> columns = new ArrayList<>();
        columns.add(texts(column1()));
        if (options2Items != null) {
            columns.add(texts(column2()));
        }
        if (options3Items != null) {
            columns.add(texts(column3()));
        }
        return columns;
    }

    @Override
    int selected(int column) {
        if (column == 0) {
            return clamp(option1, column1());
        }
        return column == 1 ? clamp(option2, column2()) : clamp(option3, column3());
    }

    @Override
    void onRowChosen(int column, int row) {
        if (column == 0 && row != option1) {
            option1 = row;
            option2 = 0;
            option3 = 0;
        } else if (column == 1 && row != option2) {
            option2 = row;
            option3 = 0;
        } else if (column == 2) {
            option3 = row;
        }
    }

    @Override
    void onConfirm(View confirm) {
        if (listener != null) {
            listener.onOptionsSelect(selected(0), selected(1), selected(2), confirm);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int option1;
        private int option2;
        private int option3;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSelectOptions(int option1) {
            return setSelectOptions(option1, 0, 0);
        }

        public Builder setSelectOptions(int option1, int option2) {
            return setSelectOptions(option1, option2, 0);
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
