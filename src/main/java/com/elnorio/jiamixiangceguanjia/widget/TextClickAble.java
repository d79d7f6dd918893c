/*
 * A ClickableSpan whose onClick does nothing. The action has to come from an override, while
 * updateDrawState only sets how the linked text looks.
 */
package com.elnorio.jiamixiangceguanjia.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 协议链接：蓝色、无下划线，点击由子类处理
 */
public class TextClickAble extends ClickableSpan {

    @Override
    public void onClick(@NonNull View widget) {
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#3C59E8"));
        // super is not called, so the default link colour and underline are replaced by this
        // colour with no underline.
        ds.setUnderlineText(false);
    }
}
