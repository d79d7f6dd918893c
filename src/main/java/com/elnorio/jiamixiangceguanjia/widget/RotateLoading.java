/*
 * Draws a 270-degree arc that animates itself. start() sets the running flag, shows the view and
 * asks for a draw. Each onDraw while the flag is set paints the arc at the current angle, moves
 * the angle on by 10 degrees and schedules the next frame 16 ms later. stop() clears the flag, so
 * the next draw, if any, returns early and the frame chain ends.
 */
package com.elnorio.jiamixiangceguanjia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中的旋转圆弧：start() 开始转动，stop() 停止并隐藏
 */
public class RotateLoading extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mDegree;
    private boolean mIsStart;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(6);
    }

    public void start() {
        mIsStart = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void stop() {
        mIsStart = false;
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mIsStart) return;
        // Insetting by the 6-pixel stroke width keeps the stroke and its round caps inside the
        // view's bounds.
        mRect.set(6, 6, getWidth() - 6, getHeight() - 6);
        canvas.drawArc(mRect, mDegree, 270, false, mPaint);
        // The angle wraps at 360: from 350 the next start angle is 0, so the value stays in 0-350.
        mDegree = (mDegree + 10) % 360;
        postInvalidateDelayed(16);
    }
}
