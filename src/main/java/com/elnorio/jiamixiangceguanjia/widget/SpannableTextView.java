/*
 * Styles every non-overlapping occurrence of a substring. The text is wrapped in a
 * SpannableString, each match gets a colour span and a size span, and the result is set on the
 * view in a single setText call.
 */
package com.elnorio.jiamixiangceguanjia.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 把文字中每一处指定文字设置为指定颜色和字号（sp）
 */
public class SpannableTextView extends AppCompatTextView {

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpecifiedTextsColor(String text, String specifiedText, int color, int textSize) {
        SpannableString spannableString = new SpannableString(text);
        int start = text.indexOf(specifiedText);
        // With an empty target, indexOf returns 0 and end equals start, so the search would never
        // move on; the isEmpty check leaves the text unstyled instead.
        while (start >= 0 && !specifiedText.isEmpty()) {
            int end = start + specifiedText.length();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes textSize count in sp rather than pixels.
            spannableString.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching again from end keeps matches from overlapping: "aa" in "aaaa" gets spans
            // at 0-2 and 2-4.
            start = text.indexOf(specifiedText, end);
        }
        setText(spannableString);
    }
}
