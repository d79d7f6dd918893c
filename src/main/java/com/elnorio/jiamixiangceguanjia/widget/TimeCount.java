/*
 * Drives a countdown on a TextView. Every tick disables the view and shows the whole seconds left,
 * and onFinish enables it again with the resend text; start() inherited from CountDownTimer begins
 * the countdown.
 */
package com.elnorio.jiamixiangceguanjia.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：倒计时期间按钮不可点击并显示剩余秒数，结束后恢复
 */
public class TimeCount extends CountDownTimer {
    private final TextView mTextView;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Integer division truncates, so 59,400 ms left shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        mTextView.setEnabled(true);
        mTextView.setText("重新发送");
    }
}
