/*
 * Plays one video file on a MediaPlayer supplied by the caller, showing it on a SurfaceView with a
 * seek bar, play/pause, a portrait/landscape switch and controls that hide themselves; it also
 * offers info, rename, move and delete through dialogs. setListener registers the surface
 * callback, and when the surface is created on the visible page updatePlayer loads and starts the
 * file, sizes the surface and starts XThread, which copies the player position into the seek bar.
 * The UI thread and XThread share the volatile mIsPlaying flag, which ends the loop when it turns
 * false. onPause saves the position in SPUtils under the file name, and setData and updatePlayer
 * read it back. Every call to controlView restarts a 3-second timer on mHandler that hides the
 * controls.
 */
package com.elnorio.jiamixiangceguanjia.appui.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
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
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseFragment;
import com.elnorio.jiamixiangceguanjia.ilistener.IEditFolderNameListener;
import com.elnorio.jiamixiangceguanjia.ilistener.IFunctionListener;
import com.elnorio.jiamixiangceguanjia.ilistener.IMoveListener;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;
import com.elnorio.jiamixiangceguanjia.model.entity.PicInfoBean;
import com.elnorio.jiamixiangceguanjia.utils.DbUtils;
import com.elnorio.jiamixiangceguanjia.utils.DisplayUtils;
import com.elnorio.jiamixiangceguanjia.utils.FileUtil;
import com.elnorio.jiamixiangceguanjia.utils.FileUtilsNew;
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

public class VideoInfoFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener,
        SurfaceHolder.Callback, IFunctionListener, IMoveListener, IDeleteListener,
        IEditFolderNameListener {

    @BindView(R.id.img_scale)
    ImageView mImgScale;
    @BindView(R.id.ll_edit)
    LinearLayout mLlEdit;
    @BindView(R.id.img_play)
    ImageView mImgPlay;
    @BindView(R.id.tv_replay)
    TextView mTvReplay;
    @BindView(R.id.ll_seek)
    LinearLayout mLlSeek;
    @BindView(R.id.rl_tab_h)
    RelativeLayout mRlTabH;
    @BindView(R.id.ll_delete)
    LinearLayout mLlDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.surface_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.tv_current)
    TextView mTvCurrent;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.img_cancel)
    ImageView mImgCancel;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.tv_over_time)
    TextView mTvOverTime;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.img_more)
    ImageView mImgMore;
    @BindView(R.id.rl_tab)
    RelativeLayout mRlTab;
    @BindView(R.id.rl)
    RelativeLayout mRlRoot;
    @BindView(R.id.img_back_h)
    ImageView mImgBackH;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_h)
    TextView mTvTitleH;

    private MediaPlayer mMediaPlayer;
    private MoreDialog mMoreFuncDialog;
    private PicInfoBean mPicInfoBean;
    private PicInfoDialog mPicInfoDialog;
    private MoveDialog mMoveDialog;
    private DeleteDialog mDeleteDialog;
    private EditFolderNameDialog mEditFolderNameDialog;

    /**
     * Stores the player and bean straight into fields, so they must be given here before the
     * fragment's views are set up; setData and every click handler read mPicInfoBean without a
     * null check.
     */
    public static VideoInfoFragment getInstance(MediaPlayer player,
                                                PicInfoBean bean) {
        VideoInfoFragment fragment = new VideoInfoFragment();
        fragment.mPicInfoBean = bean;
        fragment.mMediaPlayer = player;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_info, container, false);
    }

    @Override
    public void setData(View view) {
        // The string is written by onPause under the bare file name, so a video played under one
        // name and then renamed starts with an empty time.
        String time = SPUtils.getInstance().getString(mPicInfoBean.getFile().getName(), "");

        mPicInfoBean.setOverTime(time);
        mTvOverTime.setText("上一次播放时间：" + time);
        mImgMore.setImageResource(R.mipmap.ic_more_white);
        // The total length comes from the file path, not the player, so it can be shown before
        // updatePlayer has prepared anything.
        long duration = DurationUtils.getDuration(mPicInfoBean.getFile().getAbsolutePath());
        mTvTotal.setText(DurationUtils.format(duration));
        mTvTitle.setText("视频名称" + mPicInfoBean.getFile().getName());
        mTvTitleH.setText("视频名称" + mPicInfoBean.getFile().getName());
        // Shows the controls on first display and starts the timer that hides them after 3
        // seconds.
        controlView();
    }

    /**
     * Runs from the shown page's surfaceCreated, so it runs again each time that surface is
     * rebuilt. The listeners are set before prepare() so that onPrepared fires for this source.
     */
    public void updatePlayer() {
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                // Fits the video inside a box as wide as the screen and 233 dp tall, keeping its
                // aspect ratio; e.g. a 1920x1080 video (1.778) on a 1080-px-wide screen with a
                // 699-px box (1.545) is wider, so it becomes 1080x607, while a 720x1280 video
                // (0.5625) becomes 393x699.
                ViewGroup.LayoutParams videoLayoutParams = mSurfaceView.getLayoutParams();
                float videoWidth = mp.getVideoWidth();
                float videoHeight = mp.getVideoHeight();

                float viewWidth = DisplayUtils.getWidthPx();
                float viewHeight = DisplayUtils.dip2px(233);

                float videoProportion = videoWidth / videoHeight;
                float screenProportion = viewWidth / viewHeight;
                if (videoProportion > screenProportion) {
                    videoLayoutParams.width = (int) viewWidth;
                    videoLayoutParams.height = (int) (viewWidth / videoProportion);
                } else {
                    videoLayoutParams.width = (int) (videoProportion * viewHeight);
                    videoLayoutParams.height = (int) viewHeight;
                }

                mSurfaceView.setLayoutParams(videoLayoutParams);
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Clearing the flag ends the XThread loop, and the seek bar and time go back to
                // the start.
                mIsPlaying = false;
                mImgPlay.setImageResource(R.mipmap.ic_play_2);
                mSeekBar.setProgress(0);
                mTvCurrent.setText("00:00");
            }
        });

        try {
            // reset() returns the player to idle so it can take a new source, even after onPause
            // or clear already reset it; if any step fails the method returns before the display,
            // seek bar and polling thread are set up.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(mPicInfoBean.getFile().getAbsolutePath());
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mMediaPlayer.setDisplay(mSurfaceView.getHolder());
        mImgPlay.setImageResource(R.mipmap.ic_pause);

        //获取视频的总时长
        int duration = mMediaPlayer.getDuration();
        // The seek bar's range is the duration in milliseconds, so progress values are positions
        // that seekTo and DurationUtils.format take directly.
        mSeekBar.setMax(duration);

        new XThread().start();

        // The resume position is applied after start(), while the loop is already running, so the
        // bar jumps to it on the next poll; the key is the file name plus "position", as written
        // by onPause.
        mMediaPlayer.seekTo(SPUtils.getInstance().getInt(mPicInfoBean.getFile().getName() + "position"));
    }

    @Override
    public void setListener(View view) {
        mSeekBar.setOnSeekBarChangeListener(this);
        // Registering this as the surface callback is what triggers updatePlayer through
        // surfaceCreated.
        mSurfaceView.getHolder().addCallback(this);

        mImgBack.setOnClickListener(v -> closeSelf());

        mImgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built once, but its name is set on every open so a rename shows up
                // the next time.
                if (mMoreFuncDialog == null) {
                    mMoreFuncDialog = new MoreDialog(getContext(), VideoInfoFragment.this, false);
                }
                mMoreFuncDialog.setName(mPicInfoBean.getFile().getName());
                mMoreFuncDialog.show();
            }
        });
    }

    /**
     * Written on the UI thread and read by XThread; volatile makes a change visible to the loop so
     * it stops.
     */
    private volatile boolean mIsPlaying = false;

    class XThread extends Thread {
        XThread() {
            // Set by the starting thread, so a stop that comes before run() is not undone.
            mIsPlaying = true;
        }

        @Override
        public void run() {
            super.run();
            // Polls with no pause until mIsPlaying turns false; each setProgress call reaches
            // onProgressChanged with fromUser false.
            while (mIsPlaying) {
                int currentPosition = mMediaPlayer.getCurrentPosition();
                mSeekBar.setProgress(currentPosition);
            }
        }
    }

    @OnClick({R.id.img_scale, R.id.ll_edit, R.id.rl, R.id.tv_replay, R.id.img_play,
            R.id.img_cancel, R.id.ll_delete, R.id.img_back_h})
    public void onViewClicked(View view) {
        // Taken before the switch because both orientation cases change the seek row's height: 40
        // dp in portrait and 60 dp in landscape.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlSeek.getLayoutParams();
        switch (view.getId()) {
            case R.id.img_back_h:
            // The landscape back arrow and the scale button share this path, so both return to
            // portrait and bring back the bottom bar.
            case R.id.img_scale: {
                //设置为竖屏
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mRlTabH.setVisibility(View.GONE);
                mLlBottom.setVisibility(View.VISIBLE);
                layoutParams.height = DisplayUtils.dip2px(40);
                break;
            }
            case R.id.ll_edit: {
                //设置为横屏
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mRlTabH.setVisibility(View.VISIBLE);
                mLlBottom.setVisibility(View.GONE);
                layoutParams.height = DisplayUtils.dip2px(60);
                break;

            }
            // A tap on the video area only brings the controls back and restarts their hide timer.
            case R.id.rl: {
                controlView();
                break;
            }
            case R.id.tv_replay: {
                //重新播放
                mRlTime.setVisibility(View.GONE);
                // Hides the resume panel and plays from 0 ms.
                mMediaPlayer.seekTo(0);
                break;
            }
            case R.id.img_play: {
                // The controls are shown and their timer restarted before toggling, so the play
                // button stays visible for 3 seconds after each press.
                controlView();
                if (mMediaPlayer != null) {
                    if (mMediaPlayer.isPlaying()) {
                        //正在播放
                        mMediaPlayer.pause();
                        // Clearing the flag ends the current polling thread; on resume a new
                        // XThread is made, and its constructor sets the flag again.
                        mIsPlaying = false;
                        mImgPlay.setImageResource(R.mipmap.ic_play_2);
                    } else {
                        mMediaPlayer.start();
                        //新开一个线程
                        new XThread().start();
                        mImgPlay.setImageResource(R.mipmap.ic_pause);
                    }
                }
                break;
            }
            case R.id.img_cancel: {
                //取消
                mRlTime.setVisibility(View.GONE);
                break;
            }
            case R.id.ll_delete: {
                if (mDeleteDialog == null) {
                    mDeleteDialog = new DeleteDialog(getContext(), this);
                    mDeleteDialog.setCloseSelf(true);
                }
                mDeleteDialog.show();
                break;
            }
        }
    }

    private void controlView() {
        // The landscape title bar is hidden whenever the requested orientation is portrait or not
        // yet set, so on first display it stays hidden.
        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            mRlTabH.setVisibility(View.GONE);
        } else {
            mRlTabH.setVisibility(View.VISIBLE);
        }
        mLlSeek.setVisibility(View.VISIBLE);
        mImgPlay.setVisibility(View.VISIBLE);
        // Dropping the pending message first means only the latest call counts: taps at 0 s and 2
        // s hide the controls at 5 s, not 3 s.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 3000);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        mTvCurrent.setText(DurationUtils.format(progress));

        // Only drags by the user seek; progress set by XThread just updates the time text, so
        // polling never feeds back into seekTo.
        if (fromUser) {
            //更新播放进度
            mMediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    // 延时隐藏控制栏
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait, including undefined, takes the landscape layout.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            showVertical();
        } else {
            //横屏
            showHorizontal();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The pager keeps the pages beside the shown one, and their surfaces are made too. Only the
        // shown page drives the shared player.
        if (getUserVisibleHint()) {
            updatePlayer();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Leaves full screen, lets the status bar take space again, and puts the player area in a 233
     * dp box 145 dp from the top, then fits the video into it with the same rule as updatePlayer.
     */
    private void showVertical() {
        controlView();
        ViewGroup.LayoutParams videoLayoutParams = mSurfaceView.getLayoutParams();
        RelativeLayout.LayoutParams rLayoutParams = (RelativeLayout.LayoutParams) mRlRoot.getLayoutParams();
        float videoWidth = mMediaPlayer.getVideoWidth();
        float videoHeight = mMediaPlayer.getVideoHeight();

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        float viewWidth = DisplayUtils.getWidthPx();
        float viewHeight = DisplayUtils.dip2px(233);
        rLayoutParams.height = (int) viewHeight;
        rLayoutParams.topMargin = DisplayUtils.dip2px(145);

        float videoProportion = videoWidth / videoHeight;
        float screenProportion = viewWidth / viewHeight;
        if (videoProportion > screenProportion) {
            videoLayoutParams.width = (int) viewWidth;
            videoLayoutParams.height = (int) (viewWidth / videoProportion);
        } else {
            videoLayoutParams.width = (int) (videoProportion * viewHeight);
            videoLayoutParams.height = (int) viewHeight;
        }

        mLlBottom.setVisibility(View.VISIBLE);
        mRlTab.setVisibility(View.VISIBLE);
    }

    /**
     * Goes full screen with no top margin and fits the video into a box the size of the screen,
     * hiding the bottom bar and top tab; e.g. a 1920x1080 video in a 2340x1080 box (2.167) is
     * narrower, so it becomes 1920x1080.
     */
    private void showHorizontal() {
        controlView();
        ViewGroup.LayoutParams videoLayoutParams = mSurfaceView.getLayoutParams();
        RelativeLayout.LayoutParams rLayoutParams = (RelativeLayout.LayoutParams) mRlRoot.getLayoutParams();
        float videoWidth = mMediaPlayer.getVideoWidth();
        float videoHeight = mMediaPlayer.getVideoHeight();

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        float viewWidth = DisplayUtils.getWidthPx();
        float viewHeight = DisplayUtils.getHeightPx();
        rLayoutParams.height = (int) viewHeight;
        rLayoutParams.topMargin = DisplayUtils.dip2px(0);

        float videoProportion = videoWidth / videoHeight;
        float screenProportion = viewWidth / viewHeight;
        if (videoProportion > screenProportion) {
            videoLayoutParams.width = (int) viewWidth;
            videoLayoutParams.height = (int) (viewWidth / videoProportion);
        } else {
            videoLayoutParams.width = (int) (videoProportion * viewHeight);
            videoLayoutParams.height = (int) viewHeight;
        }

        mLlBottom.setVisibility(View.GONE);
        mRlTab.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is reset even when it is idle, and setting mIsPlaying to false ends the
        // polling loop. The next updatePlayer call has to set the source again.
        if (mMediaPlayer != null) {
            //记录播放位置
            // The shared player holds the shown page's video, so only that page saves its position.
            if (getUserVisibleHint()) {
                // Saves two values: the formatted time string for the "last played" label and the
                // raw millisecond position for the next seekTo.
                SPUtils.getInstance().put(mPicInfoBean.getFile().getName(),
                        DurationUtils.format(mMediaPlayer.getCurrentPosition()));
                SPUtils.getInstance().put(mPicInfoBean.getFile().getName() + "position",
                        mMediaPlayer.getCurrentPosition());
            }

            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
            mMediaPlayer.reset();
            mIsPlaying = false;
        }
    }

    @Override
    public void showInfo() {
        if (mPicInfoDialog == null) {
            // Built once from the bean; move and save set this field to null so the next call
            // builds a new dialog from the changed file.
            mPicInfoDialog = new PicInfoDialog(getContext(), mPicInfoBean);
        }
        mPicInfoDialog.show();
    }

    @Override
    public void rename() {
        if (mEditFolderNameDialog == null) {
            mEditFolderNameDialog = new EditFolderNameDialog(getContext(), this, "重命名");
        }
        // The extension is taken after the last dot of the full path, so "/a/clip.mp4" gives "mp4"
        // and the dialog shows "clip"; with no dot in the name the whole path is taken and the
        // name is shown unchanged.
        String extension = mPicInfoBean.getFile().getAbsolutePath().substring(mPicInfoBean.getFile().getAbsolutePath().lastIndexOf(".") + 1);
        mEditFolderNameDialog.setName(mPicInfoBean.getFile().getName().replace("." + extension, ""));
        mEditFolderNameDialog.show();
    }

    @Override
    public void move() {
        if (mMoveDialog == null) {
            // The dialog is built once with the folder the video was in when first opened, even
            // though a move changes that folder.
            mMoveDialog = new MoveDialog(getContext(), this, mPicInfoBean.getFolderBean().getFolder());
        }
        mMoveDialog.show();
    }

    @Override
    public void setCover() {

    }

    @Override
    public void move(FolderInfoBean bean) {
        // The file counts are read after the move, so the source folder's count is already one
        // lower and the target's one higher; both counts are written to the database.
        FileUtil.moveFile(mPicInfoBean.getFile().getAbsolutePath(), bean.getFolder());
        Toast.makeText(getContext(), "操作成功", Toast.LENGTH_SHORT).show();

        //更新专辑下文件数
        File file = new File(mPicInfoBean.getFolderBean().getFolder());
        mPicInfoBean.getFolderBean().setDes("共" + file.listFiles().length + "个文件");
        DbUtils.updateApp(mPicInfoBean.getFolderBean());

        bean.setDes("共" + new File(bean.getFolder()).listFiles().length + "个文件");
        DbUtils.updateApp(bean);
        // The video now lives in the target folder; later rename, delete and info act there.
        mPicInfoBean.setFile(new File(bean.getFolder(), mPicInfoBean.getFile().getName()));
        mPicInfoBean.setFolderBean(bean);
        mPicInfoDialog = null;

        // Two events are posted, "move" and then "update_db", so listeners elsewhere can refresh
        // their lists and folder data.
        EventBus.getDefault().post("move");
        EventBus.getDefault().post("update_db");
    }

    @Override
    public void delete() {
        // Only the file is deleted here; the "done" event is left to other parts of the app to
        // react to.
        FileUtil.deleteSingleFile(mPicInfoBean.getFile().getAbsolutePath());

        EventBus.getDefault().post("done");
        Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void cancel() {

    }

    @Override
    public void save(String name) {
        // The new path keeps the old extension and folder, e.g. name "trip" for ".../clip.mp4"
        // gives ".../trip.mp4"; the bean and both title views are pointed at it after the rename.
        String extension = mPicInfoBean.getFile().getAbsolutePath().substring(mPicInfoBean.getFile().getAbsolutePath().lastIndexOf(".") + 1);
        String newPath = mPicInfoBean.getFolderBean().getFolder() + File.separator + name + "." + extension;
        FileUtilsNew.renameFile(mPicInfoBean.getFile().getAbsolutePath(), newPath);
        mEditFolderNameDialog.dismiss();

        mPicInfoBean.setFile(new File(newPath));
        mPicInfoDialog = null;
        mTvTitle.setText("视频名称" + name + "." + extension);
        mTvTitleH.setText("视频名称" + name + "." + extension);

        Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post("done");
    }

    /**
     * Releases the player's source, ends the progress loop and cancels the pending hide of the
     * controls.
     */
    public void clear() {
        // Unlike onPause, this does not check visibility and does not save the position before the
        // reset.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        mMediaPlayer.reset();
        mIsPlaying = false;
        mHandler.removeMessages(0);
    }
}
