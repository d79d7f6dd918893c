/*
 * Pairs a launcher icon drawable resource with its activity-alias name and a selected flag. Only
 * selected can change after construction, so the resource and name stay fixed.
 */
package com.elnorio.jiamixiangceguanjia.model.entity;

/**
 * 桌面图标：图标资源、是否选中、对应的 activity-alias 名称
 */
public class LogoInfoBean {
    private int resId;
    private boolean selected;
    private String name;

    public LogoInfoBean(int resId, boolean selected, String name) {
        this.resId = resId;
        this.selected = selected;
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
