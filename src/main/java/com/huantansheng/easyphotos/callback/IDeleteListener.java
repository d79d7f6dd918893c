/*
 * Callback pair invoked when the user picks delete or cancel.
 */
package com.huantansheng.easyphotos.callback;

public interface IDeleteListener {
    void cancel();
    void delete();

}
