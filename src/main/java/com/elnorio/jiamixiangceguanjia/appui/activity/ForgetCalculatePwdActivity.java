/*
 * Shows a calculator-style layout with a transparent status bar and with the base screen's divider
 * and tab bar hidden. Tapping img_cancel or tv_get_it closes the screen and posts the String event
 * "set_logo" on the default EventBus. onViewClicked handles exactly these two of the bound view
 * IDs.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class ForgetCalculatePwdActivity extends BaseActivity {
    @BindView(R.id.img_cancel)
    ImageView mImgCancel;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.img_delete)
    ImageView mImgDelete;
    @BindView(R.id.tv_get_it)
    TextView mTvGetIt;
    @BindView(R.id.img_jianhao)
    ImageView mImgJianhao;
    @BindView(R.id.img_qingkong)
    ImageView mImgQingkong;
    @BindView(R.id.img_jiahao)
    ImageView mImgJiahao;
    @BindView(R.id.img_chuhao)
    ImageView mImgChuhao;
    @BindView(R.id.img_chenghao)
    ImageView mImgChenghao;
    @BindView(R.id.img_9)
    ImageView mImg9;
    @BindView(R.id.img_8)
    ImageView mImg8;
    @BindView(R.id.img_7)
    ImageView mImg7;
    @BindView(R.id.img_6)
    ImageView mImg6;
    @BindView(R.id.img_5)
    ImageView mImg5;
    @BindView(R.id.img_4)
    ImageView mImg4;
    @BindView(R.id.img_3)
    ImageView mImg3;
    @BindView(R.id.img_2)
    ImageView mImg2;
    @BindView(R.id.img_1)
    ImageView mImg1;
    @BindView(R.id.img_0)
    ImageView mImg0;
    @BindView(R.id.img_dian)
    ImageView mImgDian;
    @BindView(R.id.img_baifenhao)
    ImageView mImgBaifenhao;
    @BindView(R.id.img_denghao)
    ImageView mImgDenghao;
    @BindView(R.id.img_shanchu)
    ImageView mImgShanchu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_calculate_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void setData() {
        // Makes the status bar transparent, lets content draw beneath it (fitsSystemWindows
        // false), and uses light status icons. hideLine2 and hideTabBar are not defined in this
        // class, so they come from BaseActivity.
        ImmersionBar.with(this).statusBarColor(R.color.color_transparent).fitsSystemWindows(false).statusBarDarkFont(false, 0.2f).init();
        hideLine2();
        hideTabBar();
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.img_cancel, R.id.tv_get_it})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both IDs take the same path. closeSelf runs before the post, and the event is a
            // plain String, so subscribers must compare its value.
            case R.id.img_cancel:
            case R.id.tv_get_it:
                closeSelf();
                EventBus.getDefault().post("set_logo");
                break;
        }
    }
}
