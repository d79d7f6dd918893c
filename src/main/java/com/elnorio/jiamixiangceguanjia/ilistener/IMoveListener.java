/*
 * Callback that hands a chosen FolderInfoBean to the implementer's move handler.
 */
package com.elnorio.jiamixiangceguanjia.ilistener;

import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;

public interface IMoveListener {
    void move(FolderInfoBean infoBean);
}
