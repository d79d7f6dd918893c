/*
 * Moves a file into a folder under the same name and deletes single files, using
 * FileUtilsNew.copyFile when a plain rename fails.
 */
package com.elnorio.jiamixiangceguanjia.utils;

import java.io.File;

/**
 * 文件移动与删除
 */
public class FileUtil {

    /**
     * 把文件移动到目标文件夹下，文件名不变；先改名，不成功时复制后删除原文件
     */
    public static boolean moveFile(String srcFilePath, String destDirPath) {
        File srcFile = new File(srcFilePath);
        File destDir = new File(destDirPath);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        File destFile = new File(destDir, srcFile.getName());
        // A rename fails across storage volumes, so copying and then deleting covers that case; if
        // the copy fails, the method returns false and keeps the source.
        if (srcFile.renameTo(destFile)) {
            return true;
        }
        return FileUtilsNew.copyFile(srcFilePath, destFile.getAbsolutePath()) && srcFile.delete();
    }

    /**
     * 删除单个文件
     */
    public static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // Returns false for directories and missing paths without trying to delete them.
        return file.isFile() && file.delete();
    }
}
