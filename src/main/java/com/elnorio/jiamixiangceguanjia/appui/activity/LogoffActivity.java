/*
 * Shows the pending account-deletion screen, built from three intent extras: "content" (a day
 * count), "time" (the request time) and "title" (the account). Each extra is placed into a
 * sentence with the inserted part coloured. The expected completion time is the request time plus
 * the day count converted to hours by addDate. The cancel action clears the "applyCancel"
 * preference and opens a CancelLogoffDialog.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.widget.SpannableTextView;
import com.elnorio.jiamixiangceguanjia.widget.dialog.CancelLogoffDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 账号注销
 */
public class LogoffActivity extends BaseActivity {
    @BindView(R.id.tv_info)
    SpannableTextView mTvInfo;
    @BindView(R.id.tv_account)
    SpannableTextView mTvAccount;
    @BindView(R.id.tv_time)
    SpannableTextView mTvTime;
    @BindView(R.id.tv_time_finish)
    TextView mTvTimeFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logoff);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setData() {
        setTitle("账号注销");

        // Read without defaults; "content" must be an integer string, because it is parsed below.
        String content = getIntent().getStringExtra("content");
        String time = getIntent().getStringExtra("time");
        String account = getIntent().getStringExtra("title");

        String content1 = "注销账号：" + account;
        // Colours only the account part of the sentence in color_333333 at size 14.
        mTvAccount.setSpecifiedTextsColor(content1, account, ContextCompat.getColor(this, R.color.color_333333), 14);

        String content2 = "注销申请时间：" + time;
        mTvTime.setSpecifiedTextsColor(content2, time, ContextCompat.getColor(this, R.color.color_333333), 14);

        // The highlighted part is the day count plus its suffix, coloured colorRed at size 16.
        String content3 = "账号注销将于" + content + "日以内完成，您需要了解一下信息：";
        String content4 = content + "日以内完成";
        mTvInfo.setSpecifiedTextsColor(content3, content4, ContextCompat.getColor(this, R.color.colorRed), 16);

        // Days become hours. Example: a content of "15" adds 360 hours, which gives a time fifteen
        // days later at the same clock time.
        String content5 = addDate(time, Integer.valueOf(content) * 24);
        mTvTimeFinish.setText("预计注销时间:" + content5);
    }

    /**
     * Parses dateTime with the pattern below, adds the given hours, and formats the result with
     * the same pattern.
     */
    public static String addDate(String dateTime, int hour) {

        String newdateTime = null;
        Date date = null;

        // The input and output share this pattern, so the result has the same shape as the "time"
        // extra.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            date = simpleDateFormat.parse(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure leaves date null, so the result is "" and the screen shows no completion
        // time.
        if (date == null) {
            return "";
        }
        Calendar time = Calendar.getInstance();
        time.setTime(date);
        //在小时上加
        time.add(Calendar.HOUR_OF_DAY, hour);

        Date resultDate = time.getTime();
        System.out.println("front:" + resultDate); //显示更改后的日期
        newdateTime = simpleDateFormat.format(resultDate);

        return newdateTime;
    }

    @OnClick(R.id.tv_cancel_logoff)
    public void onViewClicked() {
        cancelApplyInfo();
    }

    private void cancelApplyInfo() {
        // The flag is set to false before the dialog is shown, whatever the dialog's outcome.
        SPUtils.getInstance().put("applyCancel", false);
        new CancelLogoffDialog(this).show();
    }
}
