/*
 * Callback with four argument-free item actions: rename, move, showInfo and setCover.
 */
package com.elnorio.jiamixiangceguanjia.ilistener;

public interface IFunctionListener {
    void rename();
    void move();
    void showInfo();
    void setCover();
}
