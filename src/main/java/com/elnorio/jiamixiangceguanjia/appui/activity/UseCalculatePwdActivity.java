/*
 * A working calculator. Each button press edits the expression text in mEtNum. "=" opens
 * MainActivity when the text matches the stored "jisuanqi_pwd" preference, and otherwise evaluates
 * the text. Evaluation is a small recursive-descent parser: calculate resets mExpr and mPos, sum
 * handles + and -, product handles × and ÷, and number reads one signed decimal with any trailing
 * percent signs. Each parser method advances the shared mPos, so they must only be entered through
 * calculate.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.otaliastudios.cameraview.CameraView;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * 计算器伪装：能正常计算；输入的内容恰好是计算器密码时按"="进入相册
 */
public class UseCalculatePwdActivity extends BaseActivity {

    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.et_num)
    TextView mEtNum;
    @BindView(R.id.img_qingkong)
    ImageView mImgQingkong;
    @BindView(R.id.img_shanchu)
    ImageView mImgShanchu;
    @BindView(R.id.img_baifenhao)
    ImageView mImgBaifenhao;
    @BindView(R.id.img_chuhao)
    ImageView mImgChuhao;
    @BindView(R.id.img_7)
    ImageView mImg7;
    @BindView(R.id.img_8)
    ImageView mImg8;
    @BindView(R.id.img_9)
    ImageView mImg9;
    @BindView(R.id.img_chenghao)
    ImageView mImgChenghao;
    @BindView(R.id.img_4)
    ImageView mImg4;
    @BindView(R.id.img_5)
    ImageView mImg5;
    @BindView(R.id.img_6)
    ImageView mImg6;
    @BindView(R.id.img_jianhao)
    ImageView mImgJianhao;
    @BindView(R.id.img_1)
    ImageView mImg1;
    @BindView(R.id.img_2)
    ImageView mImg2;
    @BindView(R.id.img_3)
    ImageView mImg3;
    @BindView(R.id.img_jiahao)
    ImageView mImgJiahao;
    @BindView(R.id.img_0)
    ImageView mImg0;
    @BindView(R.id.img_dian)
    ImageView mImgDian;
    @BindView(R.id.img_denghao)
    ImageView mImgDenghao;
    @BindView(R.id.camera)
    CameraView mCamera;

    /** 正在计算的表达式和读到的位置 */
    private String mExpr;
    /**
     * Index of the next unread character in mExpr; every parser method leaves it just past the
     * text it consumed.
     */
    private int mPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_calculate_pwd);
    }

    @Override
    protected void setData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_000102)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false, 0.2f)
                .init();
        hideTabBar();
        hideLine2();
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.img_qingkong, R.id.img_shanchu, R.id.img_baifenhao, R.id.img_chuhao,
            R.id.img_7, R.id.img_8, R.id.img_9, R.id.img_chenghao, R.id.img_4, R.id.img_5, R.id.img_6,
            R.id.img_jianhao, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_jiahao, R.id.img_0,
            R.id.img_dian, R.id.img_denghao})
    public void onViewClicked(View view) {
        // Every key works on the text currently shown, so after "=" the result becomes the start
        // of the next expression.
        String s = mEtNum.getText().toString();
        switch (view.getId()) {
            case R.id.img_qingkong:
                mEtNum.setText("");
                mTvHint.setText("");
                break;
            case R.id.img_shanchu:
                // Backspace on empty text does nothing instead of throwing.
                if (s.length() > 0) {
                    mEtNum.setText(s.substring(0, s.length() - 1));
                }
                break;
            case R.id.img_baifenhao:
                mEtNum.setText(s + "%");
                break;
            case R.id.img_chuhao:
                mEtNum.setText(s + "÷");
                break;
            case R.id.img_chenghao:
                mEtNum.setText(s + "×");
                break;
            case R.id.img_jianhao:
                mEtNum.setText(s + "-");
                break;
            case R.id.img_jiahao:
                mEtNum.setText(s + "+");
                break;
            case R.id.img_dian:
                mEtNum.setText(s + ".");
                break;
            case R.id.img_denghao:
                // 恰好是计算器密码：进入相册
                if (TextUtils.equals(s, SPUtils.getInstance().getString("jisuanqi_pwd", "")) && s.length() > 0) {
                    openActivityAndCloseThis2(MainActivity.class);
                    return;
                }
                String result = calculate(s);
                // A malformed expression leaves both the display and the hint unchanged.
                if (result != null) {
                    // The hint keeps the evaluated expression, for example "2+3×4=" above the
                    // result 14.
                    mTvHint.setText(s + "=");
                    mEtNum.setText(result);
                }
                break;
            default:
                // Every id not handled above is a digit key.
                mEtNum.setText(s + digit(view.getId()));
                break;
        }
    }

    /**
     * The position in ids is the digit itself: img_7 sits at index 7 and yields "7". An id not in
     * the array yields an empty string.
     */
    private String digit(int id) {
        int[] ids = {R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4,
                R.id.img_5, R.id.img_6, R.id.img_7, R.id.img_8, R.id.img_9};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return String.valueOf(i);
            }
        }
        return "";
    }

    /**
     * 计算表达式（× ÷ 先于 + -，%为除以100），格式不对时返回null，除以0返回"错误"
     */
    private String calculate(String s) {
        mExpr = s;
        mPos = 0;
        try {
            BigDecimal value = sum();
            // The whole text must be consumed. "5%3" reads 0.05 and then stops at the 3, so it
            // returns null. stripTrailingZeros turns "2.50" into "2.5", and toPlainString prints
            // 100 as "100" rather than in exponent form.
            return mPos == mExpr.length() ? value.stripTrailingZeros().toPlainString() : null;
        } catch (NumberFormatException e) {
            return null;
        } catch (ArithmeticException e) {
            return "错误";
        }
    }

    /**
     * The lowest precedence level, folded from left to right: "5-2-1" gives (5-2)-1 = 2.
     */
    private BigDecimal sum() {
        BigDecimal value = product();
        while (mPos < mExpr.length() && (mExpr.charAt(mPos) == '+' || mExpr.charAt(mPos) == '-')) {
            char op = mExpr.charAt(mPos++);
            BigDecimal next = product();
            value = op == '+' ? value.add(next) : value.subtract(next);
        }
        return value;
    }

    /**
     * Binds tighter than sum, so "2+3×4" multiplies first and gives 14. Division keeps 16
     * significant digits, so 1÷3 gives 0.3333333333333333.
     */
    private BigDecimal product() {
        BigDecimal value = number();
        while (mPos < mExpr.length() && (mExpr.charAt(mPos) == '×' || mExpr.charAt(mPos) == '÷')) {
            char op = mExpr.charAt(mPos++);
            BigDecimal next = number();
            value = op == '×' ? value.multiply(next) : value.divide(next, MathContext.DECIMAL64);
        }
        return value;
    }

    /**
     * A leading minus belongs to the number. "-5-3" reads -5 and then subtracts 3, giving -8, and
     * "2×-3" gives -6.
     */
    private BigDecimal number() {
        int start = mPos;
        if (mPos < mExpr.length() && mExpr.charAt(mPos) == '-') {
            mPos++;
        }
        while (mPos < mExpr.length() && (Character.isDigit(mExpr.charAt(mPos)) || mExpr.charAt(mPos) == '.')) {
            mPos++;
        }
        // If no digits were read, the substring is empty or just "-", and BigDecimal throws
        // NumberFormatException.
        BigDecimal value = new BigDecimal(mExpr.substring(start, mPos));
        // Each percent sign divides by 100, so "50%" is 0.5 and "50%%" is 0.005.
        while (mPos < mExpr.length() && mExpr.charAt(mPos) == '%') {
            value = value.movePointLeft(2);
            mPos++;
        }
        return value;
    }
}
