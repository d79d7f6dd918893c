package com.elnorio.jiamixiangceguanjia.model.params;

import com.elnorio.jiamixiangceguanjia.constants.Constants;
import com.elnorio.jiamixiangceguanjia.utils.Map2RequestBodyUtils;
import com.elnorio.jiamixiangceguanjia.utils.UUidUtils;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 发送验证码
 */
public class SendSmsCodeParams {
    private final HashMap<String, Object> mMap = new HashMap<>();

    public SendSmsCodeParams(String phone) {
        mMap.put("mobile", phone);
        mMap.put("deviceId", UUidUtils.getOaid());
        mMap.put("appName", Constants.APP_NAME);
    }

    public RequestBody toBody() {
        return Map2RequestBodyUtils.convert(mMap);
    }
}
