/*
 * Shows folder tiles in three forms chosen by FolderInfoBean.getType(). Type 0 is a fixed tile
 * with two looks decided by isiSContainsRuqin. Types 1 and 3 are folders showing a thumbnail or a
 * placeholder. Any other type is the tile with only the add button. convert sets each view's
 * visibility and image in every branch because rows are recycled between types. onBindViewHolder
 * then sets the row height: 210 dp for types 0, 1 and 3, and 161 dp for all others. Clicks on
 * img_more and img_add are reported through the adapter's child-click listener.
 */
package com.elnorio.jiamixiangceguanjia.appui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;
import com.elnorio.jiamixiangceguanjia.utils.DisplayUtils;
import com.elnorio.jiamixiangceguanjia.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;

import java.util.List;

public class FolderAdapter extends BaseQuickAdapter<FolderInfoBean, BaseViewHolder> {

    public FolderAdapter(int layoutResId, List<FolderInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FolderInfoBean item) {
        TextView tvDes = helper.getView(R.id.tv_des);
        // Type 0 hides the add button and the more button and shows the camera icon. Its two looks
        // differ in thumbnail, center icon and title color.
        if (item.getType() == 0) {
            if (item.isiSContainsRuqin()) {
                helper.setVisible(R.id.ll_folder, true)
                        .setVisible(R.id.img_add, false)
                        .setImageResource(R.id.img_thumb, R.mipmap.ic_gradient)
                        .setVisible(R.id.img_camera, true)
                        .setVisible(R.id.img_ruqin, false)
                        .setVisible(R.id.img_center, true)
                        .setImageResource(R.id.img_center, R.mipmap.ic_warn)
                        .setVisible(R.id.img_more, false)
                        .setTextColor(R.id.tv_title, Color.parseColor("#3C59E8"));
            } else {
                helper.setVisible(R.id.ll_folder, true)
                        .setVisible(R.id.img_add, false)
                        .setImageResource(R.id.img_thumb, R.drawable.shape_efefff_tl_tr)
                        .setVisible(R.id.img_camera, true)
                        .setVisible(R.id.img_ruqin, true)
                        .setVisible(R.id.img_center, false)
                        .setVisible(R.id.img_more, false)
                        .setTextColor(R.id.tv_title, Color.parseColor("#FF4C4C4C"));
            }
            // For type 0 the description line shows only when there is description text.
            if (TextUtils.isEmpty(item.getDes())) {
                tvDes.setVisibility(View.GONE);
            } else {
                tvDes.setVisibility(View.VISIBLE);
            }
        } else if (item.getType() == 1 || item.getType() == 3) {//文件夹
            helper.setVisible(R.id.ll_folder, true)
                    .setVisible(R.id.img_add, false)
                    .setVisible(R.id.img_camera, false)
                    .setVisible(R.id.img_ruqin, false)
                    .setVisible(R.id.img_more, true);
            if (TextUtils.isEmpty(item.getThumb())) {
                // A recycled row may still show another folder's picture or the intrusion row's
                // gradient and warning icon: stop its load and clear both images.
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.img_thumb));
                helper.setImageResource(R.id.img_thumb, 0)
                        .setImageResource(R.id.img_center, 0)
                        .setVisible(R.id.img_center, true);
            } else {
                GlideUtils.loadImg(mContext, item.getThumb(), helper.getView(R.id.img_thumb));
                helper.setVisible(R.id.img_center, false);
            }
            // For folders, isUseNum decides the description's visibility, not whether the text is
            // empty.
            if (item.isUseNum()) {
                tvDes.setVisibility(View.GONE);
            } else {
                tvDes.setVisibility(View.VISIBLE);
            }
        } else {//新建
            // Only ll_folder and img_add are switched here, since this tile shows just the add
            // button.
            helper.setVisible(R.id.ll_folder, false)
                    .setVisible(R.id.img_add, true);
        }
        // Title and description text are set for every type, and the add and more clicks are
        // registered on every row.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_des, item.getDes())
                .addOnClickListener(R.id.img_more)
                .addOnClickListener(R.id.img_add);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        FolderInfoBean bean = mData.get(position);
        // Height goes on the row's root view, and it is reset on each bind so a recycled row takes
        // the height of its new type.
        ViewGroup.LayoutParams layoutParams = holder.getConvertView().getLayoutParams();
        if (bean.getType() == 0) {
            layoutParams.height = DisplayUtils.dip2px(210);
        } else if (bean.getType() == 1|| bean.getType() == 3) {
            layoutParams.height = DisplayUtils.dip2px(210);
        } else {
            layoutParams.height = DisplayUtils.dip2px(161);
        }
    }
}
