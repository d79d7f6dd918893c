/*
 * Draws the content description centered over the image, after the image itself, with black or
 * white text chosen by sampling the bitmap's center pixel. Only the text is drawn here, so
 * showing, hiding and clicks stay with the image view.
 */
package com.elnorio.jiamixiangceguanjia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 占位图按钮：把 contentDescription 的字写在图片上（浅色图写黑字、深色图写白字，带反色描边），
 * 字随图片一起显示、隐藏，点击仍由这张图接收
 */
public class LabelImageView extends AppCompatImageView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setFakeBoldText(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence label = getContentDescription();
        if (label == null || label.length() == 0) {
            return;
        }
        boolean light = false;
        // getCurrent unwraps state-based drawables to the one now shown; anything that is not a
        // BitmapDrawable, such as a vector, is treated as dark.
        Drawable d = getDrawable() == null ? null : getDrawable().getCurrent();
        if (d instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) d).getBitmap();
            int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            // 299, 587 and 114 are the standard luma weights scaled by 1000, so 128000 marks
            // mid-gray. White scores 255000 and counts as light, while gray 128 scores exactly
            // 128000 and counts as dark; a mostly transparent center also counts as dark.
            light = Color.alpha(c) > 128 && Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114 > 128000;
        }
        // Fits the text to both sides of the view: a 100 by 40 px view with a 4-character label
        // gets min(15.2, 22.5), which is 15.2 px.
        float size = Math.min(getHeight() * 0.38f, getWidth() * 0.9f / label.length());
        mPaint.setTextSize(size);
        float x = getWidth() / 2f;
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs sit centered vertically.
        float y = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2;
        // The stroke pass is drawn first and the fill is painted over it, so only the outer half
        // of the stroke, width size/6, shows as an outline.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(size / 6);
        mPaint.setColor(light ? Color.WHITE : Color.BLACK);
        canvas.drawText(label.toString(), x, y, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(light ? Color.BLACK : Color.WHITE);
        canvas.drawText(label.toString(), x, y, mPaint);
    }
}
