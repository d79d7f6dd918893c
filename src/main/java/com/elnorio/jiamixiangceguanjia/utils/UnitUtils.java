/*
 * Formats byte counts and millisecond durations as display strings. bytes2kb and getUnit use the
 * same thresholds: the largest of GB, MB and KB whose integer quotient is at least 1, else B. So
 * getUnit names the unit that bytes2kb prints.
 */
package com.elnorio.jiamixiangceguanjia.utils;

import java.text.DecimalFormat;

public class UnitUtils {
    /**
     * 字节的转换单位
     */
    private final static int KB = 1024;
    private final static int MB = 1024 * KB;
    /**
     * 1024 cubed is 1073741824, which still fits in an int.
     */
    private final static int GB = 1024 * MB;

    /**
     * 转换文件大小
     */
    public static String bytes2kb(boolean isAddUnit, long bytes) {
        // "##.00" always prints two decimals of the size in the unit. For example, 1536 bytes
        // prints "1.50KB".
        DecimalFormat df = new DecimalFormat("##.00");

        long gigabyte = bytes / GB;
        if (gigabyte >= 1) {

            return df.format((double) bytes / GB) + (isAddUnit ? "GB" : "");
        }

        long megabyte = bytes / MB;
        if (megabyte >= 1) {

            return df.format((double) bytes / MB) + (isAddUnit ? "MB" : "");
        }

        long kb = bytes / KB;
        if (kb >= 1) {

            return df.format((double) bytes / KB) + (isAddUnit ? "KB" : "");
        }

        // Below 1024 bytes the count prints as a whole number, e.g. 512 gives "512B".
        return bytes + (isAddUnit ? "B" : "");
    }

    /**
     * 轉換單位
     * @param bytes
     * @return
     */
    public static String getUnit(long bytes) {

        long gigabyte = bytes / GB;
        if (gigabyte >= 1) {

            return "GB";
        }

        long megabyte = bytes / MB;
        if (megabyte >= 1) {

            return "MB";
        }

        long kb = bytes / KB;
        if (kb >= 1) {

            return "KB";
        }

        return "B";
    }

    /**
     * 转化为时间多少秒
     *
     * @param timeMs
     * @return
     */
    public static String generateTime(long timeMs) {
        int totalSeconds = (int) (timeMs / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // Hours are not capped at 24. For example, 3725000 ms is 3725 s, which gives "01:02:05".
        // Under an hour the prefix is a fixed "00:".
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("00:%02d:%02d", minutes, seconds);

    }

}
