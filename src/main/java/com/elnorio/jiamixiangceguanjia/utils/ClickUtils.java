/*
 * Throttles clicks app-wide with one static timestamp shared by all callers.
 */
package com.elnorio.jiamixiangceguanjia.utils;

/**
 * 防止重复点击
 */
public class ClickUtils {
    private static final int MIN_DELAY_TIME = 500;
    private static long sLastClickTime;

    /**
     * 距上一次有效点击超过MIN_DELAY_TIME时返回true（本次点击有效）
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // A refused click does not move the timestamp: after a click accepted at 1000 ms, one at
        // 1300 ms is refused and one at 1500 ms passes.
        if (currentTime - sLastClickTime >= MIN_DELAY_TIME) {
            sLastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
