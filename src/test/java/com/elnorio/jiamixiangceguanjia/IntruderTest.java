/*
 * Robolectric tests for the intruder-alert screen. Each test writes one-byte files into the
 * intruder-photo folder under the app's save directory, seeds preferences and sometimes the
 * application's login state, launches WarningActivity and taps rows, dialogs and switches. The
 * checks cover the alert count in the title and its reset, newest-first order, and the preview
 * dialog with its VIP redirect. They also cover the once-a-day free view offered after an EventBus
 * "goto_vip" post, deleting one photo or all of them, the hint toggle and the switch on the empty
 * screen.
 */
package com.elnorio.jiamixiangceguanjia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.appui.activity.WarningActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;
import com.elnorio.jiamixiangceguanjia.utils.FileUtilsNew;
import com.elnorio.jiamixiangceguanjia.widget.dialog.PicBlurDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.elnorio.jiamixiangceguanjia.StartAndPasswordTest.click;
import static com.elnorio.jiamixiangceguanjia.StartAndPasswordTest.settle;
import static com.elnorio.jiamixiangceguanjia.StartAndPasswordTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Intruder alerts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class IntruderTest {
    /**
     * The folder the screen lists rows from; setUp sets it and photos() writes into it.
     */
    private File mDir;

    @Before
    public void setUp() throws Exception {
        AppDriver.freshProcess();
        mDir = new File(FileUtilsNew.getSaveDir(RuntimeEnvironment.getApplication()), "ruqinxiangce");
    }

    /** Intruder photos taken a minute apart, the last one newest. */
    private void photos(String... names) throws Exception {
        mDir.mkdirs();
        // Stamps start an hour back so they all stay in the past: three names get now minus 59, 58
        // and 57 minutes, so the last name is the newest.
        long t = System.currentTimeMillis() - 3600_000;
        for (String name : names) {
            File f = new File(mDir, name);
            // One byte is enough, since only the names and modification times matter to the
            // screen's list.
            java.nio.file.Files.write(f.toPath(), new byte[]{1});
            f.setLastModified(t += 60_000);
        }
    }

    private Activity open() throws Exception {
        Activity warning = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), WarningActivity.class));
        // Waits for the screen's delayed loading, so the rows exist before they are read.
        settle(300);
        return warning;
    }

    private static List<String> rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv);
        List<String> names = new ArrayList<>();
        // Only the attached children are visited, so the result is the on-screen rows in display
        // order; a child without tv_name is skipped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText() + "");
            }
        }
        return names;
    }

    private static String title(Activity a) {
        return text(a, R.id.tv_count);
    }

    private static String today(String key) {
        // Daily keys are the local date in yyyy-MM-dd followed by the suffix, so
        // today("free_count") names today's entry only.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + key;
    }

    @Test
    public void newestFirstBlurredOfferAndFreeView() throws Exception {
        photos("a.jpg", "b.jpg", "c.jpg");
        // With two alerts pending, the title shows 2 and opening the screen resets the stored
        // count to 0.
        SPUtils.getInstance().put("ruqin_count", 2);
        Activity warning = open();
        assertEquals("入侵者警报（2次）", title(warning));
        assertEquals(0, SPUtils.getInstance().getInt("ruqin_count"));
        // c.jpg was stamped last, so it heads the list.
        assertEquals(List.of("c.jpg", "b.jpg", "a.jpg"), rows(warning));

        RecyclerView rv = warning.findViewById(R.id.rv);
        // Row 1 is b.jpg; without VIP, tapping it opens PicBlurDialog with the paid-view button
        // text.
        rv.getChildAt(1).performClick();
        Dialog blur = ShadowDialog.getLatestDialog();
        assertTrue(blur instanceof PicBlurDialog && blur.isShowing());
        assertEquals("b.jpg", text(blur, R.id.tv_name));
        TextView button = blur.findViewById(R.id.tv_btn);
        assertEquals("查看真面目", button.getText() + "");
        // With neither VIP nor a free view, the look row asks for OpenVipActivity with show_dialog
        // set and closes the preview.
        blur.findViewById(R.id.ll_look).performClick();
        Intent vip = shadowOf(warning).getNextStartedActivity();
        assertEquals("OpenVipActivity", vip.getComponent().getClassName().replaceAll(".*\\.", ""));
        assertTrue(vip.getBooleanExtra("show_dialog", false));
        assertFalse(blur.isShowing());

        // back from OpenVipActivity without buying: the daily offer
        EventBus.getDefault().post("goto_vip");
        // The offer dialog comes after a delay, so the looper is advanced before the latest dialog
        // is read.
        settle(400);
        Dialog chance = ShadowDialog.getLatestDialog();
        assertNotSame(blur, chance);
        // Accepting the offer shows a toast and stores today's free_count flag.
        chance.findViewById(R.id.tv_sure).performClick();
        assertEquals("领取成功，快去查看吧", AppDriver.toast());
        assertTrue(SPUtils.getInstance().getBoolean(today("free_count")));

        // The same preview instance is reused. With the free view available, the look row spends
        // it: used_free_count is set, free_count is cleared, the button changes to the confirm
        // text, the dialog stays open and no screen is started.
        rv.getChildAt(1).performClick();
        blur.findViewById(R.id.ll_look).performClick();
        assertEquals("确定", button.getText() + "");
        assertTrue(blur.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean(today("used_free_count")));
        assertFalse(SPUtils.getInstance().getBoolean(today("free_count")));
        assertEquals(null, shadowOf(warning).getNextStartedActivity());

        EventBus.getDefault().post("goto_vip"); // the day's view is used: no second offer
        settle(400);
        // assertSame shows that no new dialog was created, because the day's view is already used.
        assertSame(blur, ShadowDialog.getLatestDialog());
    }

    @Test
    public void vipSeesPlainPhotosAndNoOffer() throws Exception {
        // Login and VIP type are written straight onto the application singleton before the screen
        // opens.
        BaseApplication.mInstance.mIsLogin = true;
        BaseApplication.mInstance.mAccountInfo.mVipType = "VIP";
        photos("a.jpg", "b.jpg");
        Activity warning = open();
        Dialog blur = null;
        for (String name : new String[]{"b.jpg", "a.jpg"}) { // one dialog, reused for each row
            RecyclerView rv = warning.findViewById(R.id.rv);
            // Rows are found by name instead of a fixed index, so the check does not depend on
            // their order.
            rv.getChildAt(rows(warning).indexOf(name)).performClick();
            blur = ShadowDialog.getLatestDialog();
            assertEquals("确定", text(blur, R.id.tv_btn));
            assertEquals(View.GONE, blur.findViewById(R.id.img_zuanshi).getVisibility());
            // Glide stores its request as a view tag, and the request's model field shows which
            // file was loaded for this row.
            Object request = blur.findViewById(R.id.img).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            assertEquals(new File(mDir, name), ReflectionHelpers.getField(request, "model"));
            blur.findViewById(R.id.ll_look).performClick();
            // For a VIP the look row only closes the preview and starts nothing.
            assertFalse(blur.isShowing());
        }
        EventBus.getDefault().post("goto_vip");
        settle(400);
        // No offer appears for a VIP: the latest dialog is still the last preview.
        assertSame(blur, ShadowDialog.getLatestDialog());
    }

    @Test
    public void deleteOneThenAllAndHintToggle() throws Exception {
        photos("a.jpg", "b.jpg", "c.jpg");
        SPUtils.getInstance().put("ruqin_count", 2);
        Activity warning = open();
        RecyclerView rv = warning.findViewById(R.id.rv);
        // Row 0 is the newest, c.jpg; deleting it removes the file and lowers the title count from
        // 2 to 1.
        rv.getChildAt(0).findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        settle(100);
        assertFalse(new File(mDir, "c.jpg").exists());
        assertEquals("入侵者警报（1次）", title(warning));
        assertEquals(List.of("b.jpg", "a.jpg"), rows(warning));
        rv.getChildAt(1).findViewById(R.id.img_delete).performClick(); // an old one: count stays
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        assertEquals("入侵者警报（1次）", title(warning));
        // The toast is read after the second deletion, so the last delete reports success even
        // though the count stays the same.
        assertEquals("删除成功", AppDriver.toast());

        // Delete-all empties the folder, sets the title count to 0 and hides its own button as
        // INVISIBLE.
        click(warning.findViewById(R.id.tv_delete_all));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        settle(100);
        assertEquals(0, mDir.listFiles().length);
        assertEquals("入侵者警报（0次）", title(warning));
        assertEquals(View.INVISIBLE, warning.findViewById(R.id.tv_delete_all).getVisibility());

        // The toggle hides the hint panel as GONE and swaps the label; a newly opened screen shows
        // the collapsed label, so the choice outlives the activity.
        TextView right = warning.findViewById(R.id.tv_right);
        assertEquals("收起提示", right.getText() + "");
        right.performClick();
        assertEquals(View.GONE, warning.findViewById(R.id.ll_hint).getVisibility());
        assertEquals("查看提示", right.getText() + "");
        assertEquals("查看提示", text(open(), R.id.tv_right));
    }

    @Test
    public void emptyViewStealthSwitch() throws Exception {
        // As a guest with no photos, tapping v_st asks for OpenVipActivity.
        Activity guest = open();
        click(guest.findViewById(R.id.v_st));
        assertEquals("OpenVipActivity", AppDriver.nextName(guest));

        BaseApplication.mInstance.mIsLogin = true;
        BaseApplication.mInstance.mAccountInfo.mVipType = "VIP";
        Activity warning = open();
        assertEquals(View.GONE, warning.findViewById(R.id.v_st).getVisibility());
        View st = warning.findViewById(R.id.st);
        // For a VIP, v_st is GONE. The first tap on st stores yinshenmoshi as true and, with no
        // jisuanqi_pwd stored, asks for SetCalculatePwdActivity with jump_use_pwd; the second tap
        // stores false again.
        st.performClick();
        assertTrue(SPUtils.getInstance().getBoolean("yinshenmoshi"));
        Intent set = shadowOf(warning).getNextStartedActivity();
        assertEquals("SetCalculatePwdActivity", set.getComponent().getClassName().replaceAll(".*\\.", ""));
        assertTrue(set.getBooleanExtra("jump_use_pwd", false));
        st.performClick();
        assertFalse(SPUtils.getInstance().getBoolean("yinshenmoshi"));

        // Once jisuanqi_pwd is stored, switching on finishes the screen and asks for
        // UseCalculatePwdActivity instead.
        SPUtils.getInstance().put("jisuanqi_pwd", "12");
        st.performClick();
        assertTrue(warning.isFinishing());
        assertEquals("UseCalculatePwdActivity", AppDriver.nextName(warning));
    }
}
