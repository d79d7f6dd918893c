/*
 * Callback that passes the selected payment type string to the implementer.
 */
package com.elnorio.jiamixiangceguanjia.ilistener;

public interface IPayListener {

    void pay(String payType);
}
