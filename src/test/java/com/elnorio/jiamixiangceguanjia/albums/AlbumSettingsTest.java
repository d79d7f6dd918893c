/*
 * Covers FolderSettingActivity as reached from an album tile's more button: renaming with its
 * empty and duplicate checks, picking a cover through the photo picker, the VIP gate on the
 * password and hide switches, and deleting an album. openSettings seeds the default album and 旅行
 * only into an empty table, launches MainActivity, taps more on the chosen tile and builds the
 * settings screen from the recorded intent. The main grid stays live behind that screen, so its
 * tiles are checked after each save or delete.
 */
package com.elnorio.jiamixiangceguanjia.albums;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.AppDriver;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.activity.FolderSettingActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.MainActivity;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;
import com.elnorio.jiamixiangceguanjia.utils.DbUtils;
import com.elnorio.jiamixiangceguanjia.utils.FileUtilsNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** FolderSettingActivity opened from an album's "more" on the albums tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AlbumSettingsTest {
    private Activity main;
    private RecyclerView rv;
    /**
     * Set by every openSettings; the cover test pauses and resumes it around the picker.
     */
    private ActivityController<FolderSettingActivity> screen;

    @Before
    public void fresh() {
        AppDriver.freshProcess();
    }

    @Test
    public void renameAndPickCoverThenSave() throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        File pic = new File(dcim, "c.jpg");
        Files.write(pic.toPath(), new byte[]{1});
        // Position 2 is 旅行, after the intruder entry and the default album.
        Activity settings = openSettings(2);
        EditText name = settings.findViewById(R.id.et_name);
        assertEquals("旅行", name.getText().toString());
        name.setText("");
        click(settings.findViewById(R.id.tv_save));
        assertEquals("不允许为空~", AppDriver.toast());
        name.setText("默认相册");
        click(settings.findViewById(R.id.tv_save));
        assertEquals("名字已存在~", AppDriver.toast());

        name.setText("海边");
        click(settings.findViewById(R.id.ll_thumb));
        // The settings screen is paused while the picker runs, as when an activity goes to the
        // background, and resumed only after the result is delivered.
        screen.pause();
        Intent pick = shadowOf(settings).getNextStartedActivity();
        Activity picker = AppDriver.launch(pick);
        idle();
        ((RecyclerView) picker.findViewById(R.id.easy_photos_rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        click(picker.findViewById(R.id.easy_photos_done));
        assertEquals(30000, shadowOf(picker).getResultCode());
        // receiveResult matches the result to the request that started pick, carrying the picker's
        // code 30000 and its data.
        shadowOf(settings).receiveResult(pick, 30000, shadowOf(picker).getResultIntent());
        screen.resume();
        // Saved by the button's visible text; success shows a toast and finishes the screen.
        AppDriver.touch(settings, "保存");
        assertEquals("保存成功", AppDriver.toast());
        assertTrue(settings.isFinishing());

        // The change lands in the second stored folder, with the new title and the picked file as
        // thumb, while main's tile 2 shows the new name.
        FolderInfoBean stored = DbUtils.getFolders().get(1);
        assertEquals("海边", stored.getTitle());
        assertEquals(pic.getAbsolutePath(), stored.getThumb());
        assertEquals("[海边, 共0个文件]", AppDriver.texts(tile(2)).toString());
    }

    @Test
    public void passwordAndHideSwitchesAreVipGated() throws Exception {
        Activity settings = openSettings(2);
        // Without VIP, v_pwd takes the tap and sends the user to OpenVipActivity.
        click(settings.findViewById(R.id.v_pwd));
        assertEquals("OpenVipActivity", AppDriver.nextName(settings));
        Activity moren = openSettings(1);
        // On the default album the same tap gives a toast and starts nothing.
        click(moren.findViewById(R.id.v_pwd));
        assertEquals("默认相册不能设置密码，你可以创建新相册", AppDriver.toast());
        assertEquals(null, AppDriver.nextName(moren));

        SPUtils.getInstance().put("token", "t");
        SPUtils.getInstance().put("vip_type", "VIP");
        settings = openSettings(2);
        // For VIP users v_pwd is not shown and both switches are tapped before saving.
        assertFalse(settings.findViewById(R.id.v_pwd).isShown());
        click(settings.findViewById(R.id.st_pwd));
        click(settings.findViewById(R.id.st_yincang));
        click(settings.findViewById(R.id.tv_save));
        assertTrue(DbUtils.getFolders().get(1).isUsePwd());
        // With the password set the tile shows only its title, and opening it must lead to
        // CheckPwdActivity; the start is polled with real 20 ms sleeps, up to 100 times.
        assertEquals("[旅行]", AppDriver.texts(tile(2)).toString());
        tile(2).performClick();
        for (int i = 0; i < 100 && shadowOf(main).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
        }
        assertEquals("CheckPwdActivity", AppDriver.nextName(main));
    }

    @Test
    public void deleteMovesFilesToDefaultAlbum() throws Exception {
        // 1folder is the path openSettings seeds for 旅行, so these two files belong to that album.
        File folder = new File(FileUtilsNew.getSaveDir(RuntimeEnvironment.getApplication()), "1folder");
        folder.mkdirs();
        Files.write(new File(folder, "a.jpg").toPath(), new byte[]{1});
        Files.write(new File(folder, "b.mp4").toPath(), new byte[]{2});
        Activity settings = openSettings(2);
        click(settings.findViewById(R.id.tv_right));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // The table is polled with real 20 ms sleeps, up to 100 times, until only the default
        // album is left.
        for (int i = 0; i < 100 && DbUtils.getFolders().size() > 1; i++) {
            Thread.sleep(20);
        }
        idle();
        File moren = new File(folder.getParent(), "morenxiangce");
        // Both files must now sit in morenxiangce, and the grid drops to three tiles with the
        // default album counting 2 files.
        assertTrue(new File(moren, "a.jpg").isFile() && new File(moren, "b.mp4").isFile());
        assertEquals(1, DbUtils.getFolders().size());
        assertEquals("删除成功", AppDriver.toast());
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("[默认相册, 共2个文件]", AppDriver.texts(tile(1)).toString());
    }

    @Test
    public void deletingCoveredAlbumLeavesNoPictureOnTheNextTile() throws Exception {
        String save = FileUtilsNew.getSaveDir(RuntimeEnvironment.getApplication());
        File pic = new File(save, "c.jpg");
        Files.write(pic.toPath(), new byte[]{1});
        // Seeded here, so openSettings skips its own seeding; 甲 at position 1 has c.jpg as cover
        // and 乙 at 2 has none.
        DbUtils.saveFolder(new FolderInfoBean("默认相册", "共0个文件", 1, save + "/morenxiangce", ""));
        for (int i = 1; i <= 2; i++) {
            FolderInfoBean album = new FolderInfoBean(i == 1 ? "甲" : "乙", "", 3, save + "/" + i + "folder", false, i == 1 ? pic.getPath() : "");
            album.setPosition(i);
            DbUtils.saveFolder(album);
        }
        Activity settings = openSettings(2);
        // Tile 2 is 甲 and shows its cover before the delete.
        assertNotNull(((ImageView) tile(2).findViewById(R.id.img_thumb)).getDrawable());
        click(settings.findViewById(R.id.tv_right));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // Polls until 乙 moves up to tile 2; its image must then hold no drawable, so 甲's cover
        // does not stay on that slot.
        for (int i = 0; i < 100 && !"[乙]".equals(AppDriver.texts(tile(2)).toString()); i++) {
            Thread.sleep(20);
        }
        assertEquals("[乙]", AppDriver.texts(tile(2)).toString());
        assertNull(((ImageView) tile(2).findViewById(R.id.img_thumb)).getDrawable());
    }

    /** Main with the default album and "旅行", then "more" of the tile at position. */
    private Activity openSettings(int position) throws Exception {
        // Seeding only into an empty table lets a test supply its own albums first.
        if (DbUtils.getFolders().isEmpty()) {
            DbUtils.saveFolder(new FolderInfoBean("默认相册", "共0个文件", 1, FileUtilsNew.getSaveDir(RuntimeEnvironment.getApplication()) + "/morenxiangce", ""));
            FolderInfoBean album = new FolderInfoBean("旅行", "共0个文件", 3, FileUtilsNew.getSaveDir(RuntimeEnvironment.getApplication()) + "/1folder", false, "");
            album.setPosition(1);
            DbUtils.saveFolder(album);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        rv = main.findViewById(R.id.rv);
        tile(position).findViewById(R.id.img_more).performClick();
        // Robolectric records the intent main started instead of opening it, so the settings
        // screen is built and set up from that intent.
        screen = Robolectric.buildActivity(FolderSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return screen.get();
    }

    private android.view.View tile(int position) {
        // 20 ms of main-looper time lets pending posts and layout run before the holder is read.
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(android.view.View view) {
        // Idling before and after lets the view settle and lets work posted by the click run.
        idle();
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
