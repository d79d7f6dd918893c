/*
 * Settings screen that shows the app version, the stored logo and the current cache size, and
 * shows the logout button and account-cancel row only while logged in. Taps on the rows go through
 * onViewClicked. It opens the agreement pages or the market listing, clears the cache, or starts
 * logout or account cancellation. The permission row opens the system app-details page instead.
 * Logout and cancellation both read and write values in SPUtils and state on
 * BaseApplication.mInstance, and SplashActivity reads some of the same values.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;
import com.elnorio.jiamixiangceguanjia.ilistener.ISureListener;
import com.elnorio.jiamixiangceguanjia.utils.APKVersionCodeUtils;
import com.elnorio.jiamixiangceguanjia.utils.CacheUtil;
import com.elnorio.jiamixiangceguanjia.utils.ClickUtils;
import com.elnorio.jiamixiangceguanjia.widget.dialog.LogoffDialog;
import com.elnorio.jiamixiangceguanjia.widget.dialog.LogoutDialog;
import com.flyco.roundview.RoundTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.ll_yonghuxieyi)
    LinearLayout mLlYonghuxieyi;
    @BindView(R.id.ll_yinsizhengce)
    LinearLayout mLlYinsizhengce;
    @BindView(R.id.ll_huanyingpingfen)
    LinearLayout mLlHuanyingpingfen;
    @BindView(R.id.tv_cache)
    TextView mTvCache;
    @BindView(R.id.ll_qingchuhuancun)
    LinearLayout mLlQingchuhuancun;
    @BindView(R.id.tv_logout)
    RoundTextView mTvLogout;
    @BindView(R.id.ll_zhanghaozhuxiao)
    LinearLayout mLlZhanghaozhuxiao;
    @BindView(R.id.img_logo)
    ImageView mImgLogo;
    @BindView(R.id.ll_quanxian)
    LinearLayout llquanxian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void setData() {
        setTitle("设置");
        setSize();
        mTvVersion.setText("v" + APKVersionCodeUtils.getVerName(this));
        // The logo resource id is stored under "logo_res" and read the same way by SplashActivity;
        // R.mipmap.ic_logo_1 is used when nothing has been stored.
        final int resIdInt = SPUtils.getInstance().getInt("logo_res", R.mipmap.ic_logo_1);
        mImgLogo.setImageResource(resIdInt);

        // Visibility follows the in-memory login flag at the time setData runs; logout closes this
        // screen rather than updating these views.
        if (BaseApplication.mInstance.mIsLogin) {
            mTvLogout.setVisibility(View.VISIBLE);
            mLlZhanghaozhuxiao.setVisibility(View.VISIBLE);
        } else {
            mTvLogout.setVisibility(View.GONE);
            mLlZhanghaozhuxiao.setVisibility(View.GONE);
        }
    }


    /**
     * Any exception from the size lookup falls back to the text "0K", the same string the
     * clear-cache handler treats as already empty.
     */
    private void setSize() {
        try {
            String totalCacheSize = CacheUtil.getTotalCacheSize(this);
            mTvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
            mTvCache.setText("0K");
        }
    }

    @Override
    protected void setListener() {
        llquanxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "package:" URI selects this app's own details page in system settings, where
                // the user can change its permissions.
                Uri packageURI = Uri.parse("package:"+getApplication().getApplicationContext().getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取注销申请信息
     */
    private void getCancelApplyInfo() {
        // A stored "applyCancel" flag means a request was already confirmed, so the status page
        // opens again with the saved phone number and time instead of showing a second dialog;
        // "content" is "7" on both paths.
        final boolean isCancel = SPUtils.getInstance().getBoolean("applyCancel");
        if (isCancel) {
            Bundle bundle = new Bundle();
            bundle.putString("title", SPUtils.getInstance().getString("phone_num", ""));
            bundle.putString("time", SPUtils.getInstance().getString("cancelTime"));
            bundle.putString("content", "7");
            openActivity(LogoffActivity.class, bundle);
            return;
        }
        logoff();
    }

    @OnClick({R.id.ll_yonghuxieyi, R.id.ll_yinsizhengce, R.id.ll_huanyingpingfen, R.id.ll_qingchuhuancun, R.id.tv_logout, R.id.ll_zhanghaozhuxiao})
    public void onViewClicked(View view) {
        // Returns early whenever ClickUtils.isFastClick() is false, so no case below runs for that
        // click.
        if (!ClickUtils.isFastClick()) return;

        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_yonghuxieyi:
                // ProxyActivity gets type 0 here and type 1 for the next row; SplashActivity's
                // agreement dialog passes the same two codes.
                bundle.putInt("type", 0);
                openActivity(ProxyActivity.class, bundle);
                break;
            case R.id.ll_yinsizhengce:
                bundle.putInt("type", 1);
                openActivity(ProxyActivity.class, bundle);
                break;
            case R.id.ll_huanyingpingfen:
                try {
                    // If no app handles the market URI, startActivity throws
                    // ActivityNotFoundException, which the catch turns into a toast.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            case R.id.ll_qingchuhuancun:
                try {
                    String totalCacheSize = CacheUtil.getTotalCacheSize(this);
                    // The size is compared to "0K" exactly, so only that text skips clearing; it
                    // is read before clearing so the toast can report how much was removed, and
                    // setSize then refreshes the label.
                    if (totalCacheSize.equals("0K")) {
                        Toast.makeText(this, "已经是最棒的状态了", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    CacheUtil.clearAllCache(this);
                    Toast.makeText(this, "已清理" + totalCacheSize + "缓存", Toast.LENGTH_SHORT).show();
                    setSize();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_logout:
                // Logout runs only from the dialog's sure() callback, after the user confirms.
                new LogoutDialog(this, new ISureListener() {
                    @Override
                    public void sure() {
                        logout();
                    }
                }).show();
                break;
            case R.id.ll_zhanghaozhuxiao:
                getCancelApplyInfo();
                break;
        }
    }

    private void logout() {
        // Stored identity values are blanked rather than removed, and the in-memory login flag and
        // account info are reset to match.
        SPUtils.getInstance().put("user_id", "");

        SPUtils.getInstance().put("token", "");
        SPUtils.getInstance().put("phone_num", "");

        BaseApplication.mInstance
                .mIsLogin = false;
        BaseApplication.mInstance.mAccountInfo.clear();

        SPUtils.getInstance().put("is_vip", false);
        // The old "yinshenmoshi" value must be read before it is reset to false below; the
        // "set_logo_default" event is posted on the default EventBus only when it was true.
        final boolean yinshenmoshi = SPUtils.getInstance().getBoolean("yinshenmoshi", false);
        if (yinshenmoshi) {
            EventBus.getDefault().post("set_logo_default");
        }
        SPUtils.getInstance().put("yinshenmoshi", false);

        closeSelf();
    }

    private void logoff() {
        new LogoffDialog(this, new ISureListener() {
            @Override
            public void sure() {
                // The flag and time are saved before LogoffActivity opens, so the next tap on this
                // row takes the early path in getCancelApplyInfo.
                SPUtils.getInstance().put("applyCancel", true);
                // The pattern "yyyy-MM-dd HH:mm:ss" is formatted in the default locale and time
                // zone, and the same string is both stored and passed on.
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                final String currentTime = simpleDateFormat.format(new Date());
                SPUtils.getInstance().put("cancelTime", currentTime);

                Bundle bundle = new Bundle();
                bundle.putString("title", SPUtils.getInstance().getString("phone_num"));
                bundle.putString("time", currentTime);
                bundle.putString("content", "7");
                openActivity(LogoffActivity.class, bundle);
            }
        }).show();
    }

}
