package com.elnorio.jiamixiangceguanjia.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

//实现搜索字符串特殊颜色显示
public class TextViewSpannableUtils {

    /**
     * 在字符串中把匹配的字符串设置为指定颜色，并且可点击
     *
     * @param text 要显示的字符串
     * @param start 匹配的开始下标
     * @param end 匹配结束下标
     * @param color 匹配字符串的颜色
     * @param textView 需要显示的textview
     */
    public static void setSpannable(String text, int start, int end, int color, TextView textView) {

        // A negative start means no match. The view then shows the text plain, or "" for none.
        if (start < 0) {
            if (TextUtils.isEmpty(text)) {
                textView.setText("");
            } else {
                textView.setText(text);
            }
        } else {
            //设置关键字
            SpannableString spannableString = new SpannableString(text);
            // start and end must lie within text with start <= end, or setSpan throws.
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    //点击事件
                }

            };

            //关键字添加点击事件
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //关键字设置样式
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            //关键字颜色标红
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannableString);

            // Taps reach the ClickableSpan only with LinkMovementMethod set.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

}
