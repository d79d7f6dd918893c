/*
 * Asks the user to confirm account removal: the sure text calls ISureListener.sure() and closes,
 * while the cancel text, the close icon, an outside tap or back close without calling it. The
 * message is set on tvMsg through TextViewSpannableUtils together with the colorRed value.
 */
package com.elnorio.jiamixiangceguanjia.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.ilistener.ISureListener;
import com.elnorio.jiamixiangceguanjia.utils.TextViewSpannableUtils;

public class LogoffDialog {
    private Dialog mDialog;

    public LogoffDialog(Context context, ISureListener listener) {
        mDialog = new Dialog(context, R.style.style_common_dialog);
        View view = View.inflate(context, R.layout.dialog_logoff, null);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        ImageView imgCancel = view.findViewById(R.id.img_cancel);

        // The numbers 20 and 59 are passed along with this exact string and the red color, so
        // editing the message text means checking them against the new wording.
        TextViewSpannableUtils.setSpannable("亲爱的用户：\n\n 账号一旦注销成功，我们将清除当前APP的所有数据(包括但不限制于您的会员权益、APP内所有资产信息)，您将再也无法使用此账号注册/登录当前APP。 同时也无法享受以及使用当前APP提供的任何服务。",
                20,
                59,
                ContextCompat.getColor(context, R.color.colorRed),
                tvMsg);
        tvSure.setOnClickListener(v -> {
            // The listener is called before the dialog closes.
            listener.sure();
            mDialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            mDialog.dismiss();
        });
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
