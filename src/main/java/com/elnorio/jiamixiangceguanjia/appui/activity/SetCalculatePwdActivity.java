/*
 * A screen where a keypad of image buttons builds a passcode of at most four characters in mEtNum,
 * with the soft keyboard suppressed and an input filter limiting text to digits and the keypad
 * symbols. The equals key saves the text under "jisuanqi_pwd" through SPUtils. The first save,
 * while "is_first_set_calculate_pwd" is still true, opens ForgetCalculatePwdActivity after 500 ms.
 * Later saves close the screen, first posting "set_logo" on EventBus when started with
 * "jump_use_pwd". Leaving through back with that flag sets "yinshenmoshi" to false.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.LoginFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class SetCalculatePwdActivity extends BaseActivity {

    @BindView(R.id.img_1)
    ImageView mImg1;
    @BindView(R.id.img_2)
    ImageView mImg2;
    @BindView(R.id.img_3)
    ImageView mImg3;
    @BindView(R.id.img_4)
    ImageView mImg4;
    @BindView(R.id.img_5)
    ImageView mImg5;
    @BindView(R.id.img_6)
    ImageView mImg6;
    @BindView(R.id.img_7)
    ImageView mImg7;
    @BindView(R.id.img_8)
    ImageView mImg8;
    @BindView(R.id.img_9)
    ImageView mImg9;
    @BindView(R.id.img_baifenhao)
    ImageView mImgBaifenhao;
    @BindView(R.id.img_qingkong)
    ImageView mImgQingkong;
    @BindView(R.id.img_shanchu)
    ImageView mImgShanchu;
    @BindView(R.id.img_0)
    ImageView mImg0;
    @BindView(R.id.img_chenghao)
    ImageView mImgChenghao;
    @BindView(R.id.img_chuhao)
    ImageView mImgChuhao;
    @BindView(R.id.img_denghao)
    ImageView mImgDenghao;
    @BindView(R.id.img_dian)
    ImageView mImgDian;
    @BindView(R.id.img_jiahao)
    ImageView mImgJiahao;
    @BindView(R.id.img_jianhao)
    ImageView mImgJianhao;
    @BindView(R.id.et_num)
    EditText mEtNum;

    /**
     * From the "jump_use_pwd" extra; it decides both the "set_logo" post on save and the
     * "yinshenmoshi" reset on back.
     */
    private boolean mJumpUsePwd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void setData() {
        mJumpUsePwd = getIntent().getBooleanExtra("jump_use_pwd", false);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_000102)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false, 0.2f)
                .init();
        setTitle("密码设置");
        hideLine2();
        // mTvTitle, mImgBack and mRlTab belong to BaseActivity; they are recoloured to
        // white-on-dark to match the color_000102 status bar.
        mTvTitle.setTextColor(Color.WHITE);
        mImgBack.setImageResource(R.mipmap.img_back_white);
        mRlTab.setBackgroundColor(ContextCompat.getColor(this, R.color.color_000102));
        mEtNum.requestFocus();
        // Focus and cursor stay in the field, but no soft keyboard appears, so input comes from
        // the keypad buttons.
        mEtNum.setShowSoftInputOnFocus(false);
    }

    @Override
    protected void setListener() {

        // The filter strips any character not in this set from typed or pasted text; every symbol
        // the keypad appends is in the set, so button presses pass through.
        InputFilter[] filters = {new MyInputFilter("0123456789+-×÷%C<.")};
        mEtNum.setFilters(filters);
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher detaches before its own setText so the truncation does not re-enter
                // onTextChanged, then reattaches.
                mEtNum.removeTextChangedListener(this);
                // Operators count toward the limit, so "12+3" is a full code; a fifth press such
                // as "12345" is cut back to "1234" with the cursor at 4, which makes extra presses
                // have no effect.
                if (s.toString().length() > 4) {
                    String substring = s.toString().substring(0, 4);
                    mEtNum.setText(substring);
                    mEtNum.setSelection(substring.length());
                }
                mEtNum.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSelf();
                // Backing out of a flow started with jump_use_pwd turns "yinshenmoshi" off.
                if (mJumpUsePwd) {
                    SPUtils.getInstance().put("yinshenmoshi", false);
                }
            }
        });
    }

    /**
     * img_delete has no bound field here; it is wired only through this click annotation.
     */
    @OnClick({R.id.img_baifenhao, R.id.img_qingkong, R.id.img_shanchu, R.id.img_delete,
            R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3,
            R.id.img_chenghao, R.id.img_chuhao, R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_jiahao,
            R.id.img_7, R.id.img_8, R.id.img_9, R.id.img_jianhao, R.id.img_dian, R.id.img_denghao})
    public void onViewClicked(View view) {
        // Snapshot of the current text; each key case appends one character to it, after which the
        // filter and the four-character watcher apply.
        String s = mEtNum.getText().toString();
        switch (view.getId()) {
            case R.id.img_chenghao:
                mEtNum.setText(s + "×");
                break;
            case R.id.img_chuhao:
                mEtNum.setText(s + "÷");
                break;
            case R.id.img_jiahao:
                mEtNum.setText(s + "+");
                break;
            case R.id.img_jianhao:
                mEtNum.setText(s + "-");
                break;
            case R.id.img_dian:
                mEtNum.setText(s + ".");
                break;
            case R.id.img_baifenhao:
                mEtNum.setText(s + "%");
                break;
            case R.id.img_denghao:
                // With an empty field it only shows a toast and returns, so nothing is saved and
                // the cursor step is skipped.
                if (mEtNum.getText().toString().length() < 1) {
                    Toast.makeText(this, "至少输入一位密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                SPUtils.getInstance().put("jisuanqi_pwd", mEtNum.getText().toString());
                Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
                // The flag defaults to true and is set to false after either branch, so only the
                // very first successful save routes to ForgetCalculatePwdActivity.
                if (SPUtils.getInstance().getBoolean("is_first_set_calculate_pwd", true)) {
                    openActivityWithDelayed(500, ForgetCalculatePwdActivity.class, null);
                } else {
                    if (mJumpUsePwd){
                        EventBus.getDefault().post("set_logo");
                    }
                    closeSelf();
                }
                SPUtils.getInstance().put("is_first_set_calculate_pwd", false);
                break;
            case R.id.img_0:
                mEtNum.setText(s + "0");
                break;
            case R.id.img_1:
                mEtNum.setText(s + "1");
                break;
            case R.id.img_2:
                mEtNum.setText(s + "2");
                break;
            case R.id.img_3:
                mEtNum.setText(s + "3");
                break;
            case R.id.img_4:
                mEtNum.setText(s + "4");
                break;
            case R.id.img_5:
                mEtNum.setText(s + "5");
                break;
            case R.id.img_6:
                mEtNum.setText(s + "6");
                break;
            case R.id.img_7:
                mEtNum.setText(s + "7");
                break;
            case R.id.img_8:
                mEtNum.setText(s + "8");
                break;
            case R.id.img_9:
                mEtNum.setText(s + "9");
                break;
            case R.id.img_qingkong:
                // The C and < keys append their symbols as passcode characters; removing a
                // character is done only by img_delete.
                mEtNum.setText(s + "C");
                break;
            case R.id.img_shanchu:
                mEtNum.setText(s + "<");
                break;
            case R.id.img_delete:
                // Returns early on an empty field, since substring(0, -1) would throw.
                if (s.length() == 0) {
                    return;
                } else {
                    mEtNum.setText(s.substring(0, s.length() - 1));
                }
                break;
        }
        // setText moves the cursor away from the end, so it is put back there to keep later
        // appends and display in line.
        mEtNum.setSelection(mEtNum.getText().toString().length());
    }

    /**
     * UsernameFilterGeneric asks isAllowed for each character of incoming text and drops those it
     * rejects.
     */
    public class MyInputFilter extends LoginFilter.UsernameFilterGeneric {

        private String mAllowedDigits;

        public MyInputFilter(String s) {
            mAllowedDigits = s;
        }

        @Override
        public boolean isAllowed(char c) {
            // Allowed when the character occurs in mAllowedDigits; for example '×' passes and 'a'
            // is removed.
            if (mAllowedDigits.indexOf(c) != -1) {

                return true;
            }
            return false;
        }
    }
}
