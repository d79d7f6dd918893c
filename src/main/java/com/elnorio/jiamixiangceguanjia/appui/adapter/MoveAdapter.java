/*
 * Lists folders as choices for a move. Each row shows the title, and its checkbox reflects
 * isSelected on the item. Selection lives in FolderInfoBean, so a caller changes the item and then
 * refreshes the row to show it.
 */
package com.elnorio.jiamixiangceguanjia.appui.adapter;

import android.widget.ImageView;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MoveAdapter extends BaseQuickAdapter<FolderInfoBean, BaseViewHolder> {

    public MoveAdapter(int layoutResId, List<FolderInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FolderInfoBean item) {
        helper.setText(R.id.tv, item.getTitle());
        ImageView imgCb = helper.getView(R.id.img_cb);
        imgCb.setSelected(item.isSelected());
    }
}
