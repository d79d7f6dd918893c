/*
 * Lists personal service entries, each with its title as text and an image Glide loads from
 * getLogo into the img view. Loading is tied to the adapter's context, so it follows that
 * context's lifecycle.
 */
package com.elnorio.jiamixiangceguanjia.appui.adapter;

import android.widget.ImageView;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.model.entity.MineCenterBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MoreFuncAdapter extends BaseQuickAdapter<MineCenterBean.ResultBean.PersonalServiceVosBean, BaseViewHolder> {

    public MoreFuncAdapter(int layoutResId, List<MineCenterBean.ResultBean.PersonalServiceVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineCenterBean.ResultBean.PersonalServiceVosBean menu) {
        baseViewHolder.setText(R.id.tv, menu.getTitle());
        Glide.with(mContext).load(menu.getLogo()).into((ImageView) baseViewHolder.getView(R.id.img));
    }
}
