/*
 * Event that carries an album's new cover path, title and usePwd and useNum flags, so a receiver
 * can apply them to the album at position in its list. All values are fixed at construction.
 */
package com.elnorio.jiamixiangceguanjia.model.event;

/**
 * 相册设置改变：position 为相册列表中的位置
 */
public class UpdateThumbEvent {
    private int position;
    private String pic;
    private String title;
    private boolean usePwd;
    private boolean useNum;

    public UpdateThumbEvent(int position, String pic, String title, boolean usePwd, boolean useNum) {
        this.position = position;
        this.pic = pic;
        this.title = title;
        this.usePwd = usePwd;
        this.useNum = useNum;
    }

    public int getPosition() {
        return position;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public boolean isUsePwd() {
        return usePwd;
    }

    public boolean isUseNum() {
        return useNum;
    }
}
