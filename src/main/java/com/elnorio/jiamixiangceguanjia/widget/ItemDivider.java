/*
 * Draws a filled strip of the chosen color and height under each visible item of a RecyclerView,
 * and reserves that height as bottom spacing so the strip does not cover the next item. Setters
 * return this for chaining.
 */
package com.elnorio.jiamixiangceguanjia.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：每一项下方画一条指定颜色、指定宽度的线
 */
public class ItemDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Height in pixels; at the default of 0, no space is reserved and nothing visible is drawn.
     */
    private int mDividerWith;

    public ItemDivider setDividerColor(int color) {
        // Until this is called, the Paint uses its default color, black.
        mPaint.setColor(color);
        return this;
    }

    public ItemDivider setDividerWith(int dividerWith) {
        mDividerWith = dividerWith;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, mDividerWith);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Starting at the child's bottom plus its bottom margin puts the strip in the gap that
            // getItemOffsets reserved; left and right follow the list's padding.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + mDividerWith, mPaint);
        }
    }
}
