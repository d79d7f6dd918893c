/*
 * Hosts the two-page main screen, a ViewPager holding a FolderFragment and a MineFragment, kept in
 * step with a bottom RadioGroup both ways: tapping a button turns the page and swiping a page
 * checks the matching button. On setup it may first hand over to the calculator password screen
 * when the stored disguise flag is on. Otherwise it restores the login state from
 * SharedPreferences into the application's shared account object and may show an update dialog.
 * Leaving with the back key needs two presses within two seconds, counted through a Handler that
 * undoes each press after a delay.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.adapter.VpAdapter;
import com.elnorio.jiamixiangceguanjia.appui.fragment.FolderFragment;
import com.elnorio.jiamixiangceguanjia.appui.fragment.MineFragment;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;
import com.elnorio.jiamixiangceguanjia.widget.dialog.MsgDialog;
import com.elnorio.jiamixiangceguanjia.widget.dialog.UpdateDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {


    /**
     * Set true in onCreate and false in onDestroy, so other code can tell whether an instance of
     * this screen currently exists without holding one.
     */
    public static boolean mIsRunning = false;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.rb_pic)
    RadioButton mRbPic;
    @BindView(R.id.rb_mine)
    RadioButton mRbMine;


    /**
     * The order of this list fixes the indexes used by onCheckedChanged and onPageSelected: index
     * 0 is the folder page and index 1 is the mine page.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private VpAdapter mVpAdapter;
    /**
     * Back presses not yet undone by the delayed Handler message; exit() leaves only once this
     * reaches 2.
     */
    private int mBackPressCount;
    private MsgDialog mMsgDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mIsRunning = true;
    }

    @Override
    protected void setListener() {
        mRg.setOnCheckedChangeListener(this);
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void setData() {


        // The extra defaults to true, so a plain launch with no extras still checks the disguise
        // flag; only a caller passing false skips the jump to the calculator.
        if (getIntent().getBooleanExtra("is_open_yinshenmoshi", true)) {
            //如果需要开启隐身模式，需要先判断是否开启了隐身模式，如果开启了，需要直接打开计算器
            if (SPUtils.getInstance().getBoolean("yinshenmoshi")) {
                // This screen closes, so the rest of setData is skipped.
                openActivityAndCloseThis(UseCalculatePwdActivity.class);
                return;
            }
        }

        //隐藏顶部头部
        ImmersionBar.with(this).statusBarColor(R.color.color_transparent).fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();


        hideLine();
        hideTabBar();


        // Clearing first keeps the list at exactly two pages if setData runs again on this
        // instance.
        mFragmentList.clear();
        mFragmentList.add(new FolderFragment());
        mFragmentList.add(new MineFragment());


        mVpAdapter = new VpAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mVpAdapter);
        // Both the button state and the page are set explicitly, so the tab bar and the pager
        // start together on the folder page.
        mRbPic.setChecked(true);
        mRbMine.setChecked(false);
        mViewPager.setCurrentItem(0);


        //初始化本地存储的用户信息
        initUserInfo();

        // When an update is flagged in storage, the dialog is filled from the stored link,
        // version, force flag and text, and the return skips the ad check below.
        if (SPUtils.getInstance().getBoolean("update")) {
            //显示更新弹窗
            UpdateDialog updateDialog = new UpdateDialog(this);
            updateDialog.setLink(SPUtils.getInstance().getString("link_url"));
            updateDialog.setVersion(SPUtils.getInstance().getString("version"));
            updateDialog.isForce(SPUtils.getInstance().getBoolean("force"));
            updateDialog.setContent(SPUtils.getInstance().getString("content"));
            updateDialog.show();
            return;
        }
        //判断是否是vip用户，如果不是，应该显示广告
        if (!BaseApplication.mInstance.mIsLogin) {
            //需要显示广告
            showAdDialog();
        } else {
            // Only the exact value NORMAL takes this branch; an empty vip type, which initUserInfo
            // stores when the key is missing, does not.
            if (BaseApplication.mInstance.mAccountInfo.mVipType.equals("NORMAL")) {
                //需要显示广告
                showAdDialog();
            }
        }
    }

    private void showAdDialog() {

    }


    /**
     * Reads the stored token, and only a non-empty token marks the app as logged in and copies
     * user id, vip type and phone number into the shared account object, each defaulting to an
     * empty string; with no token the existing login state is left as it was.
     */
    private void initUserInfo() {
        String token = SPUtils.getInstance().getString("token", "");
        if (!TextUtils.isEmpty(token)) {
            //1.用户信息不为空，说明用户登录状态是真，需要更新bean对象
            BaseApplication.mInstance.mIsLogin = true;
            BaseApplication.mInstance.mAccountInfo.mToken = token;
            BaseApplication.mInstance.mAccountInfo.mUserId = SPUtils.getInstance().getString("user_id", "");
            BaseApplication.mInstance.mAccountInfo.mVipType = SPUtils.getInstance().getString("vip_type", "");
            BaseApplication.mInstance.mAccountInfo.mPhoneNum = SPUtils.getInstance().getString("phone_num", "");

        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps button ids to the page indexes set up in mFragmentList; any other id leaves the
        // page unchanged.
        switch (checkedId) {
            case R.id.rb_pic:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rb_mine:
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A swipe is mirrored in the tab bar by checking one button and clearing the other.
        switch (position) {
            case 0:
                mRbPic.setChecked(true);
                mRbMine.setChecked(false);
                break;
            case 1:
                mRbMine.setChecked(true);
                mRbPic.setChecked(false);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Because super is not called for the back key, the default back handling never starts
        // here; leaving happens only through exit() on the second press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mBackPressCount++;
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Example: the first press makes mBackPressCount 1, shows the hint and schedules a decrement
     * after 2000 ms. A second press inside that window makes it 2 and goes back. Without a second
     * press, the count returns to 0.
     */
    private void exit() {
        if (mBackPressCount < 2) {
            Toast.makeText(MainActivity.this, "再按一次，退出程序", Toast.LENGTH_SHORT).show();
            // Each press that shows the hint schedules its own message, so every such press is
            // undone two seconds later.
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // super here is BaseActivity's back handling, reached only when two presses fall
            // inside one window.
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared here so mIsRunning is false once this instance is destroyed.
        mIsRunning = false;
    }

    /**
     * Built with the no-argument constructor on the thread that creates the activity, so it
     * delivers on the main looper; each message lowers mBackPressCount by one.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mBackPressCount--;
        }
    };

}
