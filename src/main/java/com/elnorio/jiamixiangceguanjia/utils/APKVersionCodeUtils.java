/*
 * Looks up this app's own PackageInfo with no extra flags and returns its version name.
 */
package com.elnorio.jiamixiangceguanjia.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 获取应用版本
 */
public class APKVersionCodeUtils {

    /**
     * 版本名，取不到时为空串
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
