/*
 * Minimal callback that carries no data: notifyVoid takes no arguments and returns nothing.
 */
package com.elnorio.jiamixiangceguanjia.ilistener;

public interface NotifyVoid {

    void notifyVoid();
}
