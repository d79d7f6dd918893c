/*
 * Request for sending a code: the base fields plus mobile.
 */
package com.elnorio.jiamixiangceguanjia.model.params;

/**
 * 发送验证码
 */
public class SendSmsCodeParams extends BaseParams {

    public SendSmsCodeParams(String phone) {
        mMap.put("mobile", phone);
    }
}
