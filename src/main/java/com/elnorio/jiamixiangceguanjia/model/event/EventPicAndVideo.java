/*
 * Event that carries the file list and the index to open first in the swipe viewer. The list
 * reference is kept as passed, so later changes to that list are visible to the receiver.
 */
package com.elnorio.jiamixiangceguanjia.model.event;

import com.elnorio.jiamixiangceguanjia.model.entity.PicInfoBean;

import java.util.List;

/**
 * 打开滑动浏览页：文件列表和当前位置
 */
public class EventPicAndVideo {
    private List<PicInfoBean> list;
    private int position;

    public EventPicAndVideo(List<PicInfoBean> list, int position) {
        this.list = list;
        this.position = position;
    }

    public List<PicInfoBean> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }
}
