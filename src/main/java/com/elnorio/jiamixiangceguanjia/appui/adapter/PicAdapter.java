/*
 * Shows picture and video files in two modes. mType 0 gives a plain tile. Any other mType gives a
 * detailed row with name, last-modified time, size and a highlighted background when selected.
 * mCanEdit decides whether the selection checkbox is visible. Both setters only change fields, so
 * rows already on screen change only after the adapter rebinds them.
 */
package com.elnorio.jiamixiangceguanjia.appui.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.model.entity.PicInfoBean;
import com.elnorio.jiamixiangceguanjia.utils.GlideUtils;
import com.elnorio.jiamixiangceguanjia.utils.UnitUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;
import com.huantansheng.easyphotos.utils.media.DurationUtils;

import java.io.File;
import java.util.List;

public class PicAdapter extends BaseQuickAdapter<PicInfoBean, BaseViewHolder> {

    private boolean mCanEdit;
    private int mType;

    public PicAdapter(int layoutResId, List<PicInfoBean> data) {
        super(layoutResId, data);
    }

    public void setType(int type) {
        mType = type;
    }

    public boolean isCanEdit() {
        return mCanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, PicInfoBean item) {
        File file = item.getFile();
        ImageView imgSelect = helper.getView(R.id.img_cb);
        ImageView img = helper.getView(R.id.img);
        imgSelect.setSelected(item.isSelected());
        if (mCanEdit) {
            helper.setVisible(R.id.img_cb, true);
        } else {
            helper.setVisible(R.id.img_cb, false);
        }
        // The first image argument is passed as 0 and the shape drawable as the second.
        GlideUtils.loadImg(mContext, item.getFile().getAbsolutePath(), img, 0, R.drawable.shape_white_radius_8);
        //判断视频
        if (file.getAbsolutePath().contains(".3gp") ||
                file.getAbsolutePath().contains(".mpg") ||
                file.getAbsolutePath().contains(".mpeg") ||
                file.getAbsolutePath().contains(".mpe") ||
                file.getAbsolutePath().contains(".mp4") ||
                file.getAbsolutePath().contains(".avi")) {
            helper.setVisible(R.id.img_play, true)
                    .setVisible(R.id.tv_time, true)
                    .setText(R.id.tv_time, DurationUtils.format(DurationUtils.getDuration(file.getAbsolutePath())));
        } else {
            helper.setVisible(R.id.img_play, false)
                    .setVisible(R.id.tv_time, false);
        }
        // Any non-zero mType uses the detailed row with ll_root, tv_name, tv_create_at and
        // tv_size.
        if (mType != 0) {
            RoundLinearLayout llRoot = helper.getView(R.id.ll_root);
            if (item.isSelected()) {
                // A selected row gets a partly see-through blue background; an unselected one gets
                // a fully transparent background.
                llRoot.getDelegate().setBackgroundColor(Color.parseColor("#423C59E8"));
            } else {
                llRoot.getDelegate().setBackgroundColor(Color.parseColor("#00000000"));
            }
            helper.setText(R.id.tv_name, item.getFile().getName())
                    .setText(R.id.tv_create_at, TimeUtils.millis2String(item.getFile().lastModified(), "yyyy-MM-dd HH:mm:ss"))
                    .setText(R.id.tv_size, UnitUtils.bytes2kb(true, item.getFile().length()));
        }

    }

}
