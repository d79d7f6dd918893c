/*
 * Checks the album contents screen: listing, six sort orders, batch selection, delete, VIP-only
 * move and export to the camera folder. setUp creates an album folder with three files and saves a
 * matching FolderInfoBean, which open passes to the screen as JSON. Asserts read the row names,
 * the title's selection count, toasts, the files left on disk and the album descriptions stored
 * through DbUtils. Login and VIP state live on the static BaseApplication instance, and tearDown
 * resets them so no test inherits another's state.
 */
package com.elnorio.jiamixiangceguanjia.album;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.activity.FolderActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;
import com.elnorio.jiamixiangceguanjia.utils.DbUtils;
import com.elnorio.jiamixiangceguanjia.utils.JsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.elnorio.jiamixiangceguanjia.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumContentsTest {
    private Fx fx;
    private File dir;
    private FolderInfoBean album;
    private FolderActivity act;

    @Before
    public void setUp() throws Exception {
        // The returned object is kept so tearDown can stop it and
        // deleteSelectedRemovesFilesAndRecounts can read its recorded events.
        fx = Fx.listen();
        dir = Fx.dir("a1");
        // The expected orders line up with these numbers: sizes 100 < 200 < 300 for a, C, b, and
        // 3,000,000 > 2,000,000 > 1,000,000 putting a.mp4 first when newest comes first.
        Fx.file(dir, "b.jpg", 300, 2_000_000L);
        Fx.file(dir, "a.mp4", 100, 3_000_000L);
        Fx.file(dir, "C.png", 200, 1_000_000L);
        album = new FolderInfoBean("旅行", "共3个文件", 3, dir.getAbsolutePath(), "");
        // The album must be in the database so delete and move can update its stored file count.
        DbUtils.saveFolder(album);
    }

    @After
    public void tearDown() {
        fx.stop();
        // Static login state outlives a test, so it is reset here.
        BaseApplication.mInstance.mIsLogin = false;
        BaseApplication.mInstance.mAccountInfo.clear();
    }

    private void open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderActivity.class)
                .putExtra("folder_bean", JsonUtil.toJsonString(album)).putExtra("position", 2);
        act = (FolderActivity) launch(intent);
        Fx.settle();
    }

    private RecyclerView rv() {
        return act.findViewById(R.id.rv);
    }

    private View row(int i) {
        return Fx.row(rv(), i);
    }

    /**
     * Reads names from every adapter position through Fx.row rather than only the rows currently
     * attached.
     */
    private List<String> names() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv().getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    private void click(int id) {
        act.findViewById(id).performClick();
        idle();
    }

    /**
     * The first tap on mTvRight enters selection mode; the given rows are then toggled.
     */
    private void select(int... rows) {
        act.mTvRight.performClick();
        for (int r : rows) {
            row(r).performClick();
        }
    }

    private void dialogClick(int id) throws Exception {
        Fx.inDialog(id);
        Fx.settle();
    }

    @Test
    public void listsAlbumNewestFirstInGridWithVideoDuration() throws Exception {
        open();
        assertEquals("旅行", act.mTvTitle.getText().toString());
        // ll_root is the empty view, hidden when the album has files.
        assertEquals(View.GONE, act.findViewById(R.id.ll_root).getVisibility());
        assertEquals(3, rv().getAdapter().getItemCount());
        View video = row(0);
        assertEquals(View.VISIBLE, video.findViewById(R.id.img_play).getVisibility());
        // The video row shows a play icon and a 00:00 duration; image rows keep the icon
        // invisible, still taking layout space.
        assertEquals("00:00", ((TextView) video.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.img_play).getVisibility());
    }

    @Test
    public void emptyAlbumShowsEmptyView() throws Exception {
        for (File f : dir.listFiles()) f.delete();
        open();
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_root).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.ll_top).getVisibility());
    }

    @Test
    public void sixSortsReorderAndSetLabelInListMode() throws Exception {
        open();
        click(R.id.img_menu);
        assertEquals(Arrays.asList("a.mp4", "b.jpg", "C.png"), names());
        String[][] expected = {
                {"按导入时间（从晚到近）", "C.png", "b.jpg", "a.mp4"},
                {"按文件名称（A-Z）", "C.png", "a.mp4", "b.jpg"},
                {"按文件名称（Z-A）", "b.jpg", "a.mp4", "C.png"},
                {"按文件大小（从小到大）", "a.mp4", "C.png", "b.jpg"},
                {"按文件大小（从大到小）", "b.jpg", "C.png", "a.mp4"},
                {"按导入时间（从近到晚）", "a.mp4", "b.jpg", "C.png"}};
        int[] ids = {R.id.tv_time_reverse, R.id.tv_name, R.id.tv_name_reverse, R.id.tv_size, R.id.tv_size_reverse, R.id.tv_time};
        for (int i = 0; i < ids.length; i++) {
            click(R.id.tv_sort);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(ids[i]).performClick();
            Fx.settle();
            assertEquals(expected[i][0], ((TextView) act.findViewById(R.id.tv_sort)).getText().toString());
            assertEquals(Arrays.asList(expected[i][1], expected[i][2], expected[i][3]), names());
        }
        // After the final time sort a.mp4 is first again and its size shows as 100B; spaces are
        // stripped so the assertion doesn't depend on the spacing between number and unit.
        assertEquals("100B", ((TextView) row(0).findViewById(R.id.tv_size)).getText().toString().replace(" ", ""));
    }

    @Test
    public void tapWhileResortingOpensTheItemShown() throws Exception {
        open();
        click(R.id.tv_sort);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_name).performClick();
        // The tap comes while the name sort may still be running; the row shown (still a.mp4 until
        // the refresh) must be the one opened, which is a video.
        Thread.sleep(200);
        row(0).performClick();
        assertEquals("VideoInfo2Activity", nextName(act));
        Fx.settle();
    }

    @Test
    public void batchSelectionCountsInTitleAndCancelRestores() throws Exception {
        open();
        // Selecting rows 0 and 2 shows 2/3; tapping row 0 again deselects it, giving 1/3, and
        // tapping mTvRight leaves selection mode and restores the plain title.
        select(0, 2);
        assertEquals("旅行 (2/3)", act.mTvTitle.getText().toString());
        row(0).performClick();
        assertEquals("旅行 (1/3)", act.mTvTitle.getText().toString());
        act.mTvRight.performClick();
        assertEquals("旅行", act.mTvTitle.getText().toString());
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_import).getVisibility());
    }

    @Test
    public void deleteSelectedRemovesFilesAndRecounts() throws Exception {
        open();
        // Rows 0 and 1 are a.mp4 and b.jpg in newest-first order, so only C.png remains.
        select(0, 1);
        click(R.id.ll_delete);
        dialogClick(R.id.tv_delete);
        assertEquals("删除成功", toast());
        assertArrayEquals(new String[]{"C.png"}, dir.list());
        assertEquals(1, rv().getAdapter().getItemCount());
        // The stored description is recounted from 3 to 1 files and update_db is posted.
        assertEquals("共1个文件", DbUtils.getFolders().get(0).getDes());
        assertTrue(fx.events.contains("update_db"));
    }

    @Test
    public void batchActionsWithNothingSelectedOnlyWarn() throws Exception {
        BaseApplication.mInstance.mIsLogin = true;
        BaseApplication.mInstance.mAccountInfo.mVipType = "VIP";
        open();
        act.mTvRight.performClick();
        // Delete and move with nothing selected only toast; the latest dialog stays the same
        // object, showing no new dialog opened.
        for (int id : new int[]{R.id.ll_delete, R.id.ll_move}) {
            Dialog before = ShadowDialog.getLatestDialog();
            click(id);
            assertEquals("至少选中一项", toast());
            assertSame(before, ShadowDialog.getLatestDialog());
        }
        assertEquals(3, dir.list().length);
    }

    @Test
    public void moveNeedsVipForGuestAndNormal() throws Exception {
        open();
        select(0);
        // A guest, and then a logged-in NORMAL account, are both sent to the VIP screen and no
        // file moves.
        click(R.id.ll_move);
        assertEquals("OpenVipActivity", nextName(act));
        BaseApplication.mInstance.mIsLogin = true;
        BaseApplication.mInstance.mAccountInfo.mVipType = "NORMAL";
        click(R.id.ll_move);
        assertEquals("OpenVipActivity", nextName(act));
        assertEquals(3, dir.list().length);
    }

    @Test
    public void vipMovesSelectedIntoChosenAlbumAndRecountsBoth() throws Exception {
        File other = new File(dir.getParentFile(), "a2");
        other.mkdirs();
        FolderInfoBean target = new FolderInfoBean("工作", "共0个文件", 3, other.getAbsolutePath(), "");
        DbUtils.saveFolder(target);
        BaseApplication.mInstance.mIsLogin = true;
        BaseApplication.mInstance.mAccountInfo.mVipType = "VIP";
        open();
        select(0);
        click(R.id.ll_move);
        // Row 1 of the album picker is the target album, saved after the current one.
        View other2 = Fx.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), 1);
        assertEquals("工作", ((TextView) other2.findViewById(R.id.tv)).getText().toString());
        other2.performClick();
        Fx.settle();
        assertEquals("操作成功", toast());
        assertArrayEquals(new String[]{"a.mp4"}, other.list());
        // Moving a.mp4 leaves 2 files in the source album and 1 in the target, and both stored
        // descriptions are updated.
        assertEquals(Arrays.asList("共2个文件", "共1个文件"), Arrays.asList(DbUtils.getFolders().get(0).getDes(), DbUtils.getFolders().get(1).getDes()));
    }

    @Test
    public void exportSavesToDcimThenOffersToDeleteExported() throws Exception {
        open();
        // Row 1 is b.jpg, 300 bytes, so the exported copy must be 300 bytes too.
        select(1);
        click(R.id.ll_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        // A progress dialog with a count is shown while the copy is still running, before
        // Fx.settle lets it finish.
        assertNotNull("progress shows while the copy runs", ShadowDialog.getLatestDialog().findViewById(R.id.tv_count));
        Fx.settle();
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/b.jpg");
        assertTrue(dcim.exists());
        // Only the exported file is passed to the media scanner.
        assertEquals(Collections.singleton(dcim.getPath()), ShadowMediaScannerConnection.getSavedPaths());
        assertEquals(300, dcim.length());
        Dialog over = ShadowDialog.getLatestDialog();
        assertTrue(texts(over.getWindow().getDecorView()).contains("导出完成"));
        // Deleting from the done dialog removes only the album's original; the exported copy
        // stays.
        dialogClick(R.id.tv_delete);
        assertFalse(new File(dir, "b.jpg").exists());
        assertTrue(dcim.exists());
        assertEquals("删除成功", toast());
    }
}
