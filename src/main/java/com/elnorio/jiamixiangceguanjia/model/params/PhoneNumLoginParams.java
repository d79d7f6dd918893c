/*
 * Adds the phone number and SMS code to the device and app fields, with no account id or token.
 */
package com.elnorio.jiamixiangceguanjia.model.params;

import android.content.Context;

/**
 * 手机号+验证码登录
 */
public class PhoneNumLoginParams extends BaseParams {

    public PhoneNumLoginParams(Context context, String phone, String smsCode) {
        mMap.put("mobile", phone);
        mMap.put("verifyCode", smsCode);
    }
}
