// Stand-in for the one-key login SDK's OneKeyLoginListener (not served): the user's action on the auth page.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
