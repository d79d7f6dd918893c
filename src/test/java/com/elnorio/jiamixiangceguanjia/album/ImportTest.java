/*
 * Covers importing phone media into an album and choosing an album cover, both through a picker
 * that the screens start for a result. setUp saves album a1 in DbUtils as 旅行 with the count text
 * 共0个文件, and puts cat.jpg (500 bytes) in public DCIM and dog.mp4 (700 bytes) in public Pictures.
 * Each test reads the picker intent the screen asked for from its shadow, launches that picker
 * itself and taps rows in it, because Robolectric only records started activities.
 */
package com.elnorio.jiamixiangceguanjia.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.activity.FolderActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.FolderSettingActivity;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;
import com.elnorio.jiamixiangceguanjia.model.event.UpdateThumbEvent;
import com.elnorio.jiamixiangceguanjia.utils.DbUtils;
import com.elnorio.jiamixiangceguanjia.utils.JsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import static com.elnorio.jiamixiangceguanjia.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImportTest {
    private Fx fx;
    private File dir;
    private File dcim;
    private File pictures;
    private FolderInfoBean album;

    @Before
    public void setUp() throws Exception {
        fx = Fx.listen();
        dir = Fx.dir("a1");
        album = new FolderInfoBean("旅行", "共0个文件", 3, dir.getAbsolutePath(), "");
        DbUtils.saveFolder(album);
        // cat.jpg gets the later modified time; the tests expect it in picker row 0, with dog.mp4
        // in row 1.
        dcim = Fx.file(mk(Environment.DIRECTORY_DCIM), "cat.jpg", 500, 3_000_000L);
        pictures = Fx.file(mk(Environment.DIRECTORY_PICTURES), "dog.mp4", 700, 2_000_000L);
    }

    @After
    public void tearDown() {
        fx.stop();
    }

    private static File mk(String type) {
        File d = Environment.getExternalStoragePublicDirectory(type);
        d.mkdirs();
        return d;
    }

    /** Starts the picker the screen asked for, for its result, and taps the given rows. */
    private Activity pick(Activity from, int... rows) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        // 101 is the request code the album screen must use for its import picker.
        assertEquals(101, asked.requestCode);
        Activity picker = launch(asked.intent);
        RecyclerView rv = picker.findViewById(R.id.easy_photos_rv);
        for (int r : rows) {
            // Fx.row lays the list out at 1080x1920 first, so the row's view holder exists before
            // it is clicked.
            Fx.row(rv, r).performClick();
        }
        picker.findViewById(R.id.easy_photos_done).performClick();
        idle();
        return picker;
    }

    private FolderActivity openAlbum() throws Exception {
        // Position 2 is passed as the album's place in the caller's list.
        FolderActivity act = (FolderActivity) launch(new Intent(RuntimeEnvironment.getApplication(), FolderActivity.class)
                .putExtra("folder_bean", JsonUtil.toJsonString(album)).putExtra("position", 2));
        // Lets the album finish loading before the import button is tapped.
        Fx.settle();
        act.findViewById(R.id.ll_import).performClick();
        idle();
        return act;
    }

    @Test
    public void importCopiesChosenFilesThenDeletesOriginalsAndRefreshesAlbum() throws Exception {
        FolderActivity act = openAlbum();
        // Picks both files; the copies must already be in the album before the finished dialog
        // offers to delete the originals.
        Activity picker = pick(act, 0, 1);
        String[] copied = dir.list();
        Arrays.sort(copied);
        assertArrayEquals(new String[]{"cat.jpg", "dog.mp4"}, copied);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("导入完成"));
        // Choosing delete must remove both originals, finish the picker, toast and post done.
        Fx.inDialog(R.id.tv_delete);
        Fx.settle();
        assertFalse(dcim.exists());
        assertFalse(pictures.exists());
        assertTrue(picker.isFinishing());
        assertEquals("删除成功", toast());
        assertTrue(fx.events.contains("done"));
        // The album list must now show both files, and ll_root must be hidden.
        assertEquals(2, ((RecyclerView) act.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals(View.GONE, act.findViewById(R.id.ll_root).getVisibility());
        // The stored album description is updated to the new count of 2.
        assertEquals("共2个文件", DbUtils.getFolders().get(0).getDes());
    }

    @Test
    public void keepingOriginalsOrChoosingNothingLeavesThem() throws Exception {
        FolderActivity act = openAlbum();
        // Confirming with no rows chosen copies nothing and posts no event.
        pick(act);
        assertEquals(0, dir.list().length);
        assertTrue(fx.events.isEmpty());
        act.findViewById(R.id.ll_import).performClick();
        pick(act, 0);
        // Keeping the originals leaves cat.jpg in DCIM with a copy in the album, and the events
        // arrive as done, then update_db.
        Fx.inDialog(R.id.tv_cancel);
        Fx.settle();
        assertTrue(dcim.exists());
        assertArrayEquals(new String[]{"cat.jpg"}, dir.list());
        assertEquals(Arrays.asList("done", "update_db"), fx.events);
    }

    @Test
    public void coverPickedInPickerReachesFolderSettings() throws Exception {
        Activity settings = launch(new Intent(RuntimeEnvironment.getApplication(), FolderSettingActivity.class)
                .putExtra("folder_bean", JsonUtil.toJsonString(album)).putExtra("position", 2));
        settings.findViewById(R.id.ll_thumb).performClick();
        idle();
        ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
        Activity picker = launch(asked.intent);
        RecyclerView rv = picker.findViewById(R.id.easy_photos_rv);
        Fx.row(rv, 0).performClick();
        // The cover picker lists one row, although DCIM and Pictures each hold one file.
        assertEquals(1, rv.getAdapter().getItemCount());
        picker.findViewById(R.id.easy_photos_done).performClick();
        ShadowActivity picked = shadowOf(picker);
        // The picker must finish with result code 30000, which the test hands back to the settings
        // screen unchanged.
        assertEquals(30000, picked.getResultCode());
        // The result is passed back by hand, because Robolectric does not return results between
        // activities on its own.
        shadowOf(settings).receiveResult(asked.intent, picked.getResultCode(), picked.getResultIntent());
        settings.findViewById(R.id.tv_save).performClick();
        idle();
        // Saving must post an UpdateThumbEvent carrying the picked file's path and the position 2
        // from the intent, while the original file stays where it was.
        UpdateThumbEvent event = (UpdateThumbEvent) fx.events.get(fx.events.size() - 1);
        assertEquals(dcim.getAbsolutePath(), event.getPic());
        assertEquals(2, event.getPosition());
        assertTrue(dcim.exists());
    }
}
