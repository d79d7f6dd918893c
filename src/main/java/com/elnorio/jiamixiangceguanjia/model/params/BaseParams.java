/*
 * Collects request fields in a map, starting with the device id and app name. Subclasses add their
 * own keys in their constructors, and toBody turns the whole map into an OkHttp request body.
 */
package com.elnorio.jiamixiangceguanjia.model.params;

import com.elnorio.jiamixiangceguanjia.constants.Constants;
import com.elnorio.jiamixiangceguanjia.utils.Map2RequestBodyUtils;
import com.elnorio.jiamixiangceguanjia.utils.UUidUtils;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 请求参数：每个请求都带设备和应用名，toBody转为json请求体
 */
public class BaseParams {
    /**
     * Shared with every subclass; a later put with the same key replaces the earlier value.
     */
    protected final HashMap<String, Object> mMap = new HashMap<>();

    public BaseParams() {
        mMap.put("deviceId", UUidUtils.getOaid());
        mMap.put("appName", Constants.APP_NAME);
    }

    public RequestBody toBody() {
        return Map2RequestBodyUtils.convert(mMap);
    }
}
