package com.elnorio.jiamixiangceguanjia.model.params;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.constants.Constants;
import com.elnorio.jiamixiangceguanjia.utils.Map2RequestBodyUtils;
import com.elnorio.jiamixiangceguanjia.utils.UUidUtils;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 意见反馈
 */
public class FeedBackParams {
    private final HashMap<String, Object> mMap = new HashMap<>();

    public FeedBackParams(Context context, String content, String type) {
        mMap.put("content", content);
        mMap.put("type", type);
        mMap.put("accountId", SPUtils.getInstance().getString("user_id", ""));
        mMap.put("token", SPUtils.getInstance().getString("token", ""));
        mMap.put("deviceId", UUidUtils.getOaid());
        mMap.put("appName", Constants.APP_NAME);
    }

    public RequestBody toBody() {
        return Map2RequestBodyUtils.convert(mMap);
    }
}
