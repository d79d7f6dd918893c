/*
 * Callback contract with three argument-free actions, each handled separately by the implementer.
 */
package com.elnorio.jiamixiangceguanjia.ilistener;

public interface ICreateFolderListener {
    void createFolder();

    void importFile();

    void makeCamera();
}
