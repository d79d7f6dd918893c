package com.elnorio.jiamixiangceguanjia.album;

import android.media.MediaMetadataRetriever;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.jiamixiangceguanjia.AppDriver;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;
import com.elnorio.jiamixiangceguanjia.model.event.UpdateThumbEvent;
import com.elnorio.jiamixiangceguanjia.utils.DbUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static com.elnorio.jiamixiangceguanjia.AppDriver.idle;
import static org.robolectric.Shadows.shadowOf;

/** Fixtures the album tests share: files in the app's storage, and the events the app posts. */
public class Fx {
    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(String msg) {
        events.add(msg);
    }

    @Subscribe
    public void on(UpdateThumbEvent event) {
        events.add(event);
    }

    public static Fx listen() {
        AppDriver.freshProcess();
        Fx fx = new Fx();
        EventBus.getDefault().register(fx);
        return fx;
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    static File dir(String name) {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        dir.mkdirs();
        return dir;
    }

    static File file(File dir, String name, int size, long time) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        f.setLastModified(time);
        return f;
    }

    /** Tells Robolectric's player and metadata reader that the file at path is a video of ms. */
    static void video(File file, int ms) {
        DataSource source = DataSource.toDataSource(file.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    /** What Android does once a SurfaceView's surface exists: its holder callbacks hear of it. */
    static void surfaceReady(SurfaceView view) {
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }
    }

    /** What Android does when the surface goes, as the screen is left: its callbacks hear of it. */
    static void surfaceGone(SurfaceView view) {
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(view.getHolder());
        }
    }

    /** The screen's seek bar threads still running, once stopped ones have had a moment to end. */
    static long progressThreads(Object screen) throws Exception {
        Thread.sleep(100);
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getSimpleName().equals("XThread")
                && ReflectionHelpers.getField(t, "this$0") == screen).count();
    }

    /** Lays the list out on a phone-sized screen and returns the view of the given row. */
    static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps a view of the dialog on top. */
    static void inDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /**
     * Through the more button of a video screen: moves the video into a new album 工作, then renames
     * it there. Returns that album's folder.
     */
    static File moveToNewAlbumThenRename(View more, String name) {
        File other = dir("a2");
        DbUtils.saveFolder(new FolderInfoBean("工作", "共0个文件", 3, other.getAbsolutePath(), ""));
        more.performClick();
        inDialog(R.id.tv_move);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), 0).performClick();
        more.performClick();
        inDialog(R.id.tv_rename);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).setText(name);
        inDialog(R.id.tv_save);
        return other;
    }

    /** Lets worker threads finish and the main looper run what they posted. */
    static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            idle();
        }
    }
}
