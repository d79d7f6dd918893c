/*
 * Sums and clears the contents of the app's internal and external cache directories; a null
 * external cache directory counts as zero and is skipped.
 */
package com.elnorio.jiamixiangceguanjia.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小的计算与清理（内部缓存和外部缓存目录）
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * 删除目录下的内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        // A null directory or a failed listing ends the recursion quietly.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDir(file);
            }
            // A subdirectory is emptied first because File.delete removes only empty directories;
            // failures are ignored.
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        File[] files = file == null ? null : file.listFiles();
        if (files == null) return 0;
        long size = 0;
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 不足1KB为"0K"，否则保留两位小数，如"12.50KB"、"1.20MB"
     */
    private static String getFormatSize(double size) {
        // Each unit divides by 1024: 1536 bytes gives 1.50KB, 5242880 bytes gives 5.00MB, and
        // anything under 1024 bytes gives 0K.
        double kb = size / 1024;
        if (kb < 1) return "0K";
        double mb = kb / 1024;
        if (mb < 1) return String.format(Locale.US, "%.2fKB", kb);
        double gb = mb / 1024;
        if (gb < 1) return String.format(Locale.US, "%.2fMB", mb);
        return String.format(Locale.US, "%.2fGB", gb);
    }
}
