/*
 * Tells whether a timestamp string falls on today or yesterday in the device's time zone, ignoring
 * the time of day.
 */
package com.elnorio.jiamixiangceguanjia.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期判断，参数格式为"yyyy-MM-dd HH:mm:ss"
 */
public class DataUtils {

    public static boolean isToday(String day) {
        return isDaysAgo(day, 0);
    }

    public static boolean IsYesterday(String day) {
        return isDaysAgo(day, 1);
    }

    /**
     * day是否落在days天前的那一天；解析失败为false
     */
    private static boolean isDaysAgo(String day, int days) {
        Calendar pre = Calendar.getInstance();
        try {
            pre.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(day));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        Calendar cal = Calendar.getInstance();
        // Stepping back by day of year rolls over the year, so on 1 January the yesterday check
        // matches 31 December of the previous year; comparing year and day of year then ignores
        // the hour.
        cal.add(Calendar.DAY_OF_YEAR, -days);
        return pre.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                && pre.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR);
    }
}
