package com.elnorio.jiamixiangceguanjia.model.params;

import android.content.Context;

import com.elnorio.jiamixiangceguanjia.constants.Constants;
import com.elnorio.jiamixiangceguanjia.utils.Map2RequestBodyUtils;
import com.elnorio.jiamixiangceguanjia.utils.UUidUtils;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 重新获取账号ID
 */
public class RefreshAccountIdParams {
    private final HashMap<String, Object> mMap = new HashMap<>();

    public RefreshAccountIdParams(Context context, String phone, String token) {
        mMap.put("mobile", phone);
        mMap.put("token", token);
        mMap.put("deviceId", UUidUtils.getOaid());
        mMap.put("appName", Constants.APP_NAME);
    }

    public RequestBody toBody() {
        return Map2RequestBodyUtils.convert(mMap);
    }
}
