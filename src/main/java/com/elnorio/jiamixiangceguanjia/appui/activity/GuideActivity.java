/*
 * Runs a three-step hint overlay, then opens MainActivity. setData records in SPUtils that the
 * guide has been shown and makes only the first hint visible. Each tv_next button in onViewClicked
 * moves to the next hint or, on the last step, leaves. ForgetNormalPwdActivity reads the same
 * "is_first_guide_page" flag to decide whether to open this screen.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.img_change)
    ImageView mImgChange;
    @BindView(R.id.ll_change)
    LinearLayout mLlChange;
    @BindView(R.id.img_vip)
    ImageView mImgVip;
    @BindView(R.id.rl_tab)
    RelativeLayout mRlTab;
    @BindView(R.id.img_thumb)
    ImageView mImgThumb;
    @BindView(R.id.img_camera)
    ImageView mImgCamera;
    @BindView(R.id.img_ruqin)
    ImageView mImgRuqin;
    @BindView(R.id.rl_top_bg)
    RelativeLayout mRlTopBg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.ll_folder)
    LinearLayout mLlFolder;
    @BindView(R.id.img_more)
    ImageView mImgMore;
    @BindView(R.id.img_add)
    ImageView mImgAdd;
    @BindView(R.id.img_hand1)
    ImageView mImgHand1;
    @BindView(R.id.tv_next_1)
    TextView mTvNext1;
    @BindView(R.id.ll_hint_1)
    LinearLayout mLlHint1;
    @BindView(R.id.tv_next_2)
    TextView mTvNext2;
    @BindView(R.id.ll_hint_2)
    LinearLayout mLlHint2;
    @BindView(R.id.tv_next_3)
    TextView mTvNext3;
    @BindView(R.id.ll_hint_3)
    LinearLayout mLlHint3;
    @BindView(R.id.rb_pic)
    RadioButton mRbPic;
    @BindView(R.id.rb_mine)
    RadioButton mRbMine;
    @BindView(R.id.rg)
    RadioGroup mRg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Binding follows setContentView, so every required id is already in the view tree when
        // the fields are filled.
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 0.2f)
                .init();
        hideLine2();
        hideTabBar();
        // Written as soon as setData runs, not when the last step is done. Leaving mid-guide still
        // stops ForgetNormalPwdActivity from opening the guide again.
        SPUtils.getInstance().put("is_first_guide_page",false);

        // Visibility is set explicitly for all three hints so that only step one shows, whatever
        // the layout defaults are.
        mLlHint1.setVisibility(View.VISIBLE);
        mLlHint2.setVisibility(View.GONE);
        mLlHint3.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_next_1, R.id.tv_next_2, R.id.tv_next_3})
    public void onViewClicked(View view) {
        // Each step sets all three hint containers, so exactly one stays visible. For example,
        // tv_next_1 hides hint 1 and shows hint 2, leaving hint 3 gone.
        switch (view.getId()) {
            case R.id.tv_next_1:
                mLlHint1.setVisibility(View.GONE);
                mLlHint2.setVisibility(View.VISIBLE);
                mLlHint3.setVisibility(View.GONE);
                break;
            case R.id.tv_next_2:
                mLlHint1.setVisibility(View.GONE);
                mLlHint2.setVisibility(View.GONE);
                mLlHint3.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_next_3:
                // The last step does not change any hint; it opens MainActivity and closes this
                // activity.
                openActivityAndCloseThis(MainActivity.class);
                break;
        }
    }
}
