/*
 * Wraps a modal Dialog whose single text view shows a caller-supplied message, which setMsg can
 * change between show and dismiss.
 */
package com.huantansheng.easyphotos.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huantansheng.easyphotos.R;

public class CopyDialog {
    private Dialog mDialog;
    private TextView mTvCount;

    public CopyDialog(Context context) {

        mDialog = new Dialog(context, R.style.style_common_dialog_notime);
        View inflate = View.inflate(context, R.layout.dialog_copy, null);
        mDialog.setContentView(inflate);
        // Neither back nor an outside touch closes it; only dismiss does.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mTvCount = inflate.findViewById(R.id.tv_count);

    }


    public void setMsg(String msg){
        mTvCount.setText(msg);

    }
    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
