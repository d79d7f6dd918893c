/*
 * Confirms a delete with two buttons that report to an IDeleteListener; the cancelable flag,
 * outside taps and the back key are all disabled, so only a button closes it. setCloseSelf may be
 * called at any time before the delete button is pressed, because the flag is read inside the
 * click handler.
 */
package com.elnorio.jiamixiangceguanjia.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elnorio.jiamixiangceguanjia.R;
import com.huantansheng.easyphotos.callback.IDeleteListener;

/**
 * 删除确认弹窗
 */
public class DeleteDialog extends Dialog {
    public void setCloseSelf(boolean closeSelf) {
        mIsCloseSelf = closeSelf;
    }

    /**
     * Defaults to false, so the screen stays open after a delete unless setCloseSelf(true) was
     * called.
     */
    private boolean mIsCloseSelf;

    /**
     * The listener's delete() or cancel() runs before the dialog closes; after delete() the
     * screen that shows it closes too when setCloseSelf(true) was called.
     */
    public DeleteDialog(Context context, IDeleteListener listener) {
        super(context, R.style.style_common_dialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_delete, null);
        setContentView(root);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView tvDelete = root.findViewById(R.id.tv_delete);
        TextView tvCancel = root.findViewById(R.id.tv_cancel);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.delete();
                dismiss();
                // Finishing requires the constructor's context to be an Activity; any other
                // Context makes the cast below throw.
                if (mIsCloseSelf) {
                    ((Activity) context).finish();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.cancel();
                dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here keeps super from handling it, in line with
        // setCancelable(false).
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }


        return super.onKeyDown(keyCode, event);
    }
}
