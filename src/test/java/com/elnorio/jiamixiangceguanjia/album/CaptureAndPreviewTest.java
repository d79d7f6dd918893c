/*
 * Drives the camera screen, the single-file preview and the swipe viewer under Robolectric, and
 * checks what lands on disk, what is toasted and which strings reach the Fx subscriber. Each test
 * gets a fresh Fx listener, whose events list records posts in order, and a folder a1 under the
 * app's external files dir, which the screens are told to use. Captures are delivered by calling
 * the screen's own CameraListener with results built by reflection. Video surfaces are announced
 * by hand through Fx.surfaceReady and Fx.surfaceGone, so each player the tests read exists only
 * after that call.
 */
package com.elnorio.jiamixiangceguanjia.album;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.activity.CameraActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.PreViewActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.VideoInfoActivity;
import com.elnorio.jiamixiangceguanjia.appui.fragment.PicInfoFragment;
import com.elnorio.jiamixiangceguanjia.appui.fragment.VideoInfoFragment;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;
import com.elnorio.jiamixiangceguanjia.model.entity.PicInfoBean;
import com.elnorio.jiamixiangceguanjia.model.event.EventPicAndVideo;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.elnorio.jiamixiangceguanjia.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaptureAndPreviewTest {
    /**
     * Collects bus posts for this test; tearDown must unregister it, or the next test's posts
     * would also reach this instance.
     */
    private Fx fx;
    private File dir;

    @Before
    public void setUp() {
        // Fx.listen calls AppDriver.freshProcess before registering, so it has to come before any
        // screen is launched.
        fx = Fx.listen();
        dir = Fx.dir("a1");
        // Grants camera and storage permissions on the shadow application before each test
        // launches a screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        fx.stop();
    }

    /**
     * Opens the camera on dir with the title 旅行, which the toast later ends with. fromParent
     * selects the event the screen posts: false leads to "done", true to "update_db", as the two
     * camera tests assert.
     */
    private CameraActivity camera(boolean fromParent) throws Exception {
        return (CameraActivity) launch(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
                .putExtra("path", dir.getAbsolutePath()).putExtra("title", "旅行").putExtra("from_parent", fromParent));
    }

    /** The listener the screen gave the camera: what the camera calls when a capture is done. */
    private static CameraListener listener(CameraActivity act) {
        // Reads CameraView's private listener list; entry 0 is what the tests treat as the
        // screen's listener.
        List<CameraListener> listeners = ReflectionHelpers.getField(act.findViewById(R.id.camera), "mListeners");
        return listeners.get(0);
    }

    /**
     * Builds a camera-library result the way the library does, via its Stub: create the stub, copy
     * data into its public data field when data is non-null, then hand the stub to the result's
     * constructor. For example, a picture stub with {1, 2, 3} yields a PictureResult holding those
     * three bytes; for video, null leaves the stub's fields at their defaults.
     */
    private static <T> T result(Class<T> type, Class<?> stubType, byte[] data) throws Exception {
        Object stub = ReflectionHelpers.callConstructor(stubType);
        if (data != null) {
            stubType.getField("data").set(stub, data);
        }
        return ReflectionHelpers.callConstructor(type, ClassParameter.from(stubType, stub));
    }

    @Test
    public void photoSnapshotIsSavedIntoAlbumAndAnnounced() throws Exception {
        CameraActivity act = camera(false);
        // The shutter tap comes first so the screen has issued its capture before the library
        // callback arrives.
        act.findViewById(R.id.img_take).performClick();
        listener(act).onPictureTaken(result(PictureResult.class, PictureResult.Stub.class, new byte[]{1, 2, 3}));
        // settle runs 30 rounds of a 10 ms sleep plus a looper idle, about 300 ms, so work posted
        // from other threads is done before the folder is read.
        Fx.settle();
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        // The saved name must be exactly 13 digits followed by .jpg.
        assertTrue(saved[0].getName().matches("\\d{13}\\.jpg"));
        // Three bytes on disk show the picture's data array was written unchanged.
        assertEquals(3, saved[0].length());
        assertEquals("已导入至旅行", toast());
        assertEquals(Arrays.asList("done"), fx.events);
    }

    @Test
    public void videoModeRunsTimerAndFromParentAnnouncesUpdateDb() throws Exception {
        CameraActivity act = camera(true);
        CameraView view = act.findViewById(R.id.camera);
        // tv_temp is the mode switch: one click swaps the two labels and puts the CameraView into
        // VIDEO mode.
        act.findViewById(R.id.tv_temp).performClick();
        idle();
        assertEquals("视频", ((TextView) act.findViewById(R.id.tv_current)).getText().toString());
        assertEquals("照片", ((TextView) act.findViewById(R.id.tv_temp)).getText().toString());
        assertEquals(Mode.VIDEO, view.getMode());
        CameraListener listener = listener(act);
        // The start callback must reveal the timer row before any tick.
        listener.onVideoRecordingStart();
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_time).getVisibility());
        // 2100 ms of main-looper time must show 00:02; the extra 100 ms keeps the check past the
        // two-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("00:02", ((TextView) act.findViewById(R.id.tv_time)).getText().toString());
        listener.onVideoRecordingEnd();
        // The end callback and the finished video must reset the timer to 00:00, toast the album
        // title and, with from_parent true, post only update_db.
        listener.onVideoTaken(result(VideoResult.class, VideoResult.Stub.class, null));
        assertEquals("00:00", ((TextView) act.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("已导入至旅行", toast());
        assertEquals(Arrays.asList("update_db"), fx.events);
    }

    /**
     * type 0 opens a picture and type 1 a video in these tests; from_parent is always true here.
     */
    private PreViewActivity preview(int type, File file) throws Exception {
        return (PreViewActivity) launch(new Intent(RuntimeEnvironment.getApplication(), PreViewActivity.class)
                .putExtra("type", type).putExtra("path", file.getAbsolutePath()).putExtra("from_parent", true));
    }

    /**
     * Pins the screen size so the views touch() taps have a fixed layout.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void previewSureKeepsPictureAndCancelDeletesIt() throws Exception {
        File pic = Fx.file(dir, "1.jpg", 10, 1_000L);
        PreViewActivity act = preview(0, pic);
        assertTrue(act.findViewById(R.id.img_preview).isShown());
        // Confirming keeps the file, finishes the screen and posts update_db.
        touch(act, act.findViewById(R.id.img_sure));
        assertTrue(pic.exists() && act.isFinishing());
        assertEquals(Arrays.asList("update_db"), fx.events);
        // Relaunches on the same, still existing file to check that cancel deletes it.
        act = preview(0, pic);
        touch(act, act.findViewById(R.id.img_cancel));
        assertFalse(pic.exists());
        assertTrue(act.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void previewPlaysVideoUntilItEnds() throws Exception {
        File clip = Fx.file(dir, "2.mp4", 10, 1_000L);
        // Registering 5000 ms with the shadow player and metadata reader is what makes the total
        // label read 00:05.
        Fx.video(clip, 5_000);
        PreViewActivity act = preview(1, clip);
        assertEquals("00:05", ((TextView) act.findViewById(R.id.tv_total)).getText().toString());
        // The screen's player is read only after this call, since the surface callbacks are where
        // it comes into use.
        Fx.surfaceReady(act.findViewById(R.id.surface_view));
        touch(act, act.findViewById(R.id.seek_bar)); // the middle of the bar
        // Touching the middle of a 5000 ms bar should seek near 2500 ms; 300 ms of slack covers
        // rounding of the touch point.
        assertEquals(2_500, ReflectionHelpers.<MediaPlayer>getField(act, "mMediaPlayer").getCurrentPosition(), 300);
        touch(act, act.findViewById(R.id.img_play));
        // Playback is already running once the surface is ready, as the leaving test also asserts,
        // so this tap pauses it and every XThread of this screen must have ended.
        assertEquals(0, Fx.progressThreads(act));
        // Resumes playback, which starts a new progress thread.
        act.findViewById(R.id.img_play).performClick();
        Thread.sleep(100); // the progress thread the tap started is running before playback ends
        // Six seconds of looper time runs past the 5 s clip, so completion must clear mIsPlaying
        // and put the play icon back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(ReflectionHelpers.<Boolean>getField(act, "mIsPlaying"));
        assertEquals(R.mipmap.ic_play_2, shadowOf(((ImageView) act.findViewById(R.id.img_play)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void leavingPreviewReleasesItsPlayerAndReturningPlaysAgain() throws Exception {
        File clip = Fx.file(dir, "4.mp4", 10, 1_000L);
        Fx.video(clip, 5_000);
        PreViewActivity act = preview(1, clip);
        Fx.surfaceReady(act.findViewById(R.id.surface_view));
        MediaPlayer first = ReflectionHelpers.getField(act, "mMediaPlayer");
        // Losing the surface must release the player (shadow state END) and stop its progress
        // thread.
        Fx.surfaceGone(act.findViewById(R.id.surface_view));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(0, Fx.progressThreads(act));
        // A new surface must bring a new player, read again from the field, that is playing.
        Fx.surfaceReady(act.findViewById(R.id.surface_view));
        assertTrue(ReflectionHelpers.<MediaPlayer>getField(act, "mMediaPlayer").isPlaying());
    }

    @Test
    public void previewOfUnreadableVideoStaysStill() throws Exception {
        // 5.mp4 is never passed to Fx.video, so the shadows know no media for it; tapping play
        // must leave the play icon and start no progress thread.
        PreViewActivity act = preview(1, Fx.file(dir, "5.mp4", 10, 1_000L));
        Fx.surfaceReady(act.findViewById(R.id.surface_view));
        act.findViewById(R.id.img_play).performClick();
        assertEquals(R.mipmap.ic_play_2, shadowOf(((ImageView) act.findViewById(R.id.img_play)).getDrawable()).getCreatedFromResId());
        assertEquals(0, Fx.progressThreads(act));
    }

    @Test
    public void swipeViewerPassesUnreadableVideoAndLeavesPlayerIdle() throws Exception {
        // The player reports calls in a wrong state as Android's does: an error and an error state.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        FolderInfoBean album = new FolderInfoBean("旅行", "", 3, dir.getAbsolutePath(), "");
        File clip = Fx.file(dir, "6.mp4", 10, 1_000L);
        Fx.video(clip, 5_000);
        // Two items, the first an unregistered 7.mp4 and the second the playable clip; the viewer
        // reads this sticky event when it is set up, starting on page 0.
        EventBus.getDefault().postSticky(new EventPicAndVideo(Arrays.asList(new PicInfoBean(false, Fx.file(dir, "7.mp4", 10, 1L), album),
                new PicInfoBean(false, clip, album)), 0));
        ActivityController<VideoInfoActivity> controller = Robolectric.buildActivity(VideoInfoActivity.class).setup();
        idle();
        ((ViewPager) controller.get().findViewById(R.id.vp)).setCurrentItem(1);
        idle();
        MediaPlayer player = ReflectionHelpers.getField(controller.get(), "mMediaPlayer");
        assertTrue(player.isPlaying());
        controller.pause();
        // Pausing the activity must return the player to IDLE, the state a reset MediaPlayer is
        // in.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player).getState());
        controller.stop().destroy();
    }

    @Test
    public void swipeViewerPagesBesideTheShownOneLeaveThePlayerAndTheirPlaceAlone() throws Exception {
        FolderInfoBean album = new FolderInfoBean("旅行", "", 3, dir.getAbsolutePath(), "");
        List<PicInfoBean> items = new ArrayList<>();
        // Three playable five-second clips, all with the same modified time.
        for (String name : new String[]{"a.mp4", "b.mp4", "c.mp4"}) {
            File clip = Fx.file(dir, name, 10, 1L);
            Fx.video(clip, 5_000);
            items.add(new PicInfoBean(false, clip, album));
        }
        // Puts a value under c.mp4 in SPUtils that the final assertion expects still unchanged
        // after pausing.
        SPUtils.getInstance().put("c.mp4", "00:02");
        EventBus.getDefault().postSticky(new EventPicAndVideo(items, 0));
        ActivityController<VideoInfoActivity> controller = Robolectric.buildActivity(VideoInfoActivity.class).setup();
        idle();
        ((ViewPager) controller.get().findViewById(R.id.vp)).setCurrentItem(1);
        idle();
        // Android makes the surface of the page laid out beside the shown one as well.
        List<Fragment> pages = ReflectionHelpers.getField(controller.get(), "mFragmentList");
        // Page 2's surface becomes ready while page 1 is shown; the player must keep page 1's file
        // as its source.
        Fx.surfaceReady(pages.get(2).getView().findViewById(R.id.surface_view));
        MediaPlayer player = ReflectionHelpers.getField(controller.get(), "mMediaPlayer");
        assertEquals(DataSource.toDataSource(items.get(1).getFile().getAbsolutePath()), shadowOf(player).getDataSource());
        controller.pause();
        assertEquals("00:02", SPUtils.getInstance().getString("c.mp4"));
        controller.stop().destroy();
    }

    @Test
    public void swipeViewerRenameAfterMoveRenamesInTheNewAlbum() throws Exception {
        File clip = Fx.file(dir, "3.mp4", 10, 1_000L);
        Fx.video(clip, 5_000);
        EventBus.getDefault().postSticky(new EventPicAndVideo(Arrays.asList(new PicInfoBean(false, clip,
                new FolderInfoBean("旅行", "", 3, dir.getAbsolutePath(), ""))), 0));
        ActivityController<VideoInfoActivity> controller = Robolectric.buildActivity(VideoInfoActivity.class).setup();
        idle();
        View page = ((List<Fragment>) ReflectionHelpers.getField(controller.get(), "mFragmentList")).get(0).getView();
        // Moves the clip through its more menu into the new album a2, then renames it to beach
        // there; the renamed file must sit in a2 with its .mp4 kept.
        File other = Fx.moveToNewAlbumThenRename(page.findViewById(R.id.img_more), "beach");
        assertArrayEquals(new String[]{"beach.mp4"}, other.list());
        controller.pause().stop().destroy();
    }

    @Test
    public void swipeViewerOpensOnePagePerItemAtPosition() throws Exception {
        FolderInfoBean album = new FolderInfoBean("旅行", "", 3, dir.getAbsolutePath(), "");
        File clip = Fx.file(dir, "3.mp4", 10, 1_000L);
        Fx.video(clip, 5_000);
        List<PicInfoBean> items = Arrays.asList(new PicInfoBean(false, Fx.file(dir, "a.jpg", 10, 1L), album),
                new PicInfoBean(false, clip, album), new PicInfoBean(false, Fx.file(dir, "b.png", 10, 1L), album));
        // Start index 1 makes the viewer open on the middle item.
        EventBus.getDefault().postSticky(new EventPicAndVideo(items, 1));
        ActivityController<VideoInfoActivity> controller = Robolectric.buildActivity(VideoInfoActivity.class).setup();
        idle();
        ViewPager vp = controller.get().findViewById(R.id.vp);
        // One page per item, with the current page at the sticky event's index.
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals(1, vp.getCurrentItem());
        List<Fragment> pages = ReflectionHelpers.getField(controller.get(), "mFragmentList");
        // .jpg and .png items get picture pages and the .mp4 gets a video page.
        assertTrue(pages.get(0) instanceof PicInfoFragment && pages.get(1) instanceof VideoInfoFragment && pages.get(2) instanceof PicInfoFragment);
        // The video page title is its label text followed by the file name, and its total is the
        // registered 5 s.
        assertEquals("视频名称3.mp4", ((TextView) pages.get(1).getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("00:05", ((TextView) pages.get(1).getView().findViewById(R.id.tv_total)).getText().toString());
        vp.setCurrentItem(2);
        idle();
        // Moving to page 2 must lay out the picture page with its img view.
        assertNotNull(pages.get(2).getView().findViewById(R.id.img));
        controller.pause().stop().destroy();
    }
}
