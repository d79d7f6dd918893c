/*
 * Builds a bottom sheet that lists a photo's name, extension, size, folder title and last-modified
 * time. All of these are read once from the PicInfoBean in the constructor. It wraps a Dialog
 * rather than extending one, so callers only get show and dismiss, and the texts never refresh
 * after construction.
 */
package com.elnorio.jiamixiangceguanjia.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.model.entity.PicInfoBean;
import com.elnorio.jiamixiangceguanjia.utils.UnitUtils;

import java.io.File;

public class PicInfoDialog {

    private Dialog mDialog;

    public PicInfoDialog(Context context, PicInfoBean picInfoBean) {
        mDialog = new Dialog(context, R.style.style_anim_bottom);
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.dialog_pic_info, null);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        // Full width with wrapped height and bottom gravity make the sheet span the lower edge of
        // the screen.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvPrefix = view.findViewById(R.id.tv_prefix);
        TextView tvSize = view.findViewById(R.id.tv_size);
        TextView tvFolder = view.findViewById(R.id.tv_folder);
        TextView tvCreateAt = view.findViewById(R.id.tv_create_at);
        File file = picInfoBean.getFile();
        // The extension is everything after the last '.' in the file name (not the path, whose
        // folders may hold dots). With no dot, lastIndexOf gives -1 and the whole name is used.
        String prefix = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        // replace removes every occurrence of the dot plus extension from the name. For
        // photo.v2.png the prefix is png, the name shows photo.v2 and the suffix view shows .png.
        tvName.setText(file.getName().replace("." + prefix, ""));
        tvPrefix.setText("." + prefix);
        // The size text is built by UnitUtils from the byte count that File.length returns.
        tvSize.setText(UnitUtils.bytes2kb(true, file.length()));
        tvFolder.setText(picInfoBean.getFolderBean().getTitle());
        tvCreateAt.setText(TimeUtils.millis2String(file.lastModified(), "yyyy-MM-dd HH:mm:ss"));
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
