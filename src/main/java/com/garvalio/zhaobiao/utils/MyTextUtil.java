/*
 * Static helpers build styled Android text: colouring a leading run of characters, highlighting
 * the first or every occurrence of a keyword (with or without case), colouring several substrings
 * through clickable spans that do nothing on click, and blurring a TextView's text. Other static
 * helpers copy text to the clipboard, show or hide the soft keyboard, and strip script, style and
 * tag markup from HTML. The instance methods convert hex and binary strings by way of a decimal
 * string built by toD and formatting. No method keeps state, so calls can come in any order.
 */
package com.garvalio.zhaobiao.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.garvalio.zhaobiao.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyTextUtil {

    /**
     * 将文本开头 r.length() 个字符设置为按钮颜色(btn_color)
     */
    public static CharSequence setColor(Context context, String s, String r) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                context.getResources().getColor(R.color.btn_color));
        // Only the length of r is used, not its content: for s = "Hello world" and r = "Hello",
        // characters 0 to 4 are coloured. If r is longer than s, setSpan throws an
        // IndexOutOfBoundsException.
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, r.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;

    }

    public static CharSequence matcherSearchText(int color, String text, String keyword) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // Only the first occurrence is coloured; when keyword is absent the text comes back
        // unstyled.
        int s = text.indexOf(keyword);
        if (s != -1) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            spannableStringBuilder.setSpan(foregroundColorSpan, s, s + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;

    }

    public static SpannableString matcherSearchTextA(int color, String text, String keyword) {
        SpannableString ss = new SpannableString(text);
        // keyword is quoted, so characters such as "." or "(" match as literal text, not as
        // pattern syntax.
        Pattern p = Pattern.compile(Pattern.quote(keyword));
        Matcher m = p.matcher(ss);
        // Each non-overlapping match gets its own span, so "aa" in "aaaa" colours positions 0-1
        // and 2-3.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    //设置搜索字段高亮（不区分大小写）
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        // Matching runs on a lowercased copy and the offsets are applied to the original text,
        // which relies on toLowerCase keeping every character at the same position.
        String searchName = text.toLowerCase();
        Pattern p = Pattern.compile(Pattern.quote(keyword.toLowerCase()));
        Matcher m = p.matcher(searchName);
        SpannableString ss = new SpannableString(text);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }


    /**
     * 将 str 中所有出现的 strArray 各字符串设置为指定颜色（无下划线）
     */
    public static SpannableString setSpanColorStr(String str, String[] strArray, final int color) {
        SpannableString ss = new SpannableString(str);
        for (int i = 0; i < strArray.length; i++) {
            final String strSub = strArray[i];
            // Every occurrence is found by cutting result after each hit while s records how many
            // characters were cut. For str = "abcab" and "ab": span [0,2), then s = 2 and result =
            // "cab", so the next hit at 1 gives span [3,5).
            if (str.contains(strSub)) {
                int s = 0;
                String result = str;
                while (result.contains(strSub)) {
                    // The span's onClick is empty; it serves to set the paint colour and turn off
                    // the underline when the text is drawn.
                    ss.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(color);
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                        }
                    }, result.indexOf(strSub) + s, result.indexOf(strSub) + s + strSub.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s += (result.indexOf(strSub) + strSub.length());
                    result = result.substring(result.indexOf(strSub) + strSub.length());
                }
            }
        }
        return ss;
    }

    /**
     * 实现文本复制功能
     *
     */
    public static void textCopy(Context context, String content) {
// 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // This replaces whatever clip is currently held; "Label" is only the clip's description,
        // not part of the copied text.
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
        Toast.makeText(context,"已复制到剪切板",Toast.LENGTH_SHORT).show();
    }

    //模拟点击键盘切换
    public static boolean isSHowKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果键盘当前是显示状态（隐藏成功），则重新显示并返回true
        if (imm.hideSoftInputFromWindow(v.getWindowToken(), 0)) {
            imm.showSoftInput(v, 0);
            return true;
        }
        return false;
    }


    public static void showInput(Activity context, EaseChatInputMenu mBottom) {
        // Focus is requested first because showSoftInput acts only on a view that holds focus;
        // SHOW_IMPLICIT is a hint the system may ignore.
        mBottom.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mBottom, InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * 僅僅是隱藏鍵盤  而點擊 輸入框等按鈕時依然會出現鍵盤
     */
    public static void hideInput(Activity context) {
        InputMethodManager inputMgr = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor view yet, and the hide step is
        // then skipped.
        View v = context.getWindow().peekDecorView();
        if (null != v) {
            inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    /**
     * 為TextView中的全部文字設置模糊效果
     *
     * @param textView 需要處理的TextView組件
     * @param params   需要模糊顯示的文字
     */
    public static void textBlurry(TextView textView, String params) {
        // A software layer is needed because BlurMaskFilter is not drawn under hardware
        // acceleration.
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        SpannableString ss = new SpannableString(params);
        // The blur radius is 10 pixels and covers the whole of params, which replaces any text the
        // view held before.
        ss.setSpan(new MaskFilterSpan(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL)), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(ss);

    }

    /**
     * 过滤HTML标记
     */
    public static String delHTMLTag(String tagString) {
        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"; //定义script的正则表达式
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"; //定义style的正则表达式
        String regEx_html = "<[^>]+>"; //定义HTML标签的正则表达式
        String regEx_space = "&nbsp;"; //定义空格

        // Script and style blocks are removed together with their contents before the generic tag
        // pass, which would otherwise strip only their tags and leave the code inside as visible
        // text. For "<p>a&nbsp;b</p>" the result is "a", a full-width space, then "b".
        Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(tagString);
        tagString = m_script.replaceAll(""); //过滤script标签

        Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(tagString);
        tagString = m_style.replaceAll(""); //过滤style标签

        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(tagString);
        tagString = m_html.replaceAll(""); //过滤html标签

        Pattern p_space = Pattern.compile(regEx_space, Pattern.CASE_INSENSITIVE);
        Matcher m_space = p_space.matcher(tagString);
        tagString = m_space.replaceAll("\u3000"); //将&nbsp;替换为全角空格

        // trim() strips only characters up to U+0020, so full-width spaces from &nbsp; at either
        // end remain.
        return tagString.trim(); //返回文本字符串
    }

    public String HToB(String S) {
        // toD returns a decimal string that Integer.valueOf parses back: "ff" gives "255", then
        // "11111111".
        return Integer.toBinaryString(Integer.valueOf(toD(S, 16)));

    }

    public String BToH(String B) {
        // For "1010", toD gives "10" and the result is "a".
        return Integer.toHexString(Integer.valueOf(toD(B, 2)));
    }

    /**
     * Each digit is weighted by radix to the power of its distance from the right end: "1a" in
     * radix 16 is 1×16 + 10 = 26.
     */
    public String toD(String str, int radix) {
        int s = 0;
        for (int i = 0; i < str.length(); i++) {
            // The compound += narrows the double product back to int on each step.
            s += formatting(str.substring(i, i + 1)) * Math.pow(radix, str.length() - i - 1);
        }
        return String.valueOf(s);
    }

    /**
     * Maps a single character to its value: "0"-"9" and lowercase "a"-"f" give 0-15, and any other
     * string, uppercase hex letters included, gives 0.
     */
    public int formatting(String str) {
        int a = 0;
        for (int j = 0; j < 10; j++) {
            if (str.equals(String.valueOf(j))) {
                a = j;
            }
        }
        if (str.equals("a")) {
            a = 10;
        }
        if (str.equals("b")) {
            a = 11;
        }
        if (str.equals("c")) {
            a = 12;
        }
        if (str.equals("d")) {
            a = 13;
        }
        if (str.equals("e")) {
            a = 14;
        }
        if (str.equals("f")) {
            a = 15;
        }
        return a;
    }

    /**
     * Inverse of formatting for 10-15; any other value comes back as its decimal text, so 7 gives
     * "7" and 16 gives "16".
     */
    public String formattingH(int a) {
        String str = String.valueOf(a);
        switch (a) {
            case 10:
                return "a";
            case 11:
                return "b";
            case 12:
                return "c";
            case 13:
                return "d";
            case 14:
                return "e";
            case 15:
                return "f";
        }
        return str;
    }


}
