/*
 * Shows a cancelable dialog whose only wired control, the cancel text, asks the hosting
 * BaseActivity to close through closeSelf() and then dismisses itself; show() and dismiss() just
 * forward to the wrapped Dialog.
 */
package com.elnorio.jiamixiangceguanjia.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;

public class CancelLogoffDialog {
    private Dialog mDialog;

    public CancelLogoffDialog(BaseActivity activity) {
        mDialog = new Dialog(activity, R.style.style_common_dialog);
        View view = View.inflate(activity, R.layout.dialog_cancel_logoff, null);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // closeSelf() runs before dismiss(), so the dialog is dismissed only after the activity
        // has been asked to close.
        tvCancel.setOnClickListener(v -> {
            activity.closeSelf();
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
