/*
 * Holds one token with a getter and no setter; it stays null unless reflection fills it.
 */
package com.stl.charging.mvp.model.entity;

/**
 * 一键登录授权页返回的结果
 */
public class OneClickLoginResult {
    private String token;

    public String getToken() {
        return token;
    }
}
