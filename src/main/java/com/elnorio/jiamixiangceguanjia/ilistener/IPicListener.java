/*
 * Single-method callback invoked with no arguments when a picture is clicked.
 */
package com.elnorio.jiamixiangceguanjia.ilistener;

public interface IPicListener {
    void onPicClickCallBack();
}
