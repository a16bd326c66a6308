/*
 * Stand-in for Android-PickerView 3.x (not served): the dialog that both pickers show. It is built
 * in code: a bar with "取消" and "确定" above one to six scrolling columns of tappable rows. The
 * chosen row of each column is highlighted.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * Stands in for the library's picker base with a bottom-aligned Dialog of plain scrolling lists,
 * where the library draws wheel columns; nothing here loops round or snaps to a row while
 * scrolling.
 */
abstract class PickerDialog {
    private static final int ROW_DP = 40;
    private static final int COLUMNS_DP = 220;

    private final Context context;
    private final float density;
    private Dialog dialog;
    private LinearLayout columns;

    PickerDialog(Context context) {
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /** The rows of each column to show now (texts), from the current choices. */
    abstract List<List<String>> columnTexts();

    /** The chosen row of the given column. */
    abstract int selected(int column);

    /** A row was tapped: remember it (later columns may follow). */
    abstract void onRowChosen(int column, int row);

    /** "确定" was tapped. */
    abstract void onConfirm(View confirm);

    public void show() {
        if (dialog == null) {
            dialog = build();
        }
        fillColumns();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private int dp(int value) {
        return (int) (value * density);
    }

    private Dialog build() {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = barButton("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final TextView confirm = barButton("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onConfirm(v);
            }
        });
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        columns = new LinearLayout(context);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(COLUMNS_DP)));
        d.setContentView(root);

        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private TextView barButton(String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#057DFF"));
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        button.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    /** Rebuilds every column from the current choices and scrolls each to its chosen row. */
    void fillColumns() {
        if (columns == null) {
            return;
        }
        columns.removeAllViews();
        List<List<String>> texts = columnTexts();
        for (int c = 0; c < texts.size(); c++) {
            final ScrollView scroll = new ScrollView(context);
            LinearLayout rows = new LinearLayout(context);
            rows.setOrientation(LinearLayout.VERTICAL);
            final int chosen = selected(c);
            List<String> items = texts.get(c);
            for (int r = 0; r < items.size(); r++) {
                rows.addView(row(items.get(r), c, r, r == chosen),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ROW_DP)));
            }
            scroll.addView(rows);
            columns.addView(scroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            scroll.post(new Runnable() {
                @Override
                public void run() {
                    scroll.scrollTo(0, Math.max(0, chosen - 2) * dp(ROW_DP));
                }
            });
        }
    }

    private TextView row(String text, final int column, final int row, boolean chosen) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(15);
        view.setSingleLine(true);
        view.setTextColor(chosen ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        view.setBackgroundColor(chosen ? Color.parseColor("#E8F1FF") : Color.WHITE);
        view.setTypeface(chosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // A tap chooses the row and rebuilds every column, whereas in the library a column's
        // choice is whichever item its wheel settles on in the middle.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowChosen(column, row);
                fillColumns();
            }
        });
        return view;
    }
}
