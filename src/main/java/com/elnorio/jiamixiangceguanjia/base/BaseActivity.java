/*
 * Base activity whose onCreate installs a shared shell layout (title bar, divider line, root
 * container) and caches those views. Subclasses then call setContentView(int). It places their
 * layout below the divider, lays a loading overlay over it, binds ButterKnife, registers with
 * EventBus and AppManager, and finally calls setData and setListener. Further helpers cover the
 * title bar, the loading overlay, navigation with slide animations, login routing based on the
 * stored pre_code, and EventBus subscribers. onDestroy cancels OkGo requests tagged with the
 * activity and unregisters it.
 */
package com.elnorio.jiamixiangceguanjia.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.activity.LoginActivity;
import com.elnorio.jiamixiangceguanjia.ilistener.IRequestListener;
import com.elnorio.jiamixiangceguanjia.manager.AppManager;
import com.elnorio.jiamixiangceguanjia.manager.RequestManager;
import com.elnorio.jiamixiangceguanjia.model.entity.AccountInfoBean;
import com.elnorio.jiamixiangceguanjia.model.event.GoLoginEvent;
import com.elnorio.jiamixiangceguanjia.model.params.LoginParams;
import com.elnorio.jiamixiangceguanjia.utils.ConfigUtils;
import com.elnorio.jiamixiangceguanjia.utils.JsonUtil;
import com.elnorio.jiamixiangceguanjia.widget.RotateLoading;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.models.EventAd;
import com.lzy.okgo.OkGo;
import com.stl.charging.mvp.model.entity.OneClickLoginResult;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Activity基类
 * <p/>
 * 1.初始化Contentview
 * 2.初始化RequestManager
 * 3.初始化状态栏
 * 4.初始化AppManager
 * 5.抽象setData和setListener
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created in setContentView, so showLoading and dismissLoading may only be called after a
     * subclass has set its content.
     */
    private View mLoadingView;

    /**
     * These public shell views are set in initView during onCreate, before any subclass layout
     * exists.
     */
    public RelativeLayout mRlTab;
    public View mViewLine;

    public RelativeLayout mRlRoot;
    public TextView mTvLeft;
    public TextView mTvTitle;
    public TextView mTvRight;
    public ImageView mImgBack;
    public ImageView mImgMore;

    private RotateLoading mRotateLoading;

    /**
     * Created anew in each setContentView call; it is null before that call.
     */
    public RequestManager mRequestManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The superclass version is called because this class overrides setContentView(int);
        // calling the override here would try to add a layout to mRlRoot before initView has found
        // it.
        super.setContentView(R.layout.activity_base);
        initView();
    }

    /**
     * Must be called once, after super.onCreate: it relies on mRlRoot, and a second call would
     * register this activity with EventBus again, which EventBus rejects.
     */
    public void setContentView(int layoutResID) {

        // Inflated without a parent, so the root's own layout params are dropped and replaced by
        // params that fill the container below v_line.
        View view = getLayoutInflater().inflate(layoutResID, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.v_line);
        mRlRoot.addView(view, params);

        // The overlay is added after the content, so it is drawn on top, and with the same params
        // it covers only the area under the divider.
        mLoadingView = getLayoutInflater().inflate(R.layout.loading_layout, null);
        // Tapping anywhere on the overlay hides it and stops the spinner.
        mLoadingView.findViewById(R.id.ll_root).setOnClickListener(v -> dismissLoading());
        mRotateLoading = mLoadingView.findViewById(R.id.rotateloading);
        mRlRoot.addView(mLoadingView, params);

        // 初始化RequestManager
        mRequestManager = new RequestManager();

        // 初始化状态栏
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();

        // 初始化控件
        ButterKnife.bind(this);

        // Registration happens after ButterKnife has bound the subclass views, and onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        // 加入AppManager
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addMemory(this);
        // setData and setListener run last, so subclasses can rely on bound views, a fresh request
        // manager and EventBus registration.
        setData();
        setListener();
    }

    private void initView() {
        mViewLine = findViewById(R.id.v_line);
        mRlTab = findViewById(R.id.rl_tab);

        mRlRoot = findViewById(R.id.rl_root);
        mTvLeft = findViewById(R.id.tv_left);
        mTvTitle = findViewById(R.id.tv_title);
        mTvRight = findViewById(R.id.tv_right);
        mImgBack = findViewById(R.id.img_back);
        mImgMore = findViewById(R.id.img_more);
        // The back arrow uses closeSelf, so it gets the same reverse slide animation as the system
        // back button.
        mImgBack.setOnClickListener(view -> closeSelf());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 隐藏tab栏
     */
    public void hideTabBar() {
        if (mRlTab != null) {
            mRlTab.setVisibility(View.GONE);
        }
    }

    /**
     * 显示tab栏
     */
    public void showTabBar() {
        if (mRlTab != null) {
            mRlTab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏顶部分割线
     */
    public void hideLine() {
        if (mViewLine != null) {
            // INVISIBLE keeps the divider's space, so content placed below it does not move;
            // hideLine2 uses GONE instead, which removes that space.
            mViewLine.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 隐藏顶部分割线
     */
    public void hideLine2() {
        if (mViewLine != null) {
            mViewLine.setVisibility(View.GONE);
        }
    }

    public void setTitle(String titleName) {
        if (mTvTitle != null) {
            mTvTitle.setText(titleName);
        }
    }

    public void setTabTheme(int bg) {
        if (mRlTab != null) {
            // bg is a color value, not a resource id; setRightText(String, int) by contrast
            // resolves its color argument as a resource id through ContextCompat.
            mRlTab.setBackgroundColor(bg);
        }
    }

    public void setLeftText(String titleName) {
        if (mTvLeft != null) {
            mTvLeft.setText(titleName);
            // The back arrow is made INVISIBLE rather than GONE, so its slot in the title bar
            // keeps its space.
            mImgBack.setVisibility(View.INVISIBLE);
            mTvLeft.setVisibility(View.VISIBLE);
        }
    }

    public void setRightText(String rightText) {
        if (mTvRight != null) {
            mTvRight.setText(rightText);
            mTvRight.setVisibility(View.VISIBLE);
        }
    }

    public void setRightText(String rightText, int color) {
        if (mTvRight != null) {
            mTvRight.setText(rightText);
            mTvRight.setTextColor(ContextCompat.getColor(this, color));
            mTvRight.setVisibility(View.VISIBLE);
        }
    }

    public void setRightImg(int resId) {
        if (mImgMore != null) {
            mImgMore.setImageResource(resId);
            mImgMore.setVisibility(View.VISIBLE);
        }
    }

    public void showLoading() {
        mRotateLoading.start();
        mLoadingView.setVisibility(View.VISIBLE);
    }

    public void dismissLoading() {
        mRotateLoading.stop();
        mLoadingView.setVisibility(View.INVISIBLE);
    }

    protected abstract void setData();

    protected abstract void setListener();

    // 移除
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        AppManager.getAppManager().finalize(this);
    }

    /**
     * 跳转登录页
     */
    public void gotoLogin() {
        // This overload ignores whatever pre_code holds and opens LoginActivity while keeping the
        // current activity open.
        SPUtils.getInstance().getInt("pre_code");
        openActivity(LoginActivity.class);
    }


    public void gotoLogin(Bundle bundle) {
        int code = SPUtils.getInstance().getInt("pre_code");

        // A stored code of 1022 opens the one-key auth page with the theme from ConfigUtils; any
        // other value, including a missing key, opens LoginActivity with the bundle and finishes
        // this activity.
        if (code == 1022) {
            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(getApplicationContext()));
            openLoginActivity();
        } else {
            openActivityAndCloseThis(LoginActivity.class, bundle);
        }
    }

    /**
     * 拉取授权页
     */
    private void openLoginActivity() {

        // The first callback only logs whether the auth page opened. The second one returns early
        // on code 1011. For every other code it parses the result into OneClickLoginResult and
        // passes the token on, after logging success for 1000 or failure otherwise.
        OneKeyLoginManager.getInstance().openLoginAuth(false,
                (code, result) -> {
                    //此处只作为拉起页面成功与失败的标识
                    if (1000 == code) {
                        Log.e("VVV", "拉起授权页成功" + "： _code==" + code + "   _result==" + result);
                    } else {
                        Log.e("VVV", "拉起授权页失败" + "： _code==" + code + "   _result==" + result);
                    }
                },
                (code, result) -> {
                    if (1011 == code) {
                        return;
                    }
                    if (1000 == code) {
                        Log.e("VVV", "用户点击登录获取token成功" + "： _code==" + code);
                    } else {
                        Log.e("VVV", "用户点击登录获取token失败" + "： _code==" + code);
                    }
                    OneClickLoginResult oneClickLoginResult = JsonUtil.parse(result, OneClickLoginResult.class);
                    phoneNumberLogin(oneClickLoginResult.getToken());
                }
        );
    }


    private void phoneNumberLogin(String token) {
    }

    public void addDataId(String recordId) {
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // On success the account fields are copied into the application's shared account info, the
        // user is marked as logged in, vip_type and phone_num are stored, and the auth page is
        // closed with all its listeners removed.
        mRequestManager.doPost(this, "https://api.photovault.example/safe-photo/account/getAccountInfo", new LoginParams(this).toBody(), new IRequestListener() {
            @Override
            public void onRequestSuccess(String result) {
                AccountInfoBean accountInfoBean = JsonUtil.parse(result, AccountInfoBean.class);
                BaseApplication.mInstance.mAccountInfo.mNickName = accountInfoBean.getResult().getNickName();
                BaseApplication.mInstance.mAccountInfo.mAvatar = accountInfoBean.getResult().getHeadImg();
                BaseApplication.mInstance.mAccountInfo.mMobile = accountInfoBean.getResult().getMobile();
                BaseApplication.mInstance.mAccountInfo.mVipExpireTime = accountInfoBean.getResult().getVipExpireTime();
                BaseApplication.mInstance.mAccountInfo.mVipType = accountInfoBean.getResult().getType();
                BaseApplication.mInstance.mAccountInfo.dataId = accountInfoBean.getResult().getDataId();
                BaseApplication.mInstance.mAccountInfo.mPhoneNum = accountInfoBean.getResult().getMobile();
                BaseApplication.mInstance.mIsLogin = true;

                SPUtils.getInstance().put("vip_type", accountInfoBean.getResult().getType());
                SPUtils.getInstance().put("phone_num", accountInfoBean.getResult().getMobile());
                addDataId(accountInfoBean.getResult().getDataId());
                Toast.makeText(BaseActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                OneKeyLoginManager.getInstance().finishAuthActivity();
                OneKeyLoginManager.getInstance().removeAllListener();
            }

            @Override
            public void onRequestExpired() {
                Log.e("asd", "onRequestExpired:error ");
                // Each expiry sends another identical request, with no count or delay between
                // attempts.
                getUserInfo();
            }
        }, true);

    }

    private String getAndroidId(Context context) {
        try {
            // Any exception from the lookup is printed, and an empty string is returned in its
            // place.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 跳转页面
     */
    public void openActivity(Class<?> clz) {
        openActivity(clz, null);
    }

    /**
     * 跳转页面
     */
    public void openActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // The transition pair is applied right after startActivity; closeSelf applies the mirrored
        // pair, so opening slides in from the right and closing slides back.
        overridePendingTransition(R.anim.slide_in_right_2, R.anim.slide_out_left_2);
    }

    /**
     * 跳转页面,并关闭当前界面
     */
    public void openActivityAndCloseThis(Class<?> clz) {
        openActivity(clz);
        finish();
    }

    /**
     * 跳转页面,并关闭当前界面
     */
    public void openActivityAndCloseThis2(Class<?> clz) {
        Bundle bundle = new Bundle();
        // Passes a false value for is_open_yinshenmoshi to the opened activity before this one
        // finishes.
        bundle.putBoolean("is_open_yinshenmoshi", false);
        openActivity(clz, bundle);
        finish();
    }

    /**
     * 跳转页面,并关闭当前界面
     */
    public void openActivityAndCloseThis(Class<?> clz, Bundle bundle) {
        openActivity(clz, bundle);
        finish();
    }

    /**
     * 跳转页面,延时跳转
     */
    public void openActivityWithDelayedDontCloseSelf(int mis, Class<?> clz, Bundle bundle) {
        // Sleeps mis milliseconds on a new thread and then opens the activity from that thread; if
        // the sleep is interrupted, the exception is printed and nothing opens.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(mis);
                    openActivity(clz, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 跳转页面,延时跳转
     */
    public void openActivityWithDelayed(int mis, Class<?> clz, Bundle bundle) {

        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(mis);
                    // Same as the method above, except that this activity is also finished after
                    // the new one starts.
                    openActivityAndCloseThis(clz, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * 跳转页面,延时跳转
     */
    public void openActivityWithDelayed(int mis, Class<?> clz) {

        new Thread() {
            @Override
            public void run() {
                try {
                    // This overload only opens the activity and leaves this one running.
                    sleep(mis);
                    openActivity(clz);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 关闭自己
     */
    public void closeSelf() {
        finish();
        overridePendingTransition(R.anim.slide_in_left_2, R.anim.slide_out_right_2);
    }

    /**
     * 返回
     */
    public void onBackPressed() {
        // The superclass call handles the back press first; closeSelf then finishes and applies
        // the reverse slide animation.
        super.onBackPressed();
        closeSelf();
    }

    @Subscribe
    public void eventBus(GoLoginEvent event) {
        // EventBus delivers this event to every registered BaseActivity, and each one opens its
        // own LoginActivity with goto_result set to close.
        Bundle bundle = new Bundle();
        bundle.putString("goto_result", "close");
        openActivity(LoginActivity.class, bundle);
    }

    @Subscribe
    public void eventBus(EventAd eventAd) {
        // Only type 0 shows the toast; other types are ignored here.
        if (eventAd.getType() == 0) {
            Toast.makeText( this, "删除成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests whose tag is this activity, so their callbacks do not run against
        // a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        // 结束Activity&从栈中移除该Activity
        AppManager.getAppManager().finishActivity(this);
        EventBus.getDefault().unregister(this);
    }
}
