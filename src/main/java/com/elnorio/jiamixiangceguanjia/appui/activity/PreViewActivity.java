/*
 * Previews a file at the "path" extra for the user to keep or delete. Type 0 loads it as an image;
 * any other type shows the video player with a seek bar and the total duration. The MediaPlayer
 * lives as long as the SurfaceView's surface: surfaceCreated builds, prepares and starts it, and
 * surfaceDestroyed stops the progress thread and releases it. While the video plays, an XThread
 * writes the position into the seek bar, and onProgressChanged turns that into the current-time
 * text. The volatile mIsPlaying flag, shared by the UI thread and that thread, is what stops the
 * thread.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.utils.DisplayUtils;
import com.elnorio.jiamixiangceguanjia.utils.FileUtil;
import com.elnorio.jiamixiangceguanjia.utils.GlideUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.utils.media.DurationUtils;

import org.greenrobot.eventbus.EventBus;

public class PreViewActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, SurfaceHolder.Callback {
    @BindView(R.id.img_preview)
    ImageView mImgPreview;
    @BindView(R.id.img_cancel)
    ImageView mImgCancel;
    @BindView(R.id.img_sure)
    ImageView mImgSure;
    @BindView(R.id.surface_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.img_play)
    ImageView mImgPlay;
    @BindView(R.id.tv_current)
    TextView mTvCurrent;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.ll_seek)
    LinearLayout mLlSeek;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    private String mPath;
    /**
     * XThread reads this in its loop and the UI thread clears it. It is volatile so the loop sees
     * the change and ends.
     */
    private volatile boolean mIsPlaying = false;
    private MediaPlayer mMediaPlayer;
    private XThread mXThread;
    /**
     * From the "from_parent" extra; chooses which EventBus message the confirm button posts.
     */
    private boolean mFromParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_view);
        ButterKnife.bind(this);
    }

    @Override
    protected void setData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false, 0.2f)
                .init();
        hideLine2();
        hideTabBar();
        final int type = getIntent().getIntExtra("type", 0);
        mPath = getIntent().getStringExtra("path");
        mFromParent = getIntent().getBooleanExtra("from_parent", false);
        if (type == 0) {
            mRl.setVisibility(View.GONE);
            mImgPreview.setVisibility(View.VISIBLE);
            GlideUtils.loadImg(this, mPath, mImgPreview, 0, R.drawable.shape_white_radius_8);
        } else {
            mRl.setVisibility(View.VISIBLE);
            mImgPreview.setVisibility(View.GONE);
            // Only the total text is set here; the seek bar max waits for the player's duration in
            // initPlayer.
            mTvTotal.setText(DurationUtils.format(DurationUtils.getDuration(mPath)));
        }
    }

    @Override
    protected void setListener() {
        mSeekBar.setOnSeekBarChangeListener(this);
        mSurfaceView.getHolder().addCallback(this);
    }

    @OnClick({R.id.img_play, R.id.img_cancel, R.id.img_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
                // Discarding deletes the file at mPath before closing, so cancel cannot be undone.
                FileUtil.deleteSingleFile(mPath);
                closeSelf();
                break;
            case R.id.img_sure:
                // Confirming keeps the file and posts "update_db" when opened with from_parent,
                // "done" otherwise.
                if (mFromParent) {
                    EventBus.getDefault().post("update_db");
                } else {
                    EventBus.getDefault().post("done");
                }
                closeSelf();
                break;
            case R.id.img_play:
                // Does nothing without a prepared player. Pausing ends the XThread that drives the
                // seek bar, and each resume starts a new one.
                if (mMediaPlayer != null) {
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                        mIsPlaying = false;
                        mImgPlay.setImageResource(R.mipmap.ic_play_2);
                    } else {
                        mMediaPlayer.start();
                        mXThread = new XThread();
                        mXThread.start();
                        mImgPlay.setImageResource(R.mipmap.ic_pause);
                    }
                }
                break;
        }
    }

    private void initPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Fits the surface inside the screen minus 100dp while keeping the video's ratio.
                // On a 1080x2340 screen where dip2px(100) is 300, the area is 1080x2040, a rate of
                // about 0.53. A 1920x1080 video has a rate of 1.78, which is wider, so the surface
                // becomes 1080 wide and 1080/1.78 = 607 high. A narrower video fills the height
                // instead.
                ViewGroup.LayoutParams para = mSurfaceView.getLayoutParams();
                float videoWidth = mp.getVideoWidth();
                float videoHeight = mp.getVideoHeight();
                float videoRate = videoWidth / videoHeight;
                int screenWidth = DisplayUtils.getWidthPx();
                int screenHeight = DisplayUtils.getHeightPx() - DisplayUtils.dip2px(100);
                float padRate = screenWidth * 1f / screenHeight;
                if (videoRate > padRate) {
                    para.width = screenWidth;
                    para.height = (int) (screenWidth / videoRate);
                } else {
                    para.width = (int) (screenHeight * videoRate);
                    para.height = screenHeight;
                }
                mSurfaceView.setLayoutParams(para);
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mIsPlaying = false;
                mImgPlay.setImageResource(R.mipmap.ic_play_2);
                mSeekBar.setProgress(0);
                mTvCurrent.setText("00:00");
            }
        });
        // prepare() runs synchronously, so the player is ready for getDuration and start once the
        // try block completes.
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mMediaPlayer.setDataSource(mPath);
            mMediaPlayer.prepare();
            mMediaPlayer.setDisplay(mSurfaceView.getHolder());
        } catch (Exception e) {
            e.printStackTrace();
            // A file the player cannot read leaves no player, so play and seek do nothing.
            mMediaPlayer.release();
            mMediaPlayer = null;
            return;
        }
        // Playback starts by itself once the surface exists. The seek bar max is the duration in
        // milliseconds, the same unit as the positions XThread writes.
        mMediaPlayer.start();
        mImgPlay.setImageResource(R.mipmap.ic_pause);
        int duration = mMediaPlayer.getDuration();
        mSeekBar.setMax(duration);
        mXThread = new XThread();
        mXThread.start();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        initPlayer();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The player goes with its surface, once the progress thread has stopped using it.
        // surfaceCreated builds a new one when the surface returns.
        if (mMediaPlayer != null) {
            mIsPlaying = false;
            try {
                mXThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Copies the player position into the seek bar until mIsPlaying is cleared: on pause, on
     * completion and when the surface goes.
     */
    class XThread extends Thread {
        XThread() {
            // Set by the starting thread, so a stop that comes before run() is not undone.
            mIsPlaying = true;
        }

        @Override
        public void run() {
            super.run();
            while (mIsPlaying) {
                // Each position written here reaches onProgressChanged with fromUser false, so it
                // updates the time text without seeking.
                int current = mMediaPlayer.getCurrentPosition();
                mSeekBar.setProgress(current);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for both user drags and XThread updates; only a drag seeks, and only while a player
        // exists.
        mTvCurrent.setText(DurationUtils.format(progress));
        if (fromUser && mMediaPlayer != null) {
            mMediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
