/*
 * An export-choice dialog inflated from a layout. Tapping the save or Wi-Fi row dismisses the
 * dialog first and then calls save() or wifiPc() on the listener, and cancel only dismisses. The
 * click lambdas capture the listener, so it has to be non-null by the time a choice is tapped.
 */
package com.elnorio.jiamixiangceguanjia.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elnorio.jiamixiangceguanjia.R;

/**
 * 导出方式弹窗：保存到手机相册，或通过 Wi-Fi 传到电脑
 */
public class DaochuDialog extends Dialog {

    public interface DaochuInterfaces {
        void save();

        void wifiPc();
    }

    public DaochuDialog(Context context, DaochuInterfaces listener) {
        super(context, R.style.style_common_dialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_daochu, null);
        setContentView(root);
        root.findViewById(R.id.tv_save).setOnClickListener(v -> {
            dismiss();
            listener.save();
        });
        root.findViewById(R.id.tv_wifi).setOnClickListener(v -> {
            dismiss();
            listener.wifiPc();
        });
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
