// Stand-in for the one-key login SDK's OpenLoginAuthListener (not served): tells whether the auth page opened.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
