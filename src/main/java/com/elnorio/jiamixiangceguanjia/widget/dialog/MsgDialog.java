/*
 * Shows a cancelable message dialog from dialog_msg that the close icon, an outside tap or back
 * dismiss; no listener is involved, and show() and dismiss() only forward to the wrapped Dialog.
 */
package com.elnorio.jiamixiangceguanjia.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elnorio.jiamixiangceguanjia.R;

public class MsgDialog {
    private Dialog mDialog;

    public MsgDialog(Context context) {
        mDialog = new Dialog(context, R.style.style_common_dialog);
        View view = View.inflate(context, R.layout.dialog_msg, null);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        FrameLayout frame = view.findViewById(R.id.frame);
        ImageView imgCancel = view.findViewById(R.id.img_cancel);
        // The close icon is the only view given a click handler.
        imgCancel.setOnClickListener(v -> {
            mDialog.dismiss();
        });

    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

}
