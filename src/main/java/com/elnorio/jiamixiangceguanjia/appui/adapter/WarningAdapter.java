/*
 * Lists image files as cards with a thumbnail, the file name and the last-modified time, and a
 * delete icon wired as a child click. A flag set through setShowBlur chooses between loading a
 * blurred thumbnail directly through Glide and loading through GlideUtils. convert reads the flag
 * each time a row is bound.
 */
package com.elnorio.jiamixiangceguanjia.appui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.model.entity.PicInfoBean;
import com.elnorio.jiamixiangceguanjia.utils.DataUtils;
import com.elnorio.jiamixiangceguanjia.utils.GlideUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class WarningAdapter extends BaseQuickAdapter<PicInfoBean, BaseViewHolder> {
    private boolean mShowBlur = false;
    public WarningAdapter(int layoutResId, List<PicInfoBean> data) {
        super(layoutResId, data);
    }
    /**
     * This does not refresh the list, so rows already on screen keep their look until they are
     * bound again.
     */
    public void setShowBlur(boolean flag) {
        mShowBlur = flag;
    }
    @Override
    protected void convert(BaseViewHolder helper, PicInfoBean item) {
        ImageView imageView = helper.getView(R.id.img);
        if(mShowBlur) {
            RequestBuilder<Drawable> builder = Glide.with(mContext)
                    .load(item.getFile().getAbsolutePath());
            // The blur (radius 25, sampling 5) is applied first, and the result is then
            // center-cropped to the view.
            builder.apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(25,5), new CenterCrop())))
                    .into(imageView);
        }else {
            GlideUtils.loadImg(mContext, item.getFile().getAbsolutePath(), imageView, 0, R.drawable.shape_white_radius_8);
        }
        // The full timestamp is formatted first because the DataUtils checks parse that string. A
        // file modified today at 14:03:07 shows as 今天14:03:07, yesterday's files get the 昨天
        // prefix, and older files keep the full date.
        String createAt = TimeUtils.millis2String(item.getFile().lastModified(),"yyyy-MM-dd HH:mm:ss");
        if (DataUtils.isToday(createAt)) {
            createAt = "今天" + TimeUtils.millis2String(item.getFile().lastModified(),"HH:mm:ss");
        } else if (DataUtils.IsYesterday(createAt)) {
            createAt = "昨天" + TimeUtils.millis2String(item.getFile().lastModified(),"HH:mm:ss");
        }
        // Registering the delete icon as a child click sends its taps to the adapter's item-child
        // click listener.
        helper.setText(R.id.tv_name, item.getFile().getName())
                .setText(R.id.tv_create_at, createAt)
                .addOnClickListener(R.id.img_delete);
    }
}
