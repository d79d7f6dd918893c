/*
 * Covers the mine tab of the main screen and the settings, account-cancellation and logoff screens
 * under Robolectric. Login state is set directly, through the static BaseApplication instance and
 * SPUtils keys, before the screen under test is launched. The tests then tap views, follow the
 * next started activity, read dialogs through ShadowDialog and check preferences, files and
 * EventBus events. Guest, logged-in and VIP states each change which entries and buttons appear,
 * so every test fixes that state first. The cache test writes a real 2048-byte file into the app
 * cache directory to give the size line a known value.
 */
package com.elnorio.jiamixiangceguanjia.account;

import static com.elnorio.jiamixiangceguanjia.AppDriver.idle;
import static com.elnorio.jiamixiangceguanjia.AppDriver.launch;
import static com.elnorio.jiamixiangceguanjia.AppDriver.next;
import static com.elnorio.jiamixiangceguanjia.AppDriver.nextName;
import static com.elnorio.jiamixiangceguanjia.AppDriver.texts;
import static com.elnorio.jiamixiangceguanjia.AppDriver.toast;
import static com.elnorio.jiamixiangceguanjia.account.FakeApi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.activity.MainActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.SettingActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;
import com.elnorio.jiamixiangceguanjia.model.event.LoginStatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineAndSettingsTest {

    @Before
    public void setUp() throws Exception {
        FakeApi.start();
    }

    /**
     * Launches the main screen and switches to the mine tab; idle lets the tab's content settle
     * before views are read.
     */
    private Activity mineTab() throws Exception {
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rb_mine).performClick();
        idle();
        return main;
    }

    /** Each menu entry of the mine tab with the screen its tap opens. */
    private static List<String> menu(Activity main) {
        // The menu list is taken as the second child of the view that holds tv_account, so it
        // depends on that layout order.
        ViewGroup page = (ViewGroup) main.findViewById(R.id.tv_account).getParent();
        RecyclerView rv = (RecyclerView) page.getChildAt(1);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Each row is tapped and paired with the name of the screen the tap started; rows that
            // start nothing pair with whatever nextName returns for no activity.
            rv.getChildAt(i).performClick();
            out.add(texts(rv.getChildAt(i)).get(0) + ":" + nextName(main));
        }
        return out;
    }

    private static Activity settings() throws Exception {
        return launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    /**
     * Marks the app as logged in through the shared static instance and stores a phone, with no
     * network call; the mine tab shows this phone once it refreshes.
     */
    private static void loggedIn() {
        BaseApplication.mInstance.mIsLogin = true;
        SPUtils.getInstance().put("phone_num", "13800138000");
    }

    @Test
    public void mineTabShowsTheAccountLineAndOpensTheMenuScreens() throws Exception {
        Activity main = mineTab();
        TextView account = main.findViewById(R.id.tv_account);
        assertEquals("登录/注册", account.getText().toString());
        account.performClick();
        assertEquals("LoginActivity", nextName(main));
        assertEquals("帮助与反馈:FeedBackActivity", menu(main).get(4));

        loggedIn();
        // Posting LoginStatusEvent makes the already open tab reread the login state; without it
        // the account line would keep the guest text.
        EventBus.getDefault().post(new LoginStatusEvent());
        assertEquals("13800138000", account.getText().toString());
        account.performClick();
        // Once logged in, tapping the account line opens no screen.
        assertNull(nextName(main));
    }

    @Test
    public void menuPositionsOpenTheirScreensForGuestsAndVip() throws Exception {
        // A guest sees six entries with the VIP purchase first; the VIP list below has five
        // because that entry is dropped.
        assertEquals(List.of("高级会员:OpenVipActivity", "隐身模式:OfflineActivity", "解锁密码:DeblockActivity",
                "入侵警报:WarningActivity", "帮助与反馈:FeedBackActivity", "设置:SettingActivity"), menu(mineTab()));
        // a stored VIP login, restored at start (set here by the test alone)
        SPUtils.getInstance().put("token", "T1");
        SPUtils.getInstance().put("phone_num", "13800138000");
        SPUtils.getInstance().put("vip_type", "VIP");
        Activity main = mineTab();
        assertEquals("13800138000", ((TextView) main.findViewById(R.id.tv_account)).getText().toString());
        assertEquals(List.of("隐身模式:OfflineActivity", "解锁密码:DeblockActivity", "入侵警报:WarningActivity",
                "帮助与反馈:FeedBackActivity", "设置:SettingActivity"), menu(main));
    }

    @Test
    public void settingsShowVersionPagesCacheAndLogout() throws Exception {
        loggedIn();
        SPUtils.getInstance().put("token", "T1");
        SPUtils.getInstance().put("yinshenmoshi", true);
        // 2048 bytes of zeros in a cache subfolder: the size line must read 2.00KB, i.e. 2048 /
        // 1024 with two decimals.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thumbs/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        // Events collects posted events so the logout can be checked to emit only
        // set_logo_default.
        Events events = new Events();
        EventBus.getDefault().register(events);
        Activity a = settings();
        assertEquals("v2.0.7", ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
        click(a, R.id.ll_yinsizhengce);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals("ProxyActivity", page.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The privacy-policy row opens ProxyActivity with type 1.
        assertEquals(1, page.getIntExtra("type", -1));
        click(a, R.id.ll_huanyingpingfen);
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.ll_quanxian).performClick();
        Intent perm = shadowOf(a).getNextStartedActivity();
        // The permissions row opens the system app-details page for this package.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:" + a.getPackageName(),
                perm.getAction() + " " + perm.getDataString());

        TextView cache = a.findViewById(R.id.tv_cache);
        assertEquals("2.00KB", cache.getText().toString());
        click(a, R.id.ll_qingchuhuancun);
        assertEquals("已清理2.00KB缓存", toast());
        // After clearing, the line reads 0K and the cached file is gone, so the clear removes
        // files in subfolders too.
        assertEquals("0K", cache.getText().toString());
        assertFalse(cached.exists());

        click(a, R.id.tv_logout);
        // Logout only happens after the confirm button in the dialog is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(a.isFinishing());
        assertFalse(BaseApplication.mInstance.mIsLogin);
        // Token and phone are concatenated; the empty result shows both were cleared (SPUtils
        // returns "" for missing keys).
        assertEquals("", SPUtils.getInstance().getString("token") + SPUtils.getInstance().getString("phone_num"));
        // Logout also turns off the yinshenmoshi flag set at the start.
        assertFalse(SPUtils.getInstance().getBoolean("yinshenmoshi"));
        assertEquals(List.of("set_logo_default"), events.got);
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void emptyCacheAndGuestSettings() throws Exception {
        Activity a = settings();
        // With no cache files the size is 0K and clearing only shows the already-clean toast.
        assertEquals("0K", ((TextView) a.findViewById(R.id.tv_cache)).getText().toString());
        click(a, R.id.ll_qingchuhuancun);
        assertEquals("已经是最棒的状态了", toast());
        // A guest sees neither the logout button nor the account-cancellation row.
        assertFalse(a.findViewById(R.id.tv_logout).isShown());
        assertFalse(a.findViewById(R.id.ll_zhanghaozhuxiao).isShown());
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent no
        // activity resolves, so the rating row must show its no-market toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(a, R.id.ll_huanyingpingfen);
        assertEquals("您的手机没有安装Android应用市场", toast());
    }

    @Test
    public void accountCancellationShowsTheRequestAndCanBeWithdrawn() throws Exception {
        loggedIn();
        Activity a = settings();
        click(a, R.id.ll_zhanghaozhuxiao);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The confirm stores applyCancel and a cancelTime string; the logoff screen must show
        // exactly that time with the stored phone.
        String time = SPUtils.getInstance().getString("cancelTime");
        assertTrue(SPUtils.getInstance().getBoolean("applyCancel"));
        Activity logoff = next(a);
        assertEquals(List.of("注销账号：13800138000", "注销申请时间：" + time),
                texts(logoff.findViewById(R.id.tv_account).getRootView()).subList(0, 2));

        // Withdrawing clears applyCancel at once, before the follow-up dialog's cancel button
        // closes the logoff screen.
        click(logoff, R.id.tv_cancel_logoff);
        assertFalse(SPUtils.getInstance().getBoolean("applyCancel"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(logoff.isFinishing());
    }

    @Test
    public void aStoredCancellationIsShownAgainWithItsEndSevenDaysLater() throws Exception {
        loggedIn();
        // A stored request makes the cancellation row open the logoff screen directly, with no
        // confirm dialog tapped.
        SPUtils.getInstance().put("applyCancel", true);
        SPUtils.getInstance().put("cancelTime", "2024-02-25 10:00:00");
        Activity a = settings();
        click(a, R.id.ll_zhanghaozhuxiao);
        Activity logoff = next(a);
        List<String> shown = texts(logoff.findViewById(R.id.tv_account).getRootView());
        assertTrue(shown.toString(), shown.contains("注销申请时间：2024-02-25 10:00:00"));
        // The expected end is the stored time plus seven days, rolling into the next month; note
        // this line uses an ASCII colon while the request line uses a full-width one, and the
        // assertions match each exactly.
        assertTrue(shown.toString(), shown.contains("预计注销时间:2024-03-03 10:00:00"));
        assertTrue(shown.toString(), shown.contains("账号注销将于7日以内完成，您需要了解一下信息："));
    }
}
