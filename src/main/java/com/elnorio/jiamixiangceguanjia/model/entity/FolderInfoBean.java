/*
 * Describes one album as shown in the album list and as stored by DbUtils: its title, description,
 * type, backing folder, cover thumbnail and the usePwd and useNum flags. DbUtils fills id and
 * position from its table, and its insert writes the generated row id back here. DbUtils does not
 * store selected or iSContainsRuqin, so those two live only on the object.
 */
package com.elnorio.jiamixiangceguanjia.model.entity;

/**
 * 相册信息。type：0 入侵者相册，1 默认相册，2 新建入口，3 新建的相册
 */
public class FolderInfoBean {
    /**
     * Zero until DbUtils.saveFolder sets it to the inserted row id; updateApp and deleteApp match
     * rows by this value.
     */
    private long id;
    private String title;
    private String des;
    private int type;
    private String folder;
    private String thumb;
    private boolean usePwd;
    private boolean useNum;
    /**
     * Sort key for DbUtils.getFolders, which orders by position and then by id, so albums with
     * equal positions keep insertion order.
     */
    private int position;
    private boolean selected;
    private boolean iSContainsRuqin;

    /**
     * With this constructor, usePwd and useNum start false and id starts at 0.
     */
    public FolderInfoBean(String title, String des, int type, String folder, String thumb) {
        this.title = title;
        this.des = des;
        this.type = type;
        this.folder = folder;
        this.thumb = thumb;
    }

    /**
     * Chains to the five-argument constructor and then sets usePwd; DbUtils.getFolders builds each
     * loaded album through this one.
     */
    public FolderInfoBean(String title, String des, int type, String folder, boolean usePwd, String thumb) {
        this(title, des, type, folder, thumb);
        this.usePwd = usePwd;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getType() {
        return type;
    }

    public String getFolder() {
        return folder;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean isUsePwd() {
        return usePwd;
    }

    public void setUsePwd(boolean usePwd) {
        this.usePwd = usePwd;
    }

    public boolean isUseNum() {
        return useNum;
    }

    public void setUseNum(boolean useNum) {
        this.useNum = useNum;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isiSContainsRuqin() {
        return iSContainsRuqin;
    }

    public void setiSContainsRuqin(boolean iSContainsRuqin) {
        this.iSContainsRuqin = iSContainsRuqin;
    }
}
