/*
 * Checks the single-picture screen: its title, the detail dialog, renaming, moving, deleting,
 * setting a cover and editing. setUp writes sea.jpg (2048 bytes) into a1 and saves album 旅行 in
 * DbUtils. open() launches PicInfoActivity with the picture and the album as JSON extras plus
 * position 2, and more() taps the screen's public mImgMore, records the sheet's texts, then taps
 * one entry and idles.
 */
package com.elnorio.jiamixiangceguanjia.album;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.activity.PicInfoActivity;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;
import com.elnorio.jiamixiangceguanjia.model.entity.PicInfoBean;
import com.elnorio.jiamixiangceguanjia.model.event.UpdateThumbEvent;
import com.elnorio.jiamixiangceguanjia.utils.DbUtils;
import com.elnorio.jiamixiangceguanjia.utils.JsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static com.elnorio.jiamixiangceguanjia.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PicDetailTest {
    private Fx fx;
    private File dir;
    private File pic;
    private FolderInfoBean album;
    private PicInfoActivity act;

    @Before
    public void setUp() throws Exception {
        fx = Fx.listen();
        dir = Fx.dir("a1");
        // 2048 bytes is 2048 / 1024 = 2 KB, which the detail check expects as a size starting with
        // 2 and ending in KB.
        pic = Fx.file(dir, "sea.jpg", 2048, 1_600_000_000_000L);
        album = new FolderInfoBean("旅行", "共1个文件", 3, dir.getAbsolutePath(), "");
        DbUtils.saveFolder(album);
    }

    @After
    public void tearDown() {
        fx.stop();
    }

    /** Opens the picture the way FolderActivity does on a tap in its list. */
    private void open() throws Exception {
        // Reassigns act on every call, so a test can change pic or album and open again.
        act = (PicInfoActivity) launch(new Intent(RuntimeEnvironment.getApplication(), PicInfoActivity.class)
                .putExtra("pic_bean", JsonUtil.toJsonString(new PicInfoBean(false, pic, album)))
                .putExtra("folder_bean", JsonUtil.toJsonString(album)).putExtra("position", 2));
    }

    private List<String> more(int item) {
        act.mImgMore.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's texts are taken before the tap, so callers can check which entries it
        // offered.
        List<String> shown = texts(sheet.getWindow().getDecorView());
        sheet.findViewById(item).performClick();
        idle();
        return shown;
    }

    @Test
    public void showsPictureAndItsInfo() throws Exception {
        open();
        assertEquals("图片名称sea.jpg", act.mTvTitle.getText().toString());
        assertTrue(more(R.id.tv_detail).containsAll(Arrays.asList("图片sea.jpg", "设为封面")));
        List<String> info = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(info.toString(), info.containsAll(Arrays.asList("sea", ".jpg", "旅行")));
        assertTrue(info.toString(), info.stream().anyMatch(t -> t.startsWith("2") && t.contains("KB")));
        // Rewrites sea.jpg with 1536 bytes; 1536 / 1024 = 1.5, shown with two decimals as 1.50KB
        // after reopening.
        Fx.file(dir, "sea.jpg", 1536, 0);
        open();
        more(R.id.tv_detail);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1.50KB"));
    }

    @Test
    public void renameAfterMoveRenamesInTheNewAlbum() throws Exception {
        File other = Fx.dir("a2");
        DbUtils.saveFolder(new FolderInfoBean("工作", "共0个文件", 3, other.getAbsolutePath(), ""));
        open();
        more(R.id.tv_move);
        // Row 1 of the move list is expected to be the new album, as the later rename must land in
        // other.
        Fx.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), 1).performClick();
        more(R.id.tv_rename);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).setText("beach");
        Fx.inDialog(R.id.tv_save);
        assertArrayEquals(new String[]{"beach.jpg"}, other.list());
    }

    @Test
    public void renameKeepsExtensionAndFolder() throws Exception {
        open();
        more(R.id.tv_rename);
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.et_name);
        // The rename field starts with the name without its extension; saving beach must keep .jpg
        // and the folder, delete the old file and update the title.
        assertEquals("sea", name.getText().toString());
        name.setText("beach");
        Fx.inDialog(R.id.tv_save);
        assertTrue(new File(dir, "beach.jpg").exists());
        assertFalse(pic.exists());
        assertEquals("图片名称beach.jpg", act.mTvTitle.getText().toString());
        assertTrue(fx.events.contains("done"));
        more(R.id.tv_detail);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("beach"));
    }

    @Test
    public void deleteRemovesFileAndCloses() throws Exception {
        open();
        act.findViewById(R.id.ll_delete).performClick();
        Fx.inDialog(R.id.tv_delete);
        assertFalse(pic.exists());
        assertEquals("删除成功", toast());
        assertTrue(fx.events.contains("done"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void setCoverPostsThumbAndStoresItOnlyForDefaultAlbum() throws Exception {
        open();
        more(R.id.tv_face);
        UpdateThumbEvent event = (UpdateThumbEvent) fx.events.get(fx.events.size() - 1);
        // Setting a cover posts the position, path and album title of the picture shown.
        assertEquals(2, event.getPosition());
        assertEquals(pic.getAbsolutePath(), event.getPic());
        assertEquals("旅行", event.getTitle());
        // For 旅行 nothing is stored under thumb in SPUtils.
        assertEquals("", SPUtils.getInstance().getString("thumb"));
        // The album the test name calls default, titled 默认相册 with type 1, must also store the path
        // under thumb and toast.
        album = new FolderInfoBean("默认相册", "", 1, dir.getAbsolutePath(), "");
        open();
        more(R.id.tv_face);
        assertEquals(pic.getAbsolutePath(), SPUtils.getInstance().getString("thumb"));
        assertEquals("设置成功", toast());
    }

    @Test
    public void editRunsEditorOnTheFileAndReloads() throws Exception {
        open();
        act.findViewById(R.id.ll_edit).performClick();
        Intent editor = shadowOf(act).getNextStartedActivityForResult().intent;
        // The editor receives the file as a URI and is told to save back to the same path, so the
        // edit overwrites the picture in place.
        assertEquals(Uri.fromFile(pic), editor.getParcelableExtra("IMAGE_URI"));
        assertEquals(pic.getAbsolutePath(), editor.getStringExtra("IMAGE_SAVE_PATH"));
        // RESULT_OK with no data is enough for the screen to post done, and the file must still
        // exist.
        shadowOf(act).receiveResult(editor, android.app.Activity.RESULT_OK, null);
        assertTrue(fx.events.contains("done"));
        assertTrue(pic.exists());
    }
}
