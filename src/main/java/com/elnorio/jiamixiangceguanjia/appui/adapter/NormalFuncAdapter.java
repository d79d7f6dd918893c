/*
 * Lists menu entries, each shown as its title next to the drawable whose resource id is getResId.
 */
package com.elnorio.jiamixiangceguanjia.appui.adapter;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.model.entity.Menu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NormalFuncAdapter extends BaseQuickAdapter<Menu, BaseViewHolder> {

    public NormalFuncAdapter(int layoutResId, List<Menu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Menu menu) {
        baseViewHolder.setText(R.id.tv, menu.getTitle());
        baseViewHolder.setImageResource(R.id.img, menu.getResId());
    }
}
