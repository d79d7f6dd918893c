package com.elnorio.jiamixiangceguanjia.model.params;

import android.content.Context;

import com.elnorio.jiamixiangceguanjia.constants.Constants;
import com.elnorio.jiamixiangceguanjia.utils.Map2RequestBodyUtils;
import com.elnorio.jiamixiangceguanjia.utils.UUidUtils;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 手机号+验证码登录
 */
public class PhoneNumLoginParams {
    private final HashMap<String, Object> mMap = new HashMap<>();

    public PhoneNumLoginParams(Context context, String phone, String smsCode) {
        mMap.put("mobile", phone);
        mMap.put("verifyCode", smsCode);
        mMap.put("deviceId", UUidUtils.getOaid());
        mMap.put("appName", Constants.APP_NAME);
    }

    public RequestBody toBody() {
        return Map2RequestBodyUtils.convert(mMap);
    }
}
