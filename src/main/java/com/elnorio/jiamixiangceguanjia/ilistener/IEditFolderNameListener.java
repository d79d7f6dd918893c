/*
 * Callback that passes the entered folder name to save as a string.
 */
package com.elnorio.jiamixiangceguanjia.ilistener;

public interface IEditFolderNameListener {

    void save(String folderName);
}
