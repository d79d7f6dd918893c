/*
 * Camera screen that takes photos or records videos into the folder named by the "path" extra.
 * setData reads the intent extras, starts a blinking indicator and requests storage and camera
 * permissions; only a granted request calls initCamera. initCamera attaches the camera listener,
 * which announces each saved file over EventBus and runs the recording timer. The current mode
 * lives in the text of two labels: tv_current holds the active mode and tv_temp holds the other
 * one, and onViewClicked reads that text to decide what the shutter does. The tick Handler,
 * mDuration and the timer text are reset together when recording ends, in onPause and in
 * onDestroy.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.utils.PermissionUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.utils.media.DurationUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class CameraActivity extends BaseActivity {
    @BindView(R.id.img_light)
    ImageView mImgLight;
    @BindView(R.id.img_translate)
    ImageView mImgTranslate;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.camera)
    CameraView mCamera;
    @BindView(R.id.tv_temp)
    TextView mTvTemp;
    @BindView(R.id.tv_current)
    TextView mTvCurrent;
    @BindView(R.id.img_cancel)
    ImageView mImgCancel;
    @BindView(R.id.img_take)
    ImageView mImgTake;
    @BindView(R.id.ll_bottom)
    RelativeLayout mLlBottom;
    @BindView(R.id.img_domain)
    ImageView mImgDomain;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.v_status)
    ImageView mVStatus;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;

    /**
     * Destination folder; each capture is named with the current millisecond time inside it.
     */
    private String mPath;
    /**
     * Album name shown in the "imported to" toast after each capture.
     */
    private String mTitle;
    /**
     * Chooses the EventBus event sent after a capture: "update_db" when true, "done" otherwise.
     */
    private boolean mFromParent;

    private static final int MSG_TICK = 0;

    /**
     * Seconds recorded so far in the current video; it is reset to 0 whenever the timer stops.
     */
    private int mDuration = 0;
    // 录像计时，每秒刷新一次
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TICK) {
                mDuration++;
                // The formatter takes milliseconds, so after 65 ticks it receives 65000.
                mTvTime.setText(DurationUtils.format(mDuration * 1000));
                // Each tick schedules the next one, which keeps the chain running until MSG_TICK
                // is removed.
                mHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camre);
        ButterKnife.bind(this);
    }

    @Override
    protected void setData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_23314B)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false, 0.2f)
                .init();

        // Fades from transparent to opaque over 800 ms and then restarts without end, which makes
        // the indicator blink.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(800);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        mImgDomain.setAnimation(alphaAnimation);
        alphaAnimation.start();
        hideTabBar();
        hideLine2();
        // The extras are read before permissions are requested, so the listener already sees them
        // when the first capture finishes.
        mPath = getIntent().getStringExtra("path");
        mTitle = getIntent().getStringExtra("title");
        mFromParent = getIntent().getBooleanExtra("from_parent", false);
        // The camera is set up only from onSuccess; after a denial, initCamera never runs and the
        // preview is not bound.
        PermissionUtils.applicationPermissions(this, new PermissionUtils.PermissionListener() {
            @Override
            public void onSuccess(Context context) {
                initCamera();
            }

            @Override
            public void onFailed(Context context) {
                // Settings open only when both groups are permanently denied; if one of them can
                // still be asked for, only the toast appears.
                if (AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.CAMERA) &&
                        AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.STORAGE)) {
                    AndPermission.with(context)
                            .runtime()
                            .setting()
                            .start(1);
                }
                // Shown on every failure, whether or not the settings screen was opened.
                Toast.makeText(context, context.getString(R.string.p_camra_storage), Toast.LENGTH_SHORT).show();
            }
        }, Permission.Group.STORAGE, Permission.Group.CAMERA);
    }

    @Override
    protected void setListener() {

    }

    private void initCamera() {
        CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE);
        // Lets the camera view open and close along with this activity's lifecycle.
        mCamera.setLifecycleOwner(this);
        mCamera.addCameraListener(new CameraListener() {

            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                // For example, mPath "/a" gives "/a/<millis>.jpg".
                String fileUrl = mPath + File.separator + System.currentTimeMillis() + ".jpg";
                // Writing happens asynchronously, so the event and the toast wait for onFileReady
                // rather than going out right away.
                result.toFile(new File(fileUrl), new FileCallback() {
                    @Override
                    public void onFileReady(File file) {
                        if (mFromParent) {
                            EventBus.getDefault().post("update_db");
                        } else {
                            EventBus.getDefault().post("done");
                        }
                        Toast.makeText(CameraActivity.this, "已导入至" + mTitle, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onVideoTaken(VideoResult result) {
                super.onVideoTaken(result);
                // The video file was already written to the path passed to takeVideo, so the event
                // can be posted at once.
                if (mFromParent) {
                    EventBus.getDefault().post("update_db");
                } else {
                    EventBus.getDefault().post("done");
                }
                Toast.makeText(CameraActivity.this, "已导入至" + mTitle, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onVideoRecordingStart() {
                super.onVideoRecordingStart();
                mLlTime.setVisibility(View.VISIBLE);
                // The flash and facing buttons are hidden while recording, which keeps them from
                // being changed in the middle of a clip.
                mImgLight.setVisibility(View.INVISIBLE);
                mImgTranslate.setVisibility(View.INVISIBLE);
                mVStatus.setSelected(true);
                // The first tick arrives one second after the start, so the display reads one
                // second when one second has passed.
                mHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
            }

            @Override
            public void onVideoRecordingEnd() {
                super.onVideoRecordingEnd();
                // Restores the controls and resets the timer. Cancelling MSG_TICK ends the
                // self-reposting tick chain.
                mLlTime.setVisibility(View.INVISIBLE);
                mImgLight.setVisibility(View.VISIBLE);
                mImgTranslate.setVisibility(View.VISIBLE);
                mVStatus.setSelected(false);
                mTvTime.setText("00:00");
                mDuration = 0;
                mHandler.removeMessages(MSG_TICK);
            }
        });
    }


    @OnClick({R.id.img_light, R.id.img_translate, R.id.tv_temp, R.id.tv_current, R.id.img_cancel, R.id.img_take})
    public void onViewClicked(View view) {
        // A tap on tv_current matches no case and does nothing.
        switch (view.getId()) {
            case R.id.img_light:
                mCamera.setFlash(Flash.ON);
                break;
            case R.id.img_translate:
                // Switching cameras is skipped while a picture is being taken.
                if (mCamera.isTakingPicture()) return;
                // toggleFacing has already switched the camera and returns the facing now in use;
                // the branch then sets that same facing again.
                if (mCamera.toggleFacing() == Facing.BACK) {
                    mCamera.setFacing(Facing.BACK);
                } else {
                    mCamera.setFacing(Facing.FRONT);
                }
                break;
            case R.id.tv_temp:
                // tv_temp names the mode to switch to, so tapping it swaps the two labels and
                // moves the camera and the shutter icon into that mode.
                if (mTvTemp.getText().toString().equals("视频")) {
                    mTvCurrent.setText("视频");
                    mTvTemp.setText("照片");
                    mCamera.setMode(Mode.VIDEO);
                    mImgTake.setImageResource(R.drawable.shape_domain_white);
                    mVStatus.setVisibility(View.VISIBLE);
                } else {
                    mTvCurrent.setText("照片");
                    mTvTemp.setText("视频");
                    mCamera.setMode(Mode.PICTURE);
                    mImgTake.setImageResource(R.mipmap.ic_take);
                    mVStatus.setVisibility(View.GONE);
                }
                break;
            case R.id.img_cancel:
                closeSelf();
                break;
            case R.id.img_take:
                // The mode is decided by the label text, so that text has to stay identical to the
                // strings set in the tv_temp branch.
                if (mTvCurrent.getText().toString().equals("视频")) {
                    // In video mode the same button toggles recording: the first tap starts it,
                    // the next one stops it.
                    if (mCamera.isTakingVideo()) {
                        mCamera.stopVideo();
                    } else {
                        // A new file is named when recording starts, so each recording gets its
                        // own name.
                        String fileUrl = mPath + File.separator + System.currentTimeMillis() + ".mp4";
                        File videoCapture = new File(fileUrl);
                        mCamera.takeVideo(videoCapture);
                    }
                } else {
                    // Takes a snapshot of the preview rather than a full capture; the result
                    // arrives in onPictureTaken.
                    mCamera.takePictureSnapshot();
                }

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops the tick chain and clears the display, so a return starts
        // counting from zero.
        mTvTime.setText("00:00");
        mDuration = 0;
        mHandler.removeMessages(MSG_TICK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same reset as in onPause, so no tick stays queued on the Handler after the activity is
        // gone.
        mTvTime.setText("00:00");
        mDuration = 0;
        mHandler.removeMessages(MSG_TICK);
    }
}
