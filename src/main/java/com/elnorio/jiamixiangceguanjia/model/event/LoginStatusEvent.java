package com.elnorio.jiamixiangceguanjia.model.event;

/**
 * 登录状态改变
 */
public class LoginStatusEvent {
}
