/*
 * Robolectric tests of the unlock screen and the main screen. startLocked grants permissions,
 * seeds the first-run and password preferences, and returns the activity the splash opens:
 * CheckPwdActivity when a code is stored, MainActivity when "pwd" is empty. capture builds a
 * PictureResult through reflection and passes it to every listener registered on the screen's
 * CameraView, so the intruder-photo path runs without a camera. back sends a full key press, and
 * the back-to-exit test depends on the time between presses.
 */
package com.elnorio.jiamixiangceguanjia;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.appui.activity.CheckPwdActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.MainActivity;
import com.elnorio.jiamixiangceguanjia.appui.fragment.FolderFragment;
import com.elnorio.jiamixiangceguanjia.appui.fragment.MineFragment;
import com.elnorio.jiamixiangceguanjia.utils.FileUtilsNew;
import com.elnorio.jiamixiangceguanjia.widget.dialog.UpdateDialog;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

import static com.elnorio.jiamixiangceguanjia.StartAndPasswordTest.dots;
import static com.elnorio.jiamixiangceguanjia.StartAndPasswordTest.settle;
import static com.elnorio.jiamixiangceguanjia.StartAndPasswordTest.text;
import static com.elnorio.jiamixiangceguanjia.StartAndPasswordTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 and 4: unlock with the intruder photo, and the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class UnlockAndMainTest {

    /**
     * Every test starts from AppDriver's fresh-process state before writing its own preferences.
     */
    @Before
    public void setUp() throws Exception {
        AppDriver.freshProcess();
    }

    static Activity startLocked(String pwd) throws Exception {
        // Granting camera and storage up front keeps CheckPwdActivity from routing through the
        // permission page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // These three preferences let the splash go straight to the password check or to the main
        // screen.
        SPUtils.getInstance().put("agree_proxy", true);
        SPUtils.getInstance().put("is_first_set_normal_pwd", false);
        SPUtils.getInstance().put("is_first_guide_page", false);
        SPUtils.getInstance().put("pwd", pwd);
        // AppDriver.next takes the activity that the splash started.
        return AppDriver.next(StartApp.start());
    }

    /** Hands a captured JPEG to the listeners the screen put on its CameraView, as a capture would. */
    static void capture(CameraView camera, byte[] jpeg) throws Exception {
        // PictureResult$Stub is a nested class reached by name; its no-argument constructor is not
        // public, hence setAccessible, while its data and isSnapshot fields are public (getField).
        Class<?> stubClass = Class.forName("com.otaliastudios.cameraview.PictureResult$Stub");
        Constructor<?> stubNew = stubClass.getDeclaredConstructor();
        stubNew.setAccessible(true);
        Object stub = stubNew.newInstance();
        stubClass.getField("data").set(stub, jpeg);
        stubClass.getField("isSnapshot").set(stub, true);
        // PictureResult is built from a filled Stub through a constructor that is also not public.
        Constructor<PictureResult> resultNew = PictureResult.class.getDeclaredConstructor(stubClass);
        resultNew.setAccessible(true);
        PictureResult result = resultNew.newInstance(stub);
        // mListeners is CameraView's private listener list; every listener in it receives
        // onPictureTaken in list order, the cast being unchecked.
        Field f = CameraView.class.getDeclaredField("mListeners");
        f.setAccessible(true);
        for (CameraListener listener : (List<CameraListener>) f.get(camera)) {
            listener.onPictureTaken(result);
        }
        // Allows 300 ms for the listeners' work, such as writing the file, before the caller
        // checks it.
        settle(300);
    }

    static void back(Activity activity) {
        // Down then up makes one complete press, since back handling can act on either event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void wrongCodeTakesIntruderPhotoRightCodeOpensMain() throws Exception {
        Activity check = startLocked("2468");
        assertTrue(check instanceof CheckPwdActivity);
        // without the grants the screen asks through this page, which must be declared
        assertNotNull(check.getPackageManager().resolveActivity(new Intent(check, BridgeActivity.class), 0));
        back(check);
        // Back alone does not close the lock screen.
        assertFalse(check.isFinishing());
        File dir = new File(FileUtilsNew.getSaveDir(check), "ruqinxiangce");
        dir.mkdirs(); // made by the albums tab on an earlier visit

        // A wrong code shows the error toast and clears the entered dots back to 0.
        type(check, "2461");
        settle(400);
        assertEquals("密码输入错误", AppDriver.toast());
        assertEquals(0, dots(check));
        // Begins with the JPEG start marker FF D8 and ends with the end marker FF D9, with three
        // filler bytes between.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        capture(check.findViewById(R.id.camera), jpeg);
        File[] photos = dir.listFiles();
        assertEquals(1, photos.length);
        // The photo gets a 14-digit name plus ".jpg", holds the bytes unchanged, and "ruqin_count"
        // goes from 0 to 1.
        assertTrue(photos[0].getName().matches("\\d{14}\\.jpg"));
        assertArrayEquals(jpeg, java.nio.file.Files.readAllBytes(photos[0].toPath()));
        assertEquals(1, SPUtils.getInstance().getInt("ruqin_count"));

        type(check, "2468");
        settle(400);
        assertEquals("解锁成功", AppDriver.toast());
        assertEquals("MainActivity", AppDriver.nextName(check));
        assertTrue(check.isFinishing());
    }

    @Test
    public void guardedAlbumOpensAfterRightCode() throws Exception {
        SPUtils.getInstance().put("pwd", "1357");
        // goto_result turns a correct code into opening FolderActivity with the folder_bean JSON
        // passed through unchanged, instead of MainActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckPwdActivity.class)
                .putExtra("goto_result", true).putExtra("folder_bean", "{\"name\":\"旅行\"}");
        Activity check = AppDriver.launch(intent);
        type(check, "1357");
        settle(400);
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals("FolderActivity", next.getComponent().getClassName().replaceAll(".*\\.", ""));
        assertEquals("{\"name\":\"旅行\"}", next.getStringExtra("folder_bean"));
    }

    @Test
    public void tabsFollowPagerAndBackTwiceLeaves() throws Exception {
        Activity main = startLocked("");
        assertTrue(main instanceof MainActivity);
        ViewPager vp = main.findViewById(R.id.vp);
        RadioButton pic = main.findViewById(R.id.rb_pic);
        RadioButton mine = main.findViewById(R.id.rb_mine);
        // Page 0 is FolderFragment and page 1 MineFragment; checking a radio button moves the
        // pager and moving the pager checks the button.
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(0) instanceof FolderFragment);
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(1) instanceof MineFragment);
        assertTrue(pic.isChecked());
        mine.performClick();
        assertEquals(1, vp.getCurrentItem());
        vp.setCurrentItem(0);
        assertTrue(pic.isChecked());
        assertFalse(mine.isChecked());

        // The first press only shows the toast and arms the exit.
        back(main);
        assertEquals("再按一次，退出程序", AppDriver.toast());
        assertFalse(main.isFinishing());
        settle(2100); // the first press has expired
        back(main);
        // Because the first press had expired, this one only re-arms the exit, and the immediate
        // third press finishes the activity.
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void storedUpdateShowsPrompt() throws Exception {
        SPUtils.getInstance().put("update", true);
        SPUtils.getInstance().put("version", "2.1.0");
        SPUtils.getInstance().put("content", "修复问题");
        SPUtils.getInstance().put("link_url", "http://api.example/app.apk");
        // With "force" true the dialog hides img_cancel, so the prompt cannot be dismissed.
        SPUtils.getInstance().put("force", true);
        Activity main = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
        assertEquals("2.1.0版本升级", text(dialog, R.id.tv_version));
        assertEquals("修复问题", text(dialog, R.id.tv_content));
        assertEquals(View.GONE, dialog.findViewById(R.id.img_cancel).getVisibility());
        // Tapping update starts ACTION_VIEW on "link_url" and leaves the dialog showing.
        dialog.findViewById(R.id.btn_update).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://api.example/app.apk", view.getDataString());
        assertTrue(dialog.isShowing());
    }
}
