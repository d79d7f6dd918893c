package com.elnorio.jiamixiangceguanjia.model.event;

/**
 * 需要重新登录
 */
public class GoLoginEvent {
}
