/*
 * Wraps a cancelable confirm/cancel Dialog: the sure text calls the ISureListener and then closes,
 * while the cancel text, an outside tap or back close it without calling the listener.
 */
package com.elnorio.jiamixiangceguanjia.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.ilistener.ISureListener;

public class ChanceDialog {
    private Dialog mDialog;

    public ChanceDialog(Context context, ISureListener listener) {
        mDialog = new Dialog(context, R.style.style_common_dialog);
        View view = View.inflate(context, R.layout.dialog_chance, null);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // listener.sure() is called before dismiss(), so the callback runs while the dialog is
        // still showing.
        tvSure.setOnClickListener(v -> {
            listener.sure();
            mDialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> {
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
