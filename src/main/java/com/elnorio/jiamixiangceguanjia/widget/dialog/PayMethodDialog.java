/*
 * Lets the user pick a payment method and confirm a price: payType chooses which method rows are
 * shown and which is preselected, row taps move the selection, and the pay text reports the chosen
 * method to IPayListener.pay as a string and closes. The two ImageViews' selected flags are the
 * only selection state, and every branch sets them as opposites, so exactly one is selected.
 */
package com.elnorio.jiamixiangceguanjia.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.ilistener.IPayListener;

public class PayMethodDialog {
    private Dialog mDialog;

    public PayMethodDialog(Context context, int payType, String price, IPayListener listener) {
        mDialog = new Dialog(context, R.style.style_common_dialog);
        View view = View.inflate(context, R.layout.dialog_pay_method, null);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        LinearLayout ll_alipay = view.findViewById(R.id.ll_alipay);
        LinearLayout ll_wechat = view.findViewById(R.id.ll_wechat);
        ImageView img_alipay = view.findViewById(R.id.img_alipay);
        ImageView img_wechat = view.findViewById(R.id.img_wechat);
        ImageView img_cancel = view.findViewById(R.id.img_cancel);
        TextView tv_pay = view.findViewById(R.id.tv_pay);
        // payType 0 shows only the Alipay row, 1 only the WeChat row, and any other value shows
        // both with Alipay preselected; for example payType 2 starts with Alipay selected.
        if (payType == 0) {
            ll_wechat.setVisibility(View.GONE);
            ll_alipay.setVisibility(View.VISIBLE);
            img_alipay.setSelected(true);
            img_wechat.setSelected(false);
        } else if (payType == 1) {
            ll_wechat.setVisibility(View.VISIBLE);
            ll_alipay.setVisibility(View.GONE);
            img_alipay.setSelected(false);
            img_wechat.setSelected(true);
        } else {
            ll_wechat.setVisibility(View.VISIBLE);
            ll_alipay.setVisibility(View.VISIBLE);
            img_alipay.setSelected(true);
            img_wechat.setSelected(false);
        }
        // The price string is inserted as given between the yuan sign and 元, so "9.9" displays as
        // 确认支付¥9.9元.
        tv_pay.setText("确认支付\u00a5" + price + "元");
        ll_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_alipay.setSelected(true);
                img_wechat.setSelected(false);
            }
        });
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_alipay.setSelected(false);
                img_wechat.setSelected(true);
            }
        });
        tv_pay.setOnClickListener(v -> {
            // The result follows img_alipay alone: if it is not selected, "WECHAT_PAY" is sent.
            // With payType 2, tapping the WeChat row and then pay sends "WECHAT_PAY".
            listener.pay(img_alipay.isSelected() ? "ALIPAY" : "WECHAT_PAY");
            mDialog.dismiss();
        });
        img_cancel.setOnClickListener(v -> {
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
