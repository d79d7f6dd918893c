/*
 * A confirmation dialog inflated from a layout. The sure row calls the listener and then
 * dismisses, while the cancel row dismisses without telling the caller anything.
 */
package com.elnorio.jiamixiangceguanjia.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.ilistener.ISureListener;

/**
 * 退出登录确认弹窗，只有确定会回调
 */
public class LogoutDialog extends Dialog {

    public LogoutDialog(Context context, ISureListener listener) {
        super(context, R.style.style_common_dialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
        setContentView(root);
        root.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Here the callback runs before dismiss(), the reverse of DaochuDialog's order, so the
            // dialog is still showing while sure() executes.
            listener.sure();
            dismiss();
        });
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
