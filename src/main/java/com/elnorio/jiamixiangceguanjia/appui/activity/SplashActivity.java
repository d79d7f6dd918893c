/*
 * Launch screen that shows the stored logo and shows the agreement dialog while "agree_proxy" is
 * false. After that it runs app initialisation and forwards to the next screen based on stored
 * flags. Control goes from setData to getPermission, then init, then getAppInfo. getAppInfo checks
 * the flags in a fixed order and either opens the chosen activity and closes this one, or just
 * closes when a target screen is already running. The static mIsRunning flag is set in onCreate
 * and cleared in onDestroy; the routing reads similar flags on MainActivity, CheckPwdActivity and
 * WarningActivity.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;
import com.elnorio.jiamixiangceguanjia.ilistener.IProxyListener;
import com.elnorio.jiamixiangceguanjia.widget.dialog.ProxyDialog;
import com.gyf.immersionbar.ImmersionBar;

public class SplashActivity extends BaseActivity {

    /**
     * Static, so other screens can read it without a reference to an instance; it is written only
     * in onCreate and onDestroy.
     */
    public static boolean mIsRunning = false;

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.img_logo)
    ImageView mImgLogo;
    @BindView(R.id.ll_logo)
    LinearLayout mLlLogo;
    @BindView(R.id.ll_disanfang)
    LinearLayout llDisanfang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        mIsRunning = true;
    }

    @Override
    protected void setData() {
        // Makes the status bar transparent and drawn over the content (fitsSystemWindows false),
        // with dark status bar text.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();

        final int resIdInt = SPUtils.getInstance().getInt("logo_res", R.mipmap.ic_logo_1);
        mImgLogo.setImageResource(resIdInt);
        hideLine2();
        hideTabBar();


        // When "agree_proxy" is true, appInit runs at once; otherwise in this screen it runs only
        // from the dialog's clickSure callback, after the user confirms.
        final boolean isAgreeProxy = SPUtils.getInstance().getBoolean("agree_proxy", false);
        if (isAgreeProxy) {
            BaseApplication.mInstance.appInit();
            getPermission();
        } else {
            new ProxyDialog(this, new IProxyListener() {
                @Override
                public void clickProxy() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    openActivity(ProxyActivity.class, bundle);
                }

                @Override
                public void clickPublic() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    openActivity(ProxyActivity.class, bundle);
                }

                @Override
                public void clickSure() {
                    BaseApplication.mInstance.appInit();
                    getPermission();
                }
            }).show();
        }
    }

    @Override
    protected void setListener() {
    }

    private void getPermission() {
        init();
    }


    private void init() {
        getAppInfo();
    }


    private void getAppInfo() {
        // Writes "yincang" as true on every pass through this routing; startNext applies the same
        // routing without writing it.
        SPUtils.getInstance().put("yincang", true);

        // The first matching flag wins. Both first-run flags default to true, so with nothing
        // stored SetPwdActivity opens, and GuideActivity is reached only after
        // is_first_set_normal_pwd has been stored as false.
        if (SPUtils.getInstance().getBoolean("is_first_set_normal_pwd", true)) {
            openActivityAndCloseThis(SetPwdActivity.class);
        } else if (SPUtils.getInstance().getBoolean("is_first_guide_page", true)) {
            openActivityAndCloseThis(GuideActivity.class);
        } else if (SPUtils.getInstance().getBoolean("yinshenmoshi")) {
            openActivityAndCloseThis(UseCalculatePwdActivity.class);
        } else {
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("pwd"))) {
                // MainActivity is opened only when no instance is already running; else this
                // screen just closes onto it.
                if (!MainActivity.mIsRunning) {
                    openActivityAndCloseThis(MainActivity.class);
                } else {
                    closeSelf();
                }
            } else {
                // When a password is stored, the screen closes without opening anything if
                // CheckPwdActivity or WarningActivity is already running, so no second check
                // screen is stacked; otherwise CheckPwdActivity opens.
                if (CheckPwdActivity.mIsRunning) {
                    closeSelf();
                } else if (WarningActivity.mIsRunning) {
                    closeSelf();
                } else {
                    if (!CheckPwdActivity.mIsRunning) {
                        openActivityAndCloseThis(CheckPwdActivity.class);
                    }
                }
            }
        }
    }

    /**
     * Public entry point with the same flag order and outcomes as getAppInfo, except that it does
     * not write "yincang".
     */
    public void startNext() {
        if (SPUtils.getInstance().getBoolean("is_first_set_normal_pwd", true)) {
            openActivityAndCloseThis(SetPwdActivity.class);
        } else if (SPUtils.getInstance().getBoolean("is_first_guide_page", true)) {
            openActivityAndCloseThis(GuideActivity.class);
        } else if (SPUtils.getInstance().getBoolean("yinshenmoshi")) {
            openActivityAndCloseThis(UseCalculatePwdActivity.class);
        } else {
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("pwd"))) {
                if (!MainActivity.mIsRunning) {
                    openActivityAndCloseThis(MainActivity.class);
                } else {
                    closeSelf();
                }
            } else {
                if (CheckPwdActivity.mIsRunning) {
                    closeSelf();
                } else if (WarningActivity.mIsRunning) {
                    closeSelf();
                } else {
                    if (!CheckPwdActivity.mIsRunning) {
                        openActivityAndCloseThis(CheckPwdActivity.class);
                    }
                }
            }
        }
    }

    /**
     * Empty override that does not call super, so the back key does nothing while the splash is
     * shown.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared here so the flag reads true only while an instance exists, between onCreate and
        // onDestroy.
        mIsRunning = false;
    }


}
