/*
 * Sends the phone number with a token supplied by the caller, not the stored one, on top of the
 * device and app fields.
 */
package com.elnorio.jiamixiangceguanjia.model.params;

import android.content.Context;

/**
 * 重新获取账号ID
 */
public class RefreshAccountIdParams extends BaseParams {

    public RefreshAccountIdParams(Context context, String phone, String token) {
        mMap.put("mobile", phone);
        mMap.put("token", token);
    }
}
