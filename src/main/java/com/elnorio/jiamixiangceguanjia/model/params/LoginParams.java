/*
 * Adds the stored account id and token to the base fields; put returns this, so extra keys can be
 * chained before toBody.
 */
package com.elnorio.jiamixiangceguanjia.model.params;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

/**
 * 带登录信息的请求（账号信息等）
 */
public class LoginParams extends BaseParams {

    public LoginParams(Context context) {
        // A missing preference falls back to an empty string, so both keys are always sent, even
        // when logged out.
        mMap.put("accountId", SPUtils.getInstance().getString("user_id", ""));
        mMap.put("token", SPUtils.getInstance().getString("token", ""));
    }

    /**
     * 再加一项参数
     */
    public LoginParams put(String key, Object value) {
        mMap.put(key, value);
        return this;
    }
}
