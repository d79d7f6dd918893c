/*
 * Single-method callback, sure, which takes no arguments and returns nothing.
 */
package com.elnorio.jiamixiangceguanjia.ilistener;

public interface ISureListener {
    void sure();
}
