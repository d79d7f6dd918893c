/*
 * Carries a jump type and a jump URL read from the task parameters; both are read-only after
 * parsing.
 */
package com.elnorio.jiamixiangceguanjia.model.entity;

/**
 * H5任务参数（acceptH5TaskParams）
 */
public class MissionResultBean {
    private String jumpType;
    private String jumpUrl;

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
