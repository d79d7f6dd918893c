/*
 * Drives VideoInfo2Activity under Robolectric against one 65-second video in a single album. It
 * covers play and pause, seeking and the offer to resume from the last stored time, the landscape
 * edit mode, renaming after a move, and deletion. setUp builds the file and the album bean, open()
 * launches the screen with them as a JSON extra and readies its surface, and the tests reach the
 * player through the activity's private field. Several tests destroy the controller themselves, so
 * tearDown checks for that before destroying it.
 */
package com.elnorio.jiamixiangceguanjia.album;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.activity.VideoInfo2Activity;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;
import com.elnorio.jiamixiangceguanjia.model.entity.PicInfoBean;
import com.elnorio.jiamixiangceguanjia.utils.JsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import static com.elnorio.jiamixiangceguanjia.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {
    private Fx fx;
    private File video;
    private FolderInfoBean album;
    private ActivityController<VideoInfo2Activity> controller;
    private VideoInfo2Activity act;

    @Before
    public void setUp() throws Exception {
        fx = Fx.listen();
        File dir = Fx.dir("a1");
        video = Fx.file(dir, "trip.mp4", 4096, 1_600_000_000_000L);
        // The 65_000 passed here matches the 01:05 total the first test reads, since 65 s is one
        // minute five seconds.
        Fx.video(video, 65_000);
        album = new FolderInfoBean("旅行", "共1个文件", 3, dir.getAbsolutePath(), "");
    }

    @After
    public void tearDown() {
        fx.stop();
        // Tests that end by destroying the controller, as the resume test and the loop over stored
        // times do, must not be taken through destroy a second time.
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens the video as FolderActivity does for a video file, and lets its surface come up. */
    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoInfo2Activity.class)
                .putExtra("pic_bean", JsonUtil.toJsonString(new PicInfoBean(false, video, album)));
        // setup() takes the activity through create, start and resume before the surface view is
        // made ready.
        controller = Robolectric.buildActivity(VideoInfo2Activity.class, intent).setup();
        act = controller.get();
        Fx.surfaceReady(act.findViewById(R.id.surface_view));
    }

    private MediaPlayer player() {
        // Reads the private mMediaPlayer by reflection, so renaming that field breaks every test
        // that checks playback.
        return ReflectionHelpers.getField(act, "mMediaPlayer");
    }

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void playsPausesSeeksAndOffersLastPositionOnReturn() throws Exception {
        open();
        assertEquals("01:05", text(R.id.tv_total));
        assertEquals("视频名称trip.mp4", act.mTvTitle.getText().toString());
        assertTrue(player().isPlaying());
        assertEquals(View.GONE, act.findViewById(R.id.rl_time).getVisibility());
        // Pausing must bring the screen's progress threads to 0, and playing again must start
        // exactly one.
        act.findViewById(R.id.img_play).performClick();
        idle();
        assertFalse(player().isPlaying());
        assertEquals(0, Fx.progressThreads(act));
        act.findViewById(R.id.img_play).performClick();
        assertTrue(player().isPlaying());
        assertEquals(1, Fx.progressThreads(act));
        // A user seek to 30_000 ms; leaving the screen afterwards must keep that position for the
        // second open to offer.
        act.onProgressChanged((SeekBar) act.findViewById(R.id.seek_bar), 30_000, true);
        // The label follows the player from the screen's own thread; the stored time below shows the seek.
        idle();
        act.mImgBack.performClick();
        assertTrue(act.isFinishing());
        controller.pause().stop().destroy();

        // Reopening the same file now shows rl_time, because a time between the start and the end
        // was kept.
        open();
        assertEquals(View.VISIBLE, act.findViewById(R.id.rl_time).getVisibility());
        // The player may run on a second while the screen's progress thread races the seek.
        assertTrue(text(R.id.tv_over_time), text(R.id.tv_over_time).matches("上一次播放时间：00:3[01]"));
        idle();
        assertTrue(player().getCurrentPosition() >= 30_000);
        // After 1.1 s of main-looper time the replay label reads 重新播放(3) or (4); tapping it hides
        // the offer and plays from before the 30 s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(text(R.id.tv_replay), text(R.id.tv_replay).matches("重新播放\\([34]\\)"));
        act.findViewById(R.id.tv_replay).performClick();
        idle();
        assertEquals(View.GONE, act.findViewById(R.id.rl_time).getVisibility());
        assertTrue(player().getCurrentPosition() < 30_000);
    }

    @Test
    public void noResumeOfferWhenWatchedToEndOrAtStart() {
        // Each value is stored under the file name, the key the screen reads: 01:05 equals the
        // total length and 00:00 the start, and neither may show the resume bar.
        for (String over : new String[]{"01:05", "00:00"}) {
            SPUtils.getInstance().put("trip.mp4", over);
            open();
            assertEquals(over, View.GONE, act.findViewById(R.id.rl_time).getVisibility());
            // Destroyed here so the next iteration's open() gets a new controller; tearDown then
            // skips the last one.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void editTurnsLandscapeAndBackReturnsPortrait() {
        open();
        act.findViewById(R.id.ll_edit).performClick();
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, act.getRequestedOrientation());
        assertEquals(View.VISIBLE, act.findViewById(R.id.rl_tab_h).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.ll_bottom).getVisibility());
        // 2.2 s of looper time lets playback advance before the position is sampled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        int position = player().getCurrentPosition();
        Configuration turned = new Configuration(act.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned); // the display turns as asked
        // The same instance after the change means the screen handles the rotation itself, keeping
        // its views and a player that goes on from at least the sampled position.
        assertSame(act, controller.get());
        assertEquals(View.VISIBLE, act.findViewById(R.id.rl_tab_h).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.ll_bottom).getVisibility());
        assertTrue(player().isPlaying() && player().getCurrentPosition() >= position);
        act.findViewById(R.id.img_back_h).performClick();
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, act.getRequestedOrientation());
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void renameAfterMoveRenamesInTheNewAlbum() throws Exception {
        open();
        // Only the returned album directory is checked: it must hold exactly one entry, beach.mp4.
        File other = Fx.moveToNewAlbumThenRename(act.findViewById(R.id.img_more), "beach");
        assertArrayEquals(new String[]{"beach.mp4"}, other.list());
    }

    @Test
    public void deleteRemovesVideoAndCloses() {
        open();
        act.findViewById(R.id.ll_delete).performClick();
        // The confirmation dialog's tv_delete performs the removal; the file, the toast, the done
        // event and the finishing screen are checked after idling.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        idle();
        assertFalse(video.exists());
        assertEquals("删除成功", toast());
        assertTrue(fx.events.contains("done"));
        assertTrue(act.isFinishing());
    }
}
