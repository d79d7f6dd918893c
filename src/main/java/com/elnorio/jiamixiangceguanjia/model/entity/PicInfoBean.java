/*
 * Wraps one album file with list state: a multi-select flag, the owning album, the ruqin flag and
 * the last playback time. The File can be swapped through setFile, and folderBean stays null when
 * the two-argument constructor is used.
 */
package com.elnorio.jiamixiangceguanjia.model.entity;

import java.io.File;

/**
 * 相册中的一个文件（图片或视频）
 */
public class PicInfoBean {
    private boolean selected;
    private File file;
    /**
     * Null unless it is given to the three-argument constructor or set through setFolderBean.
     */
    private FolderInfoBean folderBean;
    /** 入侵者相册中新增的照片 */
    private boolean ruqin;
    /** 视频上次播放到的时间 */
    private String overTime;

    public PicInfoBean(boolean selected, File file) {
        this.selected = selected;
        this.file = file;
    }

    /**
     * Chains to the two-argument constructor, then attaches the owning album.
     */
    public PicInfoBean(boolean selected, File file, FolderInfoBean folderBean) {
        this(selected, file);
        this.folderBean = folderBean;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public FolderInfoBean getFolderBean() {
        return folderBean;
    }

    public void setFolderBean(FolderInfoBean folderBean) {
        this.folderBean = folderBean;
    }

    public boolean isRuqin() {
        return ruqin;
    }

    public void setRuqin(boolean ruqin) {
        this.ruqin = ruqin;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }
}
