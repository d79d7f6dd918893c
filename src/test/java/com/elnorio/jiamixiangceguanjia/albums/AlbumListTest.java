/*
 * Exercises the albums tab of MainActivity: tiles built from the folder table and save directory,
 * creating albums from the add tile, the limit for users without VIP, drag reordering, the
 * intruder entry and taps that start other screens. Each test starts from AppDriver.freshProcess,
 * seeds what it needs, then calls startMain, which grants storage permissions and launches a new
 * MainActivity; calling it again acts as a restart that rereads stored state. Tiles are read as
 * their text lists, so entries appear as strings such as [默认相册, 共0个文件] and the add tile as [].
 */
package com.elnorio.jiamixiangceguanjia.albums;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.AppDriver;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.activity.CameraActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.FolderActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.MainActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.OfflineActivity;
import com.elnorio.jiamixiangceguanjia.utils.JsonUtil;
import com.elnorio.jiamixiangceguanjia.widget.dialog.WarningDialog;
import com.blankj.utilcode.util.TimeUtils;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;
import com.elnorio.jiamixiangceguanjia.utils.DbUtils;
import com.elnorio.jiamixiangceguanjia.utils.FileUtilsNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The albums tab of MainActivity: list, create, reorder, open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class AlbumListTest {
    /**
     * Both are replaced by every startMain, so they refer to the latest MainActivity and its grid.
     */
    private Activity main;
    private RecyclerView rv;

    @Before
    public void fresh() {
        // The first launch in createAlbumFromAddTile expects only the default album, so each test
        // relies on this reset.
        AppDriver.freshProcess();
    }

    @Test
    public void createAlbumFromAddTile() throws Exception {
        startMain();
        // A first launch with an empty table gives three tiles: the intruder entry at 0, the
        // default album the screen creates at 1 with type 1 under morenxiangce, and the text-less
        // add tile last.
        assertEquals(Arrays.asList("[暂无入侵]", "[默认相册, 共0个文件]", "[]"), tiles());
        FolderInfoBean stored = DbUtils.getFolders().get(0);
        assertEquals(1, stored.getType());
        assertEquals(save() + "/morenxiangce", stored.getFolder());

        Dialog edit = openNameDialog();
        ((EditText) edit.findViewById(R.id.et_name)).setText("默认相册");
        edit.findViewById(R.id.tv_save).performClick();
        // A duplicate name is refused with a toast and the dialog stays up for another try.
        assertEquals("名字已存在~", AppDriver.toast());
        assertTrue(edit.isShowing());
        ((EditText) edit.findViewById(R.id.et_name)).setText("旅行");
        edit.findViewById(R.id.tv_save).performClick();
        AppDriver.idle();

        assertTrue(!edit.isShowing());
        // New albums go before the add tile, so with three tiles before, the new one takes
        // position 2 and the count becomes 4; it is stored second with type 3 in a directory named
        // by digits followed by folder, which must exist.
        assertEquals("[旅行, 共0个文件]", tiles().get(2));
        assertEquals(4, tiles().size());
        FolderInfoBean created = DbUtils.getFolders().get(1);
        assertEquals(3, created.getType());
        assertTrue(created.getFolder().matches(save() + "/\\d+folder") && new File(created.getFolder()).isDirectory());
    }

    @Test
    public void freeTierStopsAtTwoAlbumsForGuestAndNormal() throws Exception {
        // Two albums already exist, so adding a third is the case the free tier blocks.
        DbUtils.saveFolder(new FolderInfoBean("默认相册", "", 1, save() + "/morenxiangce", ""));
        DbUtils.saveFolder(new FolderInfoBean("旅行", "", 3, save() + "/1folder", false, ""));
        startMain();
        openNameDialog();
        // A guest without a token is sent to OpenVipActivity instead of the name step; a signed-in
        // NORMAL user below is blocked the same way.
        assertEquals("OpenVipActivity", AppDriver.nextName(main));

        SPUtils.getInstance().put("token", "t");
        SPUtils.getInstance().put("vip_type", "NORMAL");
        startMain();
        openNameDialog();
        assertEquals("OpenVipActivity", AppDriver.nextName(main));

        SPUtils.getInstance().put("vip_type", "VIP");
        startMain();
        Dialog edit = openNameDialog();
        // A VIP user gets no redirect, and saving the name adds the third folder.
        assertEquals(null, AppDriver.nextName(main));
        ((EditText) edit.findViewById(R.id.et_name)).setText("家人");
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals(3, DbUtils.getFolders().size());
    }

    @Test
    public void dragMovesAlbumAndOrderSurvivesRestart() throws Exception {
        // Positions 1 and 2 place 甲 and 乙 after the default album, giving tiles 2 and 3.
        DbUtils.saveFolder(new FolderInfoBean("默认相册", "共0个文件", 1, save() + "/morenxiangce", ""));
        FolderInfoBean a = new FolderInfoBean("甲", "共0个文件", 3, save() + "/1folder", false, "");
        a.setPosition(1);
        DbUtils.saveFolder(a);
        FolderInfoBean b = new FolderInfoBean("乙", "共0个文件", 3, save() + "/2folder", false, "");
        b.setPosition(2);
        DbUtils.saveFolder(b);
        startMain();
        assertEquals("[乙, 共0个文件]", tiles().get(3));
        View from = tile(3);
        View to = tile(2);
        long t = SystemClock.uptimeMillis();
        float x = from.getLeft() + from.getWidth() / 2f, y = from.getTop() + from.getHeight() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the pointer for one second of looper time turns the press into a long press,
        // which the drag needs before any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The target is 30 px left of the centre of tile 2, on the same row as the start.
        float tx = to.getLeft() + to.getWidth() / 2f - 30, ty = y;
        for (int i = 1; i <= 10; i++) {
            // Ten moves 100 ms apart interpolate the path; at i = 10 the pointer reaches exactly
            // tx, ty.
            rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + (tx - x) * i / 10, y + (ty - y) * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, tx, ty, 0));
        AppDriver.idle();
        assertEquals("[乙, 共0个文件]", tiles().get(2));
        // After a relaunch 乙 is still at 2 and 甲 at 3, so the drop was written to the stored
        // positions.
        startMain();
        assertEquals("[乙, 共0个文件]", tiles().get(2));
        assertEquals("[甲, 共0个文件]", tiles().get(3));
    }

    @Test
    public void intruderEntryLabelsNewestCaptureAndWarns() throws Exception {
        File ruqin = new File(save(), "ruqinxiangce");
        ruqin.mkdirs();
        File shot = new File(ruqin, "1.jpg");
        shot.createNewFile();
        // A capture dated yesterday labels the entry with 昨天 and HH:mm while no intrusion count is
        // stored.
        long yesterday = System.currentTimeMillis() - 24 * 3600_000L;
        shot.setLastModified(yesterday);
        startMain();
        assertEquals("[暂无入侵, 最近:昨天" + TimeUtils.millis2String(yesterday, "HH:mm") + "]", tiles().get(0));

        // Three days back switches the label to MM-dd HH:mm, and a stored count of 2 turns the
        // header into the warning and shows a WarningDialog on launch.
        long older = System.currentTimeMillis() - 3 * 24 * 3600_000L;
        shot.setLastModified(older);
        SPUtils.getInstance().put("ruqin_count", 2);
        startMain();
        assertEquals("[注意:有入侵者, 最近:" + TimeUtils.millis2String(older, "MM-dd HH:mm") + "]", tiles().get(0));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning instanceof WarningDialog && warning.isShowing());
        warning.findViewById(R.id.tv_sure).performClick();
        assertEquals("WarningActivity", AppDriver.nextName(main));

        File now = new File(ruqin, "2.jpg");
        now.createNewFile();
        // Before relaunch only the warning prefix is checked; the relaunch with the count back at
        // 0 must show 今天 and the time of the newest capture.
        assertTrue(tiles().get(0).startsWith("[注意:有入侵者, 最近:"));
        SPUtils.getInstance().put("ruqin_count", 0);
        startMain();
        assertEquals("[暂无入侵, 最近:今天" + TimeUtils.millis2String(now.lastModified(), "HH:mm") + "]", tiles().get(0));
    }

    @Test
    public void tapsOpenAlbumsAndHeaderEntries() throws Exception {
        startMain();
        // Tile 1 opens FolderActivity with the album as JSON in folder_bean and its adapter
        // position; the intruder tile opens WarningActivity.
        tile(1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FolderActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("默认相册", JsonUtil.parse(open.getStringExtra("folder_bean"), FolderInfoBean.class).getTitle());
        assertEquals(1, open.getIntExtra("position", -1));
        tile(0).performClick();
        assertEquals("WarningActivity", AppDriver.nextName(main));

        main.findViewById(R.id.tv_title).performLongClick();
        assertEquals("channel:example", AppDriver.toast());
        main.findViewById(R.id.img_vip).performClick();
        assertEquals("OpenVipActivity", AppDriver.nextName(main));
        AppDriver.idle();
        main.findViewById(R.id.ll_change).performClick();
        AppDriver.idle();
        Intent change = shadowOf(main).getNextStartedActivity();
        assertEquals(OfflineActivity.class.getName(), change.getComponent().getClassName());
        assertTrue(change.getBooleanExtra("change_logo", false));
    }

    @Test
    public void addSheetImportsIntoDefaultAlbumAndCameraTargetsIt() throws Exception {
        // The import below expects this file to be the picker's first item and to be copied into
        // morenxiangce.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        Files.write(new File(dcim, "p.jpg").toPath(), new byte[]{1, 2, 3});
        startMain();
        // With only the default album, tile 2 is the add tile; its sheet's camera entry aims
        // CameraActivity at the default album's folder.
        tile(2).findViewById(R.id.img_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_camera).performClick();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(save() + "/morenxiangce", camera.getStringExtra("path"));

        tile(2).findViewById(R.id.img_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_import).performClick();
        Activity picker = AppDriver.next(main);
        RecyclerView grid = picker.findViewById(R.id.easy_photos_rv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(R.id.easy_photos_done).performClick();
        // The dialog that follows the picker is answered with tv_cancel, after which the file is
        // in the default album, 共1个文件 shows on the tile and in the table, and that album opens in
        // FolderActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        AppDriver.idle();

        assertTrue(new File(save(), "morenxiangce/p.jpg").isFile());
        assertEquals("[默认相册, 共1个文件]", tiles().get(1));
        assertEquals("共1个文件", DbUtils.getFolders().get(0).getDes());
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FolderActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(save() + "/morenxiangce", JsonUtil.parse(open.getStringExtra("folder_bean"), FolderInfoBean.class).getFolder());
    }

    private void startMain() throws Exception {
        // Granted before every launch, since each call starts a new MainActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppDriver.idle();
        rv = main.findViewById(R.id.rv);
    }

    private static String save() {
        return FileUtilsNew.getSaveDir(RuntimeEnvironment.getApplication());
    }

    /** Lays the grid out and returns the tile at the adapter position. */
    private View tile(int position) {
        // 20 ms of looper time lets the grid lay out; findViewHolderForAdapterPosition returns
        // null for a position not laid out, so tile() relies on the tall screen set on the class
        // to fit every tile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> tiles() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(AppDriver.texts(tile(i)).toString());
        }
        return out;
    }

    /** Add tile, then "新建相册" of the sheet; returns the sheet's next dialog. */
    private Dialog openNameDialog() {
        // The last adapter position is the add tile, as the tile lists in the tests show.
        tile(rv.getAdapter().getItemCount() - 1).findViewById(R.id.img_add).performClick();
        AppDriver.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_new_folder).performClick();
        AppDriver.idle();
        // In the blocked free-tier cases the callers ignore this value and check the started
        // activity instead.
        return ShadowDialog.getLatestDialog();
    }
}
