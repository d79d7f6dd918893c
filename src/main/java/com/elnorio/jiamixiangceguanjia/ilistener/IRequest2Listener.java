/*
 * Request callback that reports success with a message string, or failure with no details.
 */
package com.elnorio.jiamixiangceguanjia.ilistener;

public interface IRequest2Listener {
    void onRequestSuccess(String msg);

    void onRequestFailed();

}
