/*
 * Shows one photo file with its modified time and name, either blurred or plain depending on the
 * account's vip type held in BaseApplication. The caller builds it with a listener, then must call
 * setFile before setInfo, because setInfo and both load methods read mFile. The button label is
 * the dialog's only state for a tap on ll_look: the reveal label forwards to IPicListener, and any
 * other label dismisses. Back presses are swallowed, so the dialog closes through that tap, an
 * outside touch or a direct dismiss call.
 */
package com.elnorio.jiamixiangceguanjia.widget.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;
import com.elnorio.jiamixiangceguanjia.ilistener.IPicListener;
import com.elnorio.jiamixiangceguanjia.utils.DataUtils;
import com.elnorio.jiamixiangceguanjia.utils.GlideUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PicBlurDialog extends Dialog {

    private BaseActivity mActivity;
    private ImageView mImg;
    private TextView mTvTime, mTvName;
    /**
     * Public, so outside code can read or replace the label, and whatever it holds decides what a
     * tap on ll_look does.
     */
    public TextView mTvBtn;
    /**
     * Set only through setFile and null until then.
     */
    private File mFile;

    private ImageView mImgZuanshi;

    public PicBlurDialog(BaseActivity context, IPicListener listener) {
        super(context, R.style.style_common_dialog);
        mActivity = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pic_blur, null);
        setContentView(view);
        mImg = view.findViewById(R.id.img);
        mTvTime = view.findViewById(R.id.tv_time);
        mTvName = view.findViewById(R.id.tv_name);
        mTvBtn = view.findViewById(R.id.tv_btn);
        mImgZuanshi = view.findViewById(R.id.img_zuanshi);
        LinearLayout llLook = view.findViewById(R.id.ll_look);
        llLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener fires only while the label equals the one set by loadBlurPic (or
                // setInfo(true)); every other label just closes the dialog.
                if (mTvBtn.getText().toString().equals("查看真面目"))
                    listener.onPicClickCallBack();
                else dismiss();
            }
        });
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setFile(File file) {
        mFile = file;
    }

    public void setInfo(boolean isShowVip) {
        // Starts with the full yyyy-MM-dd HH:mm:ss form. If DataUtils judges the timestamp to be
        // today or yesterday, it becomes 今天 or 昨天 followed by the time only. For example, a file
        // saved today at 09:05:03 shows 今天09:05:03.
        String timeStr = TimeUtils.millis2String(mFile.lastModified(), "yyyy-MM-dd HH:mm:ss");
        if (DataUtils.isToday(timeStr)) {
            timeStr = "今天" +  TimeUtils.millis2String(mFile.lastModified(), "HH:mm:ss");
        } else if (DataUtils.IsYesterday(timeStr)) {
            timeStr = "昨天" + TimeUtils.millis2String(mFile.lastModified(), "HH:mm:ss");
        }
        mTvTime.setText(timeStr);
        mTvName.setText(mFile.getName());
        if (isShowVip) {
            mImgZuanshi.setVisibility(View.VISIBLE);
            mTvBtn.setText("查看真面目");
        } else {
            mImgZuanshi.setVisibility(View.GONE);
            mTvBtn.setText("确认");
        }
        // TextUtils.isEmpty handles both a null and an empty vip type before equals is reached.
        // Empty or NORMAL types get the blurred preview and any other type gets the plain image.
        // Each load method sets the label and the diamond icon to match.
        if (TextUtils.isEmpty(BaseApplication.mInstance.mAccountInfo.mVipType)) { //如果是普通用户，显示模糊的背景
            loadBlurPic();
        } else {
            if (BaseApplication.mInstance.mAccountInfo.mVipType.equals("NORMAL")) { //普通用户
                loadBlurPic();
            } else loadNormalPic();
        }
    }

    public void loadBlurPic() {
        // The blur runs first, with radius 25 on an image downsampled by 5, and its result is then
        // center-cropped to fill mImg.
        Glide.with(mActivity).load(mFile)
                .apply(new RequestOptions().bitmapTransform(new MultiTransformation<>(new BlurTransformation(25, 5),
                        new CenterCrop())))
                .into(mImg);
        mTvBtn.setText("查看真面目");
        mImgZuanshi.setVisibility(View.VISIBLE);
    }

    public void loadNormalPic() {
        // Loads the current file on every call, so a reused dialog shows the photo it was set to.
        GlideUtils.loadImg(mActivity, mFile, mImg, 0, R.drawable.shape_white_radius_8);
        mTvBtn.setText("确定");
        mImgZuanshi.setVisibility(View.GONE);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming Back here keeps the default handling from cancelling the dialog, even though
        // setCancelable(true) was set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
