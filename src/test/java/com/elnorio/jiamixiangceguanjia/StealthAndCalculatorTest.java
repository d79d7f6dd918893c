/*
 * Robolectric tests, on a 360×780 dp screen, of OfflineActivity's launcher-icon grid, its
 * calculator option and UseCalculatePwdActivity. Results are read back through the enabled state
 * of the icon_1 to icon_15 launcher aliases, the SPUtils preferences "logo", "logo_res",
 * "yinshenmoshi" and "jisuanqi_pwd", toasts, and the next started activity. Each test starts from
 * AppDriver.freshProcess(). vip() writes the login and VIP fields of the shared BaseApplication
 * instance before the paths that would otherwise open OpenVipActivity.
 */
package com.elnorio.jiamixiangceguanjia;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.appui.activity.MainActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.OfflineActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.UseCalculatePwdActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.elnorio.jiamixiangceguanjia.StartAndPasswordTest.click;
import static com.elnorio.jiamixiangceguanjia.StartAndPasswordTest.settle;
import static com.elnorio.jiamixiangceguanjia.StartAndPasswordTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14 and 15: launcher icon, calculator mode and its password, the calculator disguise. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class StealthAndCalculatorTest {
    /**
     * The application context; it builds every Intent here and supplies the package manager whose
     * alias settings enabledIcon reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, because each test writes preferences and application fields and
        // expects to begin from AppDriver's fresh-process state.
        AppDriver.freshProcess();
    }

    /**
     * Writes straight into BaseApplication.mInstance, so it needs the application to be created
     * and mAccountInfo to be non-null; it lasts until the next freshProcess.
     */
    private void vip() {
        BaseApplication.mInstance.mIsLogin = true;
        BaseApplication.mInstance.mAccountInfo.mVipType = "VIP";
    }

    /** The one launcher alias enabled, by number; 0 when none or several are. */
    private int enabledIcon() {
        // found stays 0 until the first enabled alias and then holds its number; a second enabled
        // alias sets it to -1, and later matches leave it at -1.
        int found = 0;
        for (int i = 1; i <= 15; i++) {
            int state = app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, app.getPackageName() + ".icon_" + i));
            // icon_1 also counts when its setting is DEFAULT (never changed at run time), while
            // the others count only when explicitly ENABLED. So a fresh state gives 1, and
            // enabling icon_4 while disabling icon_1 gives 4.
            if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED || (i == 1 && state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT)) {
                found = found == 0 ? i : -1;
            }
        }
        return found;
    }

    /**
     * A null extras becomes an empty Intent, so putExtras adds nothing and callers can pass null.
     */
    private Activity open(Class<?> cls, Intent extras) throws Exception {
        return AppDriver.launch(new Intent(app, cls).putExtras(extras == null ? new Intent() : extras));
    }

    /**
     * Presses the keys in the order given, each through StartAndPasswordTest.click.
     */
    private void keys(Activity a, int... ids) {
        for (int id : ids) {
            click(a.findViewById(id));
        }
    }

    @Test
    public void iconGridGateAndChoice() throws Exception {
        // Built with a controller rather than AppDriver.launch so the test can later drive pause,
        // stop, restart and resume on this same instance.
        ActivityController<OfflineActivity> c = Robolectric.buildActivity(OfflineActivity.class,
                new Intent(app, OfflineActivity.class).putExtra("change_logo", true)).setup();
        Activity offline = c.get();
        RecyclerView rv = offline.findViewById(R.id.rv);
        assertEquals(15, rv.getAdapter().getItemCount());
        // In this first bind the fifteenth cell (index 14) is invisible; the loop after returning
        // checks only indices 0 to 13.
        assertEquals(View.INVISIBLE, rv.getChildAt(14).getVisibility());
        assertTrue(rv.getChildAt(0).findViewById(R.id.img_cb).isSelected());
        assertEquals(View.VISIBLE, rv.getChildAt(3).findViewById(R.id.img_vip).getVisibility());
        rv.getChildAt(3).performClick();
        assertEquals("OpenVipActivity", AppDriver.nextName(offline));
        // A free user's tap on a VIP icon opens the purchase page and leaves icon_1 as the only
        // enabled alias.
        assertEquals(1, enabledIcon());
        c.pause().stop().restart().start().resume(); // back from it: the grid is bound again
        AppDriver.idle();
        for (int i = 0; i < 14; i++) {
            assertEquals(View.VISIBLE, rv.getChildAt(i).getVisibility());
        }

        vip();
        // The mode is turned on first so the test can see that choosing an icon switches it off.
        SPUtils.getInstance().put("yinshenmoshi", true);
        offline = open(OfflineActivity.class, new Intent().putExtra("change_logo", true));
        rv = offline.findViewById(R.id.rv);
        assertEquals(View.INVISIBLE, rv.getChildAt(3).findViewById(R.id.img_vip).getVisibility());
        rv.getChildAt(3).performClick();
        assertEquals("设置成功", AppDriver.toast());
        assertEquals(4, enabledIcon());
        assertEquals("icon_4", SPUtils.getInstance().getString("logo"));
        assertEquals(R.mipmap.ic_logo_4, SPUtils.getInstance().getInt("logo_res"));
        assertFalse(SPUtils.getInstance().getBoolean("yinshenmoshi"));
        assertTrue(offline.isFinishing());
        // StartApp.start resolves the enabled launcher entry; the regex drops everything up to the
        // last dot, so a class name ending ".icon_4" becomes "icon_4".
        assertEquals("icon_4", StartApp.start().getIntent().getComponent().getClassName().replaceAll(".*\\.", ""));
    }

    @Test
    public void freeUserTouchOnCalculatorOptionOpensVip() throws Exception {
        // Without vip() the calculator option leads to OpenVipActivity and changes neither the
        // mode flag nor the icon.
        Activity offline = open(OfflineActivity.class, null);
        AppDriver.touch(offline, "计算器");
        assertEquals("OpenVipActivity", AppDriver.nextName(offline));
        assertFalse(SPUtils.getInstance().getBoolean("yinshenmoshi"));
        assertEquals(1, enabledIcon());
    }

    @Test
    public void calculatorModeSetsPasswordAndSwitchesLauncher() throws Exception {
        vip();
        open(MainActivity.class, null); // the main task, whose mine tab receives set_logo
        Activity offline = open(OfflineActivity.class, null);
        click(offline.findViewById(R.id.ll_jisuanqi));
        assertTrue(SPUtils.getInstance().getBoolean("yinshenmoshi"));
        Intent intent = shadowOf(offline).getNextStartedActivity();
        // With no stored calculator password, turning the mode on first sends the user to a screen
        // flagged with jump_use_pwd to set one.
        assertTrue(intent.getBooleanExtra("jump_use_pwd", false));

        Activity set = AppDriver.launch(intent);
        TextView num = set.findViewById(R.id.et_num);
        // Pressing = on an empty field only shows the toast and stores nothing.
        keys(set, R.id.img_denghao);
        assertEquals("至少输入一位密码", AppDriver.toast());
        keys(set, R.id.img_1, R.id.img_2, R.id.img_chenghao, R.id.img_4, R.id.img_5, R.id.img_delete, R.id.img_9);
        assertEquals("12×9", num.getText() + "");
        keys(set, R.id.img_denghao);
        // The password is saved as the typed text, operator sign included, not as the value of the
        // expression.
        assertEquals("12×9", SPUtils.getInstance().getString("jisuanqi_pwd"));
        // Gives the screen 700 ms before the activity it started is read.
        settle(700);
        Activity forget = AppDriver.next(set);
        click(forget.findViewById(R.id.tv_get_it));
        assertTrue(forget.isFinishing());
        // Only confirming on that next screen switches the launcher to icon_15 and stores
        // ic_logo_15 as "logo_res".
        assertEquals(15, enabledIcon());
        assertEquals(R.mipmap.ic_logo_15, SPUtils.getInstance().getInt("logo_res"));

        offline = open(OfflineActivity.class, null);
        assertEquals("12×9", text(offline, R.id.tv_pwd));
        // Once a password exists and icon_15 is already on, the option opens
        // UseCalculatePwdActivity instead of switching anything.
        click(offline.findViewById(R.id.ll_jisuanqi)); // the icon is the calculator already
        assertEquals("UseCalculatePwdActivity", AppDriver.nextName(offline));

        EventBus.getDefault().post("set_logo_default"); // logout with the mode on
        assertEquals(1, enabledIcon());
        assertEquals("icon_1", SPUtils.getInstance().getString("logo"));
    }

    @Test
    public void leavingWithModeChangedPostsSetLogo() throws Exception {
        vip();
        open(MainActivity.class, null);
        // A stored password and a non-calculator "logo" make the click switch to icon_15 at once,
        // without the password screen.
        SPUtils.getInstance().put("jisuanqi_pwd", "7");
        SPUtils.getInstance().put("logo", "icon_3");
        Activity offline = open(OfflineActivity.class, null);
        click(offline.findViewById(R.id.ll_jisuanqi));
        assertEquals(15, enabledIcon());
        SPUtils.getInstance().put("logo_res", R.mipmap.ic_logo_2); // to see set_logo write it back
        click(offline.findViewById(R.id.img_back));
        assertEquals(R.mipmap.ic_logo_15, SPUtils.getInstance().getInt("logo_res"));
    }

    @Test
    public void calculatorComputesAndOpensVaultOnPassword() throws Exception {
        SPUtils.getInstance().put("jisuanqi_pwd", "12");
        SPUtils.getInstance().put("yinshenmoshi", true);
        Activity calc = open(UseCalculatePwdActivity.class, null);
        TextView num = calc.findViewById(R.id.et_num);
        TextView hint = calc.findViewById(R.id.tv_hint);
        // Multiplication binds tighter than addition: 12+3×4 gives 12+12 = 24, and the hint keeps
        // the expression followed by "=".
        keys(calc, R.id.img_1, R.id.img_2, R.id.img_jiahao, R.id.img_3, R.id.img_chenghao, R.id.img_4, R.id.img_denghao);
        assertEquals("24", num.getText() + "");
        assertEquals("12+3×4=", hint.getText() + "");
        // Division by zero shows "错误" instead of a number.
        keys(calc, R.id.img_qingkong, R.id.img_7, R.id.img_chuhao, R.id.img_0, R.id.img_denghao);
        assertEquals("错误", num.getText() + "");
        keys(calc, R.id.img_qingkong, R.id.img_1, R.id.img_dian, R.id.img_5, R.id.img_jianhao, R.id.img_5, R.id.img_0,
                R.id.img_baifenhao, R.id.img_6, R.id.img_shanchu, R.id.img_denghao);
        assertEquals("1", num.getText() + "");
        keys(calc, R.id.img_chuhao, R.id.img_denghao); // "1÷" is no expression: kept as typed
        assertEquals("1÷", num.getText() + "");
        // null means no activity was started, because neither "1" nor "1÷" equals the stored "12".
        assertEquals(null, AppDriver.nextName(calc));

        // Typing exactly the stored password and = opens the main screen with is_open_yinshenmoshi
        // false and finishes the calculator.
        keys(calc, R.id.img_qingkong, R.id.img_1, R.id.img_2, R.id.img_denghao);
        Intent main = shadowOf(calc).getNextStartedActivity();
        assertFalse(main.getBooleanExtra("is_open_yinshenmoshi", true));
        assertTrue(calc.isFinishing());
        Activity vault = AppDriver.launch(main);
        // The vault screen stays open and starts nothing, so launching it with that extra does not
        // send the user back.
        assertFalse(vault.isFinishing());
        assertEquals(null, AppDriver.nextName(vault));
    }
}
