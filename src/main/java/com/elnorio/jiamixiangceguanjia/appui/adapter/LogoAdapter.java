/*
 * Shows selectable logo images. The last item is kept as an invisible cell, and the first is
 * always selectable. Any other item shows its checkbox only when the account's mVipType is set and
 * not "NORMAL"; otherwise it shows the img_vip badge instead.
 */
package com.elnorio.jiamixiangceguanjia.appui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;
import com.elnorio.jiamixiangceguanjia.model.entity.LogoInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LogoAdapter extends BaseQuickAdapter<LogoInfoBean, BaseViewHolder> {

    public LogoAdapter(int layoutResId, List<LogoInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoInfoBean item) {
        // INVISIBLE keeps the last cell's space in the layout while hiding it. With 5 items,
        // positions 0 to 3 are drawn and position 4 is blank.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.getConvertView().setVisibility(View.INVISIBLE);
            return;
        }
        // Visibility is set back here because a recycled view may have been the hidden last cell.
        helper.getConvertView().setVisibility(View.VISIBLE);
        helper.setImageResource(R.id.img, item.getResId());
        ImageView imgCb = helper.getView(R.id.img_cb);
        imgCb.setSelected(item.isSelected());
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.img_vip, false)
                    .setVisible(R.id.img_cb, true);
        } else {
            // An empty mVipType counts the same as "NORMAL", so an account with no type set sees
            // the badge.
            if (!TextUtils.isEmpty(BaseApplication.mInstance.mAccountInfo.mVipType) && !TextUtils.equals(BaseApplication.mInstance.mAccountInfo.mVipType, "NORMAL")) {
                helper.setVisible(R.id.img_vip, false)
                        .setVisible(R.id.img_cb, true);
            } else {
                helper.setVisible(R.id.img_vip, true)
                        .setVisible(R.id.img_cb, false);
            }
        }
    }
}
