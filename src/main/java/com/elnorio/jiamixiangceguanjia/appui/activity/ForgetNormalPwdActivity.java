/*
 * Shows a keypad grid built from a list of integers and offers two exits, the cancel image and the
 * tv_get_it text. Both exits share one route chosen by the intent extra "is_first_set_normal_pwd"
 * and the stored flag "is_first_guide_page": one branch opens GuideActivity or MainActivity, the
 * other only closes this screen. View fields are filled by ButterKnife.bind in onCreate, after the
 * layout is set.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.adapter.PwdAdapter;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ForgetNormalPwdActivity extends BaseActivity {

    @BindView(R.id.img_cancel)
    ImageView mImgCancel;
    @BindView(R.id.tv_get_it)
    TextView mTvGetIt;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.domain_1)
    View mDomain1;
    @BindView(R.id.domain_2)
    View mDomain2;
    @BindView(R.id.domain_3)
    View mDomain3;
    @BindView(R.id.domain_4)
    View mDomain4;
    @BindView(R.id.ll_domain)
    LinearLayout mLlDomain;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private PwdAdapter mAdapter;
    /**
     * The values behind the keypad. Filled only in setData and handed to PwdAdapter as its data
     * list.
     */
    private List<Integer> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_normal_pwd);
        // Must come after setContentView, because binding looks up ids in the layout that call
        // installs.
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

        hideTabBar();
        hideLine2();

        // Builds the list 1..9, then -1, 0, -2: twelve entries. In a three-column grid these form
        // four rows, 1 2 3 / 4 5 6 / 7 8 9 / -1 0 -2. How -1 and -2 are drawn is decided by
        // PwdAdapter.
        for (int i = 1; i <= 9; i++) {
            mData.add(i);
        }
        mData.add(-1);
        mData.add(0);
        mData.add(-2);

        mAdapter = new PwdAdapter(R.layout.item_set_pwd,mData);
        mRv.setAdapter(mAdapter);
        // Span count 3 is what places the twelve values in four rows of three.
        mRv.setLayoutManager(new GridLayoutManager(this,3));
    }

    @OnClick({R.id.img_cancel, R.id.tv_get_it})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same handling, so cancelling and confirming leave the
            // screen the same way.
            case R.id.img_cancel:
            case R.id.tv_get_it:
                // Defaults to true, so an intent without this extra takes the first-set path
                // rather than just closing.
                if(getIntent().getBooleanExtra("is_first_set_normal_pwd",true)){
                    //打开主页
                    if (SPUtils.getInstance().getBoolean("is_first_guide_page", true)) {
                        //跳转引导页
                        openActivityAndCloseThis(GuideActivity.class);
                    } else {
                        openActivityAndCloseThis(MainActivity.class);
                    }
                } else {
                    // When the extra is false, no other screen is opened; this one is only closed.
                    closeSelf();
                }
                break;
        }
    }

}
