/*
 * Converts dp to pixels and reads the screen size from the system display metrics, so no Context
 * is needed.
 */
package com.elnorio.jiamixiangceguanjia.utils;

import android.content.res.Resources;

/**
 * 屏幕尺寸与dp换算
 */
public class DisplayUtils {

    public static int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds the result: 10dp at density 2.75 gives 27.5 + 0.5,
        // which is 28.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidthPx() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPx() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
