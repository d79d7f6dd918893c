/*
 * Immutable pair of an icon resource id and a title for one menu entry; only the constructor sets
 * them.
 */
package com.elnorio.jiamixiangceguanjia.model.entity;

/**
 * 我的页面的功能菜单
 */
public class Menu {
    private int resId;
    private String title;

    public Menu(int resId, String title) {
        this.resId = resId;
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }
}
