/*
 * Builds a cancelable confirmation dialog with a title, a description and an optional tvLujing
 * view, and forwards the two button clicks to an IDeleteListener. Each button calls the listener
 * first and then dismisses, so the listener runs while the dialog is still showing.
 */
package com.huantansheng.easyphotos.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huantansheng.easyphotos.R;
import com.huantansheng.easyphotos.callback.IDeleteListener;

public class OverDialog {
    private Dialog mDialog;
    private TextView mTvTitle, mTvDes;
    private View tvLujing;
    public OverDialog(Context context, IDeleteListener iDeleteListener) {

        mDialog = new Dialog(context, R.style.style_common_dialog);
        View inflate = View.inflate(context, R.layout.dialog_over, null);
        mDialog.setContentView(inflate);
        // Back or an outside touch closes the dialog without calling either listener method; only
        // the two buttons reach the listener.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mTvTitle = inflate.findViewById(R.id.tv_title);
        mTvDes = inflate.findViewById(R.id.tv_des);
        tvLujing= inflate.findViewById(R.id.tv_lujing);


        // 删除\忽略
        TextView tvDelete = inflate.findViewById(R.id.tv_delete);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iDeleteListener.delete();
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iDeleteListener.cancel();
                dismiss();
            }
        });
    }

    public void setLujing(boolean b){
        // true shows the view; false uses GONE so it also takes no layout space.
        tvLujing.setVisibility(b?View.VISIBLE:View.GONE);
    }

    public void setTvTitle(String msg) {
        mTvTitle.setText(msg);
    }

    public void setTvDes(String msg) {
        mTvDes.setText(msg);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
