/*
 * Shows the agreement notice that has to be answered before the app is used, so neither Back nor
 * an outside touch can dismiss it. Tapping either bracketed title in the text calls the listener.
 * Agreeing stores the agree_proxy flag and notifies the listener, while declining closes every
 * activity through AppManager.
 */
package com.elnorio.jiamixiangceguanjia.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.ilistener.IProxyListener;
import com.elnorio.jiamixiangceguanjia.manager.AppManager;
import com.elnorio.jiamixiangceguanjia.widget.TextClickAble;

public class ProxyDialog {

    private Dialog mDialog;

    public ProxyDialog(Context context, IProxyListener listener) {
        mDialog = new Dialog(context, R.style.style_common_dialog);
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.dialog_private_agreement, null);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        TextView textView = view.findViewById(R.id.tv_content);
        SpannableString s1 = new SpannableString("亲爱的用户： \n         您好，在您使用本应用前，请您认真阅读并了解《用户协议》和《隐私政策》。点击“同意”即表示已阅读并同意全部条款。");
        // A transparent highlight hides the tap background on the titles. LinkMovementMethod is
        // what routes taps in the text to the spans; without it, neither title would respond.
        textView.setHighlightColor(ContextCompat.getColor(context, R.color.color_transparent));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The offsets are fixed character positions in s1: 38 to 44 covers the first bracketed
        // title and 45 to 51 the second. Any change to the sentence must move both ranges with it.
        s1.setSpan(new TextClickAble() {
            @Override
            public void onClick(@NonNull View widget) {
                super.onClick(widget);
                listener.clickProxy();
            }
        }, 38, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s1.setSpan(new TextClickAble() {
            @Override
            public void onClick(@NonNull View widget) {
                super.onClick(widget);
                listener.clickPublic();
            }
        }, 45, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(s1);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvSure.setOnClickListener(view1 -> {
            // The flag is written before clickSure, so code run by the listener already sees the
            // agreement saved.
            SPUtils.getInstance().put("agree_proxy", true);
            listener.clickSure();
            mDialog.dismiss();
        });
        tvCancel.setOnClickListener(view1 -> {
            // Declining closes every activity before this dialog goes away.
            AppManager.getAppManager().finishAllActivity();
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
