/*
 * Robolectric tests for the start flow and the first password, built on static helpers that
 * DeblockTest and IntruderTest also import. The helpers move real and looper time forward
 * together, tap views and drain the main looper, and turn a digit string into taps on keypad grid
 * positions. The tests follow the agreement dialog and its links, declining and starting again,
 * and the order of start routing as preferences change one at a time. The last test walks the
 * first password through the notice screen and the three guide steps to the main screen.
 */
package com.elnorio.jiamixiangceguanjia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.appui.activity.CheckPwdActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.MainActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.WarningActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: agreement and routing at start, the first password, its notice and the guide. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen, so the whole keypad is laid out
public class StartAndPasswordTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.freshProcess();
    }

    /** Waits for the screen's delayed messages (300 ms handlers, 500 ms start threads). */
    static void settle(long ms) throws Exception {
        // The real sleep gives the screen's worker threads time to run; idleFor then moves the
        // paused main looper on by the same span, so delayed posts fire.
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps a view; ButterKnife lets the next tap through once the looper ran. */
    static void click(View view) {
        view.performClick();
        AppDriver.idle();
    }

    /** Taps the keypad cell at the given grid position. */
    static void key(Activity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Idling first lets the keypad finish layout; a position that is not laid out would give a
        // null holder and fail on itemView.
        AppDriver.idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Types a code on the 1-9, blank, 0, delete grid. */
    static void type(Activity activity, String code) {
        for (char c : code.toCharArray()) {
            // Grid positions 0-8 hold 1-9, 9 is blank, 10 is 0 and 11 is delete, so '1' maps to 0,
            // '9' to 8 and '0' to 10.
            key(activity, c == '0' ? 10 : c - '1');
        }
    }

    static String text(Object root, int id) {
        // Any root that is not an Activity is cast to Dialog, so any other type throws
        // ClassCastException.
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((Dialog) root).findViewById(id);
        return ((TextView) v).getText() + "";
    }

    static int dots(Activity activity) {
        LinearLayout ll = activity.findViewById(R.id.ll_domain);
        int n = 0;
        for (int i = 0; i < ll.getChildCount(); i++) {
            // Selected children are the filled indicators, so after two digits this returns 2.
            n += ll.getChildAt(i).isSelected() ? 1 : 0;
        }
        return n;
    }

    private static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            // The \A delimiter makes next() return the whole stream as one token; an empty asset
            // would throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void agreementLinksOpenPagesAndAgreeRoutesOn() throws Exception {
        Activity splash = StartApp.start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[] pages = {"network.html", "privacy.html"};
        String[] names = {"《用户协议》", "《隐私政策》"};
        for (int i = 0; i < 2; i++) {
            // links[i] lines up with names[i] and pages[i], and the page it opens must carry i as
            // its type extra.
            assertEquals(names[i], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // Calling onClick directly opens the page without a touch event.
            links[i].onClick(content);
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(i, intent.getIntExtra("type", -1));
            Activity proxy = AppDriver.launch(intent);
            WebView web = proxy.findViewById(R.id.web_view);
            assertEquals("file:///android_asset/" + pages[i], shadowOf(web).getLastLoadedUrl());
            assertTrue(asset(pages[i]).contains("function setAppName(name)"));
            // Reporting the page as finished makes the screen inject the app name through a
            // javascript: URL, which then becomes the last loaded URL.
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            assertEquals("javascript:setAppName('" + proxy.getString(R.string.app_name) + "')", shadowOf(web).getLastLoadedUrl());
        }
        // Agreeing stores agree_proxy, closes the dialog and, with no password stored, routes to
        // SetPwdActivity while the splash finishes.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("agree_proxy"));
        assertFalse(dialog.isShowing());
        assertEquals("SetPwdActivity", AppDriver.nextName(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declineClosesTheAppAndSecondStartSkipsDialog() throws Exception {
        Activity splash = StartApp.start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Declining finishes the splash, starts nothing and leaves agree_proxy false.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(AppDriver.nextName(splash));
        assertFalse(SPUtils.getInstance().getBoolean("agree_proxy"));

        SPUtils.getInstance().put("agree_proxy", true);
        // Clearing ShadowDialog's record lets the null check see only what this second start
        // shows.
        ShadowDialog.reset();
        splash = StartApp.start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("SetPwdActivity", AppDriver.nextName(splash));
    }

    @Test
    public void routingOrderAfterAgreement() throws Exception {
        SPUtils.getInstance().put("agree_proxy", true);
        SPUtils.getInstance().put("pwd", "1234");
        SPUtils.getInstance().put("yinshenmoshi", true);
        // Each start reads the preferences at that moment. With the first-password flag unset,
        // setup comes first even though a password is stored; with the guide flag unset, the guide
        // comes next. Stealth on then leads to the calculator screen, stealth off with a password
        // to the check screen, and an empty password to the main screen.
        assertEquals("SetPwdActivity", AppDriver.nextName(StartApp.start()));
        SPUtils.getInstance().put("is_first_set_normal_pwd", false);
        assertEquals("GuideActivity", AppDriver.nextName(StartApp.start()));
        SPUtils.getInstance().put("is_first_guide_page", false);
        assertEquals("UseCalculatePwdActivity", AppDriver.nextName(StartApp.start()));
        SPUtils.getInstance().put("yinshenmoshi", false);
        assertEquals("CheckPwdActivity", AppDriver.nextName(StartApp.start()));
        SPUtils.getInstance().put("pwd", "");
        Activity main = AppDriver.next(StartApp.start());
        assertTrue(main instanceof MainActivity);
        Activity splash = StartApp.start(); // the main screen runs: the splash closes onto it
        assertTrue(splash.isFinishing());
        assertNull(AppDriver.nextName(splash));
        assertFalse(main.isFinishing());
    }

    @Test
    public void firstPasswordThenNoticeGuideAndMain() throws Exception {
        SPUtils.getInstance().put("agree_proxy", true);
        Activity set = AppDriver.next(StartApp.start());
        TextView status = set.findViewById(R.id.tv_status);
        assertEquals("请输入新密码", status.getText() + "");
        // After "12", the blank key adds nothing (two dots) and delete removes one, leaving "1";
        // typing "580" then completes 1580.
        type(set, "12");
        key(set, 9); // blank key
        assertEquals(2, dots(set));
        key(set, 11); // delete
        assertEquals(1, dots(set));
        type(set, "580");
        settle(400);
        assertEquals("请再一次输入密码", status.getText() + "");
        assertEquals(0, dots(set));
        // A mismatched repeat raises a toast, clears the dots and stores no password.
        type(set, "1581");
        settle(400);
        assertEquals("2次密码输入不一致", AppDriver.toast());
        assertEquals(0, dots(set));
        assertEquals("", SPUtils.getInstance().getString("pwd"));
        type(set, "1580");
        settle(400);
        assertEquals("1580", SPUtils.getInstance().getString("pwd"));
        assertEquals("设置成功", AppDriver.toast());
        // The extra 700 ms covers the delay after success before the notice screen is requested.
        settle(700);
        Intent intent = shadowOf(set).getNextStartedActivity();
        assertEquals("ForgetNormalPwdActivity", intent.getComponent().getClassName().replaceAll(".*\\.", ""));
        assertTrue(set.isFinishing());

        Activity notice = AppDriver.launch(intent);
        // touch sends a real down and up through the window, so the button must be laid out on
        // screen inside the phone-sized qualifier.
        AppDriver.touch(notice, "确定");
        Activity guide = AppDriver.next(notice);
        View[] hints = {guide.findViewById(R.id.ll_hint_1), guide.findViewById(R.id.ll_hint_2), guide.findViewById(R.id.ll_hint_3)};
        // At each step exactly one of the three hints is visible; the first two steps advance with
        // the next button and the third confirms.
        for (int step = 0; step < 3; step++) {
            for (int i = 0; i < 3; i++) {
                assertEquals(i == step, hints[i].getVisibility() == View.VISIBLE);
            }
            AppDriver.touch(guide, step < 2 ? "下一步" : "确定");
        }
        assertEquals("MainActivity", AppDriver.nextName(guide));
        // Reading with a default of true means the assertion passes only if false was actually
        // stored.
        assertFalse(SPUtils.getInstance().getBoolean("is_first_guide_page", true));
    }
}
