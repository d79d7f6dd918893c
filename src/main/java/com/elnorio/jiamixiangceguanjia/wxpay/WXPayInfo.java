/*
 * Read-only holder of payment order fields. With private fields, no setters and no constructor
 * arguments, it can only be filled through reflection; otherwise the strings stay null and
 * timestamp stays 0.
 */
package com.elnorio.jiamixiangceguanjia.wxpay;

/**
 * 微信支付下单参数（服务端返回）
 */
public class WXPayInfo {
    private String orderId;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Unlike the string fields, timestamp is a primitive long, so a missing value reads as 0
     * rather than null.
     */
    private long timestamp;
    private String sign;

    public String getOrderId() {
        return orderId;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
