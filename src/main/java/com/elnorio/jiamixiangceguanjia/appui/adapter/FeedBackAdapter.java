/*
 * Shows a list of strings, putting each item's text into the row view with id tv, inside the row
 * layout the caller passes in.
 */
package com.elnorio.jiamixiangceguanjia.appui.adapter;

import com.elnorio.jiamixiangceguanjia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedBackAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String title) {
        baseViewHolder.setText(R.id.tv, title);
    }
}
