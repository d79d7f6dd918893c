/*
 * Gives the app's external files directory as the base for album folders, and offers byte-level
 * copy and rename helpers; FileUtil.moveFile falls back on copyFile.
 */
package com.elnorio.jiamixiangceguanjia.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 应用保存目录与文件复制、改名
 */
public class FileUtilsNew {

    /**
     * 保存目录：应用的外部files目录（Android/data/包名/files），相册文件夹都在其下
     */
    public static String getSaveDir(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    /**
     * 复制文件，成功返回true
     */
    public static boolean copyFile(String oldPath, String newPath) {
        // Both streams close automatically. An existing target is overwritten, and any
        // IOException, such as a missing source, is printed and reported as false.
        try (InputStream in = new FileInputStream(oldPath); OutputStream out = new FileOutputStream(newPath)) {
            byte[] buffer = new byte[8192];
            int len;
            // Copies 8 KB at a time until read returns -1 at end of file.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 重命名（可同时换目录），成功返回true
     */
    public static boolean renameFile(String oldPath, String newPath) {
        // File.renameTo reports failure as false rather than by throwing.
        return new File(oldPath).renameTo(new File(newPath));
    }
}
