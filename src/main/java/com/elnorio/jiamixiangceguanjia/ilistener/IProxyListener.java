/*
 * Callback with three argument-free click handlers: clickProxy, clickPublic and clickSure.
 */
package com.elnorio.jiamixiangceguanjia.ilistener;

public interface IProxyListener {
    void clickProxy();
    void clickPublic();

    void clickSure();
}
