/*
 * Request callback that reports success with a message string, or an expired state in place of a
 * general failure.
 */
package com.elnorio.jiamixiangceguanjia.ilistener;

public interface IRequestListener {

    void onRequestSuccess(String msg);

    void onRequestExpired();

}
