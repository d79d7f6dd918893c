/*
 * Plays one video, passed as JSON in the "pic_bean" intent extra, on a SurfaceView and offers
 * delete, rename, move and info actions on its file. The player is built each time the surface is
 * created, and a background thread copies the play position into the seek bar while the shared
 * volatile flag mIsPlaying is set. Leaving through the back key or the back image stores the
 * position in SPUtils under the file name, and the next start shows a replay prompt and seeks
 * there. Orientation is switched on request, onConfigurationChanged re-lays the surface and
 * controls, and a handler hides the controls three seconds after each controlView call. File
 * actions return through the dialog callbacks and are announced on EventBus as plain strings.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.ilistener.IEditFolderNameListener;
import com.elnorio.jiamixiangceguanjia.ilistener.IFunctionListener;
import com.elnorio.jiamixiangceguanjia.ilistener.IMoveListener;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;
import com.elnorio.jiamixiangceguanjia.model.entity.PicInfoBean;
import com.elnorio.jiamixiangceguanjia.utils.DbUtils;
import com.elnorio.jiamixiangceguanjia.utils.DisplayUtils;
import com.elnorio.jiamixiangceguanjia.utils.FileUtil;
import com.elnorio.jiamixiangceguanjia.utils.FileUtilsNew;
import com.elnorio.jiamixiangceguanjia.utils.JsonUtil;
import com.elnorio.jiamixiangceguanjia.widget.dialog.DeleteDialog;
import com.elnorio.jiamixiangceguanjia.widget.dialog.EditFolderNameDialog;
import com.elnorio.jiamixiangceguanjia.widget.dialog.MoreDialog;
import com.elnorio.jiamixiangceguanjia.widget.dialog.MoveDialog;
import com.elnorio.jiamixiangceguanjia.widget.dialog.PicInfoDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.callback.IDeleteListener;
import com.huantansheng.easyphotos.utils.media.DurationUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own seek bar listener, surface callback and listener for the more, move, delete and
 * rename dialogs, so each dialog is built with this activity as its callback target.
 */
public class VideoInfo2Activity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, SurfaceHolder.Callback, IFunctionListener, IMoveListener, IDeleteListener, IEditFolderNameListener {

    @BindView(R.id.surface_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.img_play)
    ImageView mImgPlay;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.tv_current)
    TextView mTvCurrent;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.ll_seek)
    LinearLayout mLlSeek;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    private MediaPlayer mMediaPlayer;
    /**
     * Volatile because the XThread loop reads it on another thread while the UI thread writes it;
     * true only while a progress loop should be running.
     */
    private volatile boolean mIsPlaying = false;
    /**
     * The video being shown; its file and folder bean are replaced after a move or rename, so
     * later actions use the new path.
     */
    private PicInfoBean mPicInfoBean;
    @BindView(R.id.tv_over_time)
    TextView mTvOverTime;
    @BindView(R.id.img_cancel)
    ImageView mImgCancel;
    @BindView(R.id.tv_replay)
    TextView mTvReplay;
    @BindView(R.id.ll_edit)
    LinearLayout mLlEdit;
    @BindView(R.id.ll_delete)
    LinearLayout mLlDelete;
    @BindView(R.id.rl)
    RelativeLayout mRlRoot;
    @BindView(R.id.img_back_h)
    ImageView mImgBackH;

    @BindView(R.id.tv_title_h)
    TextView mTvTitleH;

    @BindView(R.id.rl_tab_h)
    RelativeLayout mRlTabH;

    @BindView(R.id.img_scale)
    ImageView mImgScale;

    private DeleteDialog mDeleteDialog;
    /**
     * Cleared after a move or rename, so the next showInfo builds a new dialog from the updated
     * bean.
     */
    private PicInfoDialog mPicInfoDialog;
    private EditFolderNameDialog mEditFolderNameDialog;
    private MoveDialog mMoveDialog;
    private MoreDialog mMoreFuncDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_info2);
        ButterKnife.bind(this);
    }

    @Override
    protected void setData() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
        hideLine2();
        // Every later step reads the file and folder from this bean.
        mPicInfoBean = JsonUtil.parse(getIntent().getStringExtra("pic_bean"), PicInfoBean.class);
        setRightImg(R.mipmap.ic_more_white);
        // The total time is read from the file path, not from the player, so the label is set
        // before the surface exists.
        mTvTotal.setText(DurationUtils.format(DurationUtils.getDuration(mPicInfoBean.getFile().getAbsolutePath())));
        setTitle("视频名称" + mPicInfoBean.getFile().getName());
        mTvTitleH.setText("视频名称" + mPicInfoBean.getFile().getName());
        // Shows the controls at once and starts the three-second timer that hides them.
        controlView();
    }

    private void initPlayer() {
        // A recreated surface builds a new player, so the one it replaces is released.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
                // Fits the video inside a box as wide as the screen and 233dp tall. If the screen
                // is 1080px and dip2px(233) gives 699, the box ratio is about 1.545: a 16:9 video
                // (1.778) is wider, so it gets 1080 by 607; a 9:16 video (0.5625) gets 393 by 699.
                float videoProportion = (float) mp.getVideoWidth() / mp.getVideoHeight();
                int widthPx = DisplayUtils.getWidthPx();
                int heightPx = DisplayUtils.dip2px(233);
                if (videoProportion > ((float) widthPx / heightPx)) {
                    layoutParams.width = widthPx;
                    layoutParams.height = (int) (widthPx / videoProportion);
                } else {
                    layoutParams.width = (int) (videoProportion * heightPx);
                    layoutParams.height = heightPx;
                }
                mSurfaceView.setLayoutParams(layoutParams);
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
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mMediaPlayer.setDataSource(mPicInfoBean.getFile().getAbsolutePath());
            mMediaPlayer.prepare();
            mMediaPlayer.setDisplay(mSurfaceView.getHolder());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mMediaPlayer.start();
        mImgPlay.setImageResource(R.mipmap.ic_pause);
        // The seek bar range is in milliseconds, so its progress is a play position that
        // onProgressChanged can format and pass to seekTo.
        int duration = mMediaPlayer.getDuration();
        mSeekBar.setMax(duration);
        // The formatted time saved on exit, keyed by the file name; the empty default means
        // nothing was saved.
        String overTime = SPUtils.getInstance().getString(mPicInfoBean.getFile().getName(), "");
        if (TextUtils.isEmpty(overTime)) {
            mRlTime.setVisibility(View.GONE);
        } else {
            // No prompt when the saved time equals the full duration or "00:00", that is when the
            // last session ended at the end or at the start.
            if (TextUtils.equals(overTime, DurationUtils.format(DurationUtils.getDuration(mPicInfoBean.getFile().getAbsolutePath())))
                    || TextUtils.equals(overTime, "00:00")) {
                mRlTime.setVisibility(View.GONE);
            } else {
                mRlTime.setVisibility(View.VISIBLE);
                mPicInfoBean.setOverTime(overTime);
                mTvOverTime.setText("上一次播放时间：" + overTime);
                // Five seconds in one-second ticks: the replay label counts down and the prompt
                // then hides itself.
                ReplayTimeCount replayTimeCount = new ReplayTimeCount(5000, 1000);
                replayTimeCount.start();
                // Resumes from the millisecond value saved under the file name plus "position",
                // stored next to the formatted one.
                mMediaPlayer.seekTo(SPUtils.getInstance().getInt(mPicInfoBean.getFile().getName() + "position"));
            }

        }
        // Starts the progress loop whether or not a saved position was found.
        new XThread().start();
    }


    @OnClick({R.id.ll_edit, R.id.ll_delete, R.id.img_play, R.id.rl, R.id.img_cancel, R.id.tv_replay, R.id.img_back_h, R.id.img_scale})
    public void onViewClicked(View view) {
        // The seek row's params are read once and changed in place by the orientation cases: 40dp
        // in portrait, 60dp in landscape.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlSeek.getLayoutParams();
        switch (view.getId()) {
            case R.id.img_scale:
            case R.id.img_back_h:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
                mRlTabH.setVisibility(View.GONE);
                mLlBottom.setVisibility(View.VISIBLE);
                layoutParams.height = DisplayUtils.dip2px(40);
                break;
            case R.id.ll_edit:
                // The ll_edit button switches to landscape; img_scale and img_back_h switch back
                // to portrait.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置横屏
                mRlTabH.setVisibility(View.VISIBLE);
                mLlBottom.setVisibility(View.GONE);
                layoutParams.height = DisplayUtils.dip2px(60);
                break;
            case R.id.ll_delete:
                if (mDeleteDialog == null) {
                    mDeleteDialog = new DeleteDialog(this, this);
                    mDeleteDialog.setCloseSelf(true);
                }
                mDeleteDialog.show();
                break;
            case R.id.rl:
                controlView();
                break;
            case R.id.img_play:
                controlView();
                if (mMediaPlayer != null) {
                    // Pausing clears the flag, which ends the running progress loop.
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                        mIsPlaying = false;
                        mImgPlay.setImageResource(R.mipmap.ic_play_2);
                    } else {
                        mMediaPlayer.start();
                        // Resuming starts a new progress thread, since pausing and the completion
                        // listener end the previous loop.
                        new XThread().start();
                        mImgPlay.setImageResource(R.mipmap.ic_pause);
                    }
                }
                break;
            case R.id.img_cancel:
                mRlTime.setVisibility(View.GONE);
                break;
            case R.id.tv_replay:
                mRlTime.setVisibility(View.GONE);
                // Restarts from zero without pausing, and the progress loop keeps running.
                mMediaPlayer.seekTo(0);
                break;

        }
    }

    /**
     * In portrait or unspecified orientation the seek row and play button are shown and the
     * landscape title bar hidden; in landscape all three are toggled together, keyed on the title
     * bar's visibility.
     */
    private void controlView() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            mRlTabH.setVisibility(View.GONE);
            mLlSeek.setVisibility(View.VISIBLE);
            mImgPlay.setVisibility(View.VISIBLE);
        } else {
            if (mRlTabH.getVisibility() == View.VISIBLE) {
                mLlSeek.setVisibility(View.GONE);
                mImgPlay.setVisibility(View.GONE);
                mRlTabH.setVisibility(View.GONE);
            } else {
                mRlTabH.setVisibility(View.VISIBLE);
                mLlSeek.setVisibility(View.VISIBLE);
                mImgPlay.setVisibility(View.VISIBLE);
            }
        }
        // Removing any pending message first means only the latest call's timer fires, so each tap
        // gives the controls a full three seconds.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 3000);
    }

    @Override
    protected void setListener() {
        mImgBack.setOnClickListener(view -> {
            mMediaPlayer.pause();
            // Two keys are written: the formatted time, which initPlayer compares and displays,
            // and the millisecond position it seeks to.
            SPUtils.getInstance().put(mPicInfoBean.getFile().getName(), DurationUtils.format(mMediaPlayer.getCurrentPosition()));
            SPUtils.getInstance().put(mPicInfoBean.getFile().getName() + "position", mMediaPlayer.getCurrentPosition());
            closeSelf();
        });
        mSeekBar.setOnSeekBarChangeListener(this);
        // Registering the callback is what later triggers surfaceCreated and so initPlayer.
        mSurfaceView.getHolder().addCallback(this);
        mImgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMoreFuncDialog == null) {
                    mMoreFuncDialog = new MoreDialog(VideoInfo2Activity.this, VideoInfo2Activity.this, false);
                }
                // The name is set on every open because a rename or move may have changed the
                // file.
                mMoreFuncDialog.setName(mPicInfoBean.getFile().getName());
                mMoreFuncDialog.show();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        initPlayer();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Nothing is released here; the player is released in onDestroy or replaced by the next
     * surfaceCreated.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Called both for the progress loop's updates and for user drags; only user changes seek,
        // so the loop's own updates do not seek the player back to its current position.
        mTvCurrent.setText(DurationUtils.format(progress));
        if (fromUser) {
            mMediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Polls the player position and writes it to the seek bar in a loop without sleeping, for as
     * long as mIsPlaying stays true.
     */
    class XThread extends Thread {
        XThread() {
            // Set by the starting thread, so a stop that comes before run() is not undone.
            mIsPlaying = true;
        }

        @Override
        public void run() {
            super.run();
            // The loop ends only when mIsPlaying turns false. That happens on pause, on completion
            // and in onPause.
            while (mIsPlaying) {
                int currentPosition = mMediaPlayer.getCurrentPosition();
                mSeekBar.setProgress(currentPosition);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Saves the same two keys as the back image, after super has handled the back key.
        mMediaPlayer.pause();
        SPUtils.getInstance().put(mPicInfoBean.getFile().getName(), DurationUtils.format(mMediaPlayer.getCurrentPosition()));
        SPUtils.getInstance().put(mPicInfoBean.getFile().getName() + "position", mMediaPlayer.getCurrentPosition());

    }

    /**
     * Drives the replay prompt: the label counts down once per tick and the prompt hides at the
     * end.
     */
    public class ReplayTimeCount extends CountDownTimer {

        public ReplayTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so the first tick, about 4990 ms before the end, shows
            // 4.
            mTvReplay.setText("重新播放(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Hides the prompt whether or not the user tapped replay or cancel.
            mRlTime.setVisibility(View.GONE);
        }
    }

    /**
     * 处理屏幕旋转问题
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait takes the landscape layout.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            showVertical();
        } else {
            //横屏
            showHorizontal();
        }
    }

    /**
     * Returns to portrait: the status bar comes back, fullscreen is cleared, the root box is 233dp
     * tall with a 145dp top margin, and the surface is fitted with the same math as in onPrepared.
     */
    private void showVertical() {
        controlView();
        ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
        RelativeLayout.LayoutParams rLayoutParams = (RelativeLayout.LayoutParams) mRlRoot.getLayoutParams();
        // Reads the video size from the player, so the ratio is only meaningful once the player
        // has been prepared.
        float videoProportion = (float) mMediaPlayer.getVideoWidth() / mMediaPlayer.getVideoHeight();
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();//状态栏显示并还原状态栏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int widthPx = DisplayUtils.getWidthPx();
        int heightPx = DisplayUtils.dip2px(233);
        rLayoutParams.height = heightPx;
        rLayoutParams.topMargin = DisplayUtils.dip2px(145);
        if (videoProportion > ((float) widthPx / heightPx)) {
            layoutParams.width = widthPx;
            layoutParams.height = (int) (widthPx / videoProportion);
        } else {
            layoutParams.width = (int) (videoProportion * heightPx);
            layoutParams.height = heightPx;
        }
        mLlBottom.setVisibility(View.VISIBLE);
        showTabBar();
    }

    /**
     * Switches to fullscreen landscape, with the root as tall as widthPx and no top margin.
     */
    private void showHorizontal() {
        mLlSeek.setVisibility(View.GONE);
        mImgPlay.setVisibility(View.GONE);
        mRlTabH.setVisibility(View.GONE);
        // The three controls were just hidden, so in landscape controlView's toggle shows them all
        // again and starts the hide timer.
        controlView();
        ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
        RelativeLayout.LayoutParams rLayoutParams = (RelativeLayout.LayoutParams) mRlRoot.getLayoutParams();
        float videoProportion = (float) mMediaPlayer.getVideoWidth() / mMediaPlayer.getVideoHeight();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // heightPx is treated as the long side and widthPx as the short one. With 2340 and 1080
        // the box ratio is about 2.167; a 16:9 video (1.778) is narrower, so it gets 1920 by 1080.
        int heightPx = DisplayUtils.getHeightPx();
        int widthPx = DisplayUtils.getWidthPx();
        rLayoutParams.height = widthPx;
        rLayoutParams.topMargin = DisplayUtils.dip2px(0);
        if (videoProportion > ((float) heightPx / widthPx)) {
            layoutParams.width = heightPx;
            layoutParams.height = (int) (heightPx / videoProportion);
        } else {
            layoutParams.width = (int) (videoProportion * widthPx);
            layoutParams.height = widthPx;
        }
        mLlBottom.setVisibility(View.GONE);
        hideTabBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMediaPlayer != null) {
            // A playing player is paused, then reset returns it to idle. Clearing the flag ends
            // the progress thread.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
            // After reset the player holds no data source; the initPlayer call on the next
            // surfaceCreated builds a new one.
            mMediaPlayer.reset();
            mIsPlaying = false;
        }
    }

    /**
     * Message 0 hides the landscape title bar, the seek row and the play button; controlView posts
     * it with a delay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mRlTabH.setVisibility(View.GONE);
            mLlSeek.setVisibility(View.GONE);
            mImgPlay.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            // The player is stopped and released; it is not used afterwards.
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
        // Drops a pending hide so it does not run after the views are gone.
        mHandler.removeMessages(0);
    }

    @Override
    public void setCover() {

    }

    @Override
    public void showInfo() {
        if (mPicInfoDialog == null) {
            mPicInfoDialog = new PicInfoDialog(this, mPicInfoBean);
        }
        mPicInfoDialog.show();
    }

    @Override
    public void rename() {
        if (mEditFolderNameDialog == null) {
            mEditFolderNameDialog = new EditFolderNameDialog(this, this, "重命名");
        }
        String filePath = mPicInfoBean.getFile().getAbsolutePath();
        // The extension is the text after the last dot, so for "clip.mp4" it is "mp4" and the
        // dialog is prefilled with "clip"; replace drops every ".mp4" in the name, so "a.mp4.mp4"
        // is shown as "a".
        String extension = filePath.substring(filePath.lastIndexOf(".") + 1);
        mEditFolderNameDialog.setName(mPicInfoBean.getFile().getName().replace("." + extension, ""));
        mEditFolderNameDialog.show();
    }

    @Override
    public void move() {
        if (mMoveDialog == null) {
            mMoveDialog = new MoveDialog(this, this, mPicInfoBean.getFolderBean().getFolder());
        }
        mMoveDialog.show();
    }

    @Override
    public void move(FolderInfoBean folderInfoBean) {
        // Moves the file, then recounts both folders and stores their new descriptions through
        // DbUtils.
        FileUtil.moveFile(mPicInfoBean.getFile().getAbsolutePath(), folderInfoBean.getFolder());
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        // Counted after the move, so the source count leaves the video out and the target count
        // includes it.
        File[] files = new File(mPicInfoBean.getFolderBean().getFolder()).listFiles();
        mPicInfoBean.getFolderBean().setDes("共" + files.length + "个文件");
        DbUtils.updateApp(mPicInfoBean.getFolderBean());

        File[] files2 = new File(folderInfoBean.getFolder()).listFiles();
        folderInfoBean.setDes("共" + files2.length + "个文件");
        DbUtils.updateApp(folderInfoBean);
        // The video now lives in the target folder; later rename, delete and info act there.
        mPicInfoBean.setFile(new File(folderInfoBean.getFolder(), mPicInfoBean.getFile().getName()));
        mPicInfoBean.setFolderBean(folderInfoBean);
        mPicInfoDialog = null;
        // Two separate string events are posted, one for the move and one for the database update.
        EventBus.getDefault().post("move");
        EventBus.getDefault().post("update_db");
    }

    @Override
    public void delete() {
        // Removes the file and posts "done" so listeners can refresh.
        FileUtil.deleteSingleFile(mPicInfoBean.getFile().getAbsolutePath());
        EventBus.getDefault().post("done");
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void save(String name) {
        String filePath = mPicInfoBean.getFile().getAbsolutePath();
        String extension = filePath.substring(filePath.lastIndexOf(".") + 1);
        // The new path stays in the current folder and keeps the old extension: renaming
        // "clip.mp4" to "trip" gives folder/trip.mp4.
        String path = mPicInfoBean.getFolderBean().getFolder() + File.separator + name + "." + extension;
        FileUtilsNew.renameFile(mPicInfoBean.getFile().getAbsolutePath(), path);
        mEditFolderNameDialog.dismiss();
        // The bean and both titles now use the new name, so later actions work on the renamed
        // file.
        mPicInfoBean.setFile(new File(path));
        mPicInfoDialog = null;
        setTitle("视频名称" + name + "." + extension);
        mTvTitleH.setText("视频名称" + name + "." + extension);
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post("done");
    }

    @Override
    public void cancel() {

    }
}
