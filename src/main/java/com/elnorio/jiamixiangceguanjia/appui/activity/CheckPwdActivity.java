/*
 * Shows a four-digit keypad lock screen and compares the entered digits with the "pwd" string in
 * SPUtils. On a match it moves on to the next screen, or, when opened with the "close_pwd" extra,
 * it clears the stored password. Taps go through onItemClick, which builds mSbPwd; at the fourth
 * digit it locks input and posts message 0 to mHandler after 300 ms, and the handler checks the
 * digits and unlocks input. On a mismatch the handler resets the digits and asks the front camera,
 * set up by initCamera once permissions are granted, for a snapshot that is written to a file and
 * counted under "ruqin_count". setListener needs the mAdapter that setData creates, so it must run
 * after setData.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.adapter.PwdAdapter;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.manager.AppManager;
import com.elnorio.jiamixiangceguanjia.utils.FileUtilsNew;
import com.elnorio.jiamixiangceguanjia.utils.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 验证密码界面
 */
public class CheckPwdActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.ll_domain)
    LinearLayout mLlDomain;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.camera)
    CameraView mCamera;
    @BindView(R.id.ll_close)
    LinearLayout mLlClose;
    @BindView(R.id.img_close)
    ImageView mImgClose;
    /**
     * Input gate. It is false from the fourth digit until the handler has finished checking, so
     * taps during the 300 ms delay are ignored.
     */
    private boolean mCanEdit = true;

    /**
     * Static flag that is true between this activity's onCreate and onDestroy, in the same way
     * this class reads MainActivity.mIsRunning.
     */
    public static boolean mIsRunning;

    //数据源
    private List<Integer> mData = new ArrayList<>();
    //适配器
    private PwdAdapter mAdapter;

    /**
     * Digits entered so far. It never grows past four, because input locks at four and the handler
     * empties the buffer on a mismatch.
     */
    private StringBuffer mSbPwd = new StringBuffer();
    private StringBuffer mSbQuick = new StringBuffer();

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Message 0 is the delayed password check posted by onItemClick.
            if (msg.what == 0){
                if (mSbPwd.toString().equals(SPUtils.getInstance().getString("pwd"))){
                    // With "close_pwd" the stored password is set to "" and DeblockActivity is
                    // finished through AppManager, so both screens go away once the password is
                    // turned off.
                    if (getIntent().getBooleanExtra("close_pwd", false)){
                        Toast.makeText(CheckPwdActivity.this, "关闭成功", Toast.LENGTH_SHORT).show();
                        SPUtils.getInstance().put("pwd","");
                        AppManager.getAppManager().finishActivity(DeblockActivity.class);
                    }else {
                        Toast.makeText(CheckPwdActivity.this, "解锁成功", Toast.LENGTH_SHORT).show();
                    }

                    // "goto_result" passes the "folder_bean" string unchanged to FolderActivity.
                    // Otherwise a running MainActivity is reached by just closing this screen, and
                    // a new MainActivity is opened when none is running.
                    if (getIntent().getBooleanExtra("goto_result", false)){
                        Bundle bundle = new Bundle();
                        bundle.putString("folder_bean",getIntent().getStringExtra("folder_bean"));
                        openActivityAndCloseThis(FolderActivity.class,bundle);
                    }else {
                        if (MainActivity.mIsRunning){
                            closeSelf();
                        }else {
                            openActivityAndCloseThis(MainActivity.class);
                        }
                    }

                }else {
                    // Clears every indicator dot and the digit buffer before the snapshot, so the
                    // next attempt starts from zero digits.
                    for (int i = 0; i < mLlDomain.getChildCount(); i++) {
                        View view = mLlDomain.getChildAt(i);
                        view.setSelected(false);
                    }
                    mSbPwd.delete(0,mSbPwd.length());

                    //拍照
                    mCamera.takePictureSnapshot();

                    Toast.makeText(CheckPwdActivity.this, "密码输入错误", Toast.LENGTH_SHORT).show();
                }
                // Runs after both outcomes and re-enables the keypad that onItemClick locked.
                mCanEdit = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_pwd);
        ButterKnife.bind(this);
        mIsRunning = true;
    }

    @Override
    protected void setData() {

        ImmersionBar.with(this)
                .statusBarColor(R.color.color_transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 0.2f)
                .init();
        hideTabBar();
        hideLine2();

        // The close icon shows only when this screen was opened to turn the password off.
        // INVISIBLE keeps its space in the layout.
        if (getIntent().getBooleanExtra("close_pwd", false)){
            mImgClose.setVisibility(View.VISIBLE);
        }else {
            mImgClose.setVisibility(View.INVISIBLE);
        }

        // Keypad values by position: 0 to 8 hold 1 to 9, position 9 holds -1, 10 holds 0 and 11
        // holds -2. With three columns the last row is positions 9, 10 and 11, which onItemClick
        // treats as no-op, digit 0 and delete.
        for (int i = 1; i <= 9; i++) {
            mData.add(i);
        }
        mData.add(-1);
        mData.add(0);
        mData.add(-2);

        mAdapter = new PwdAdapter(R.layout.item_check_pwd,mData);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new GridLayoutManager(this,3));

        //检测权限
        PermissionUtils.applicationPermissions(this, new PermissionUtils.PermissionListener(){
            @Override
            public void onSuccess(Context context) {
                initCamera();
            }

            @Override
            public void onFailed(Context context) {
                // The settings screen opens only when both the camera and storage groups are
                // permanently denied. The toast is shown on every failure.
                if (AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.CAMERA)
                        && AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.STORAGE)){
                    // 权限被永久拒绝时跳转到设置页
                    AndPermission.with(context).runtime().setting().start(1);
                }
                Toast.makeText(context, context.getString(R.string.p_camra_storage), Toast.LENGTH_SHORT)
                        .show();
            }
        }, Permission.Group.STORAGE, Permission.Group.CAMERA);

    }

    /**
     * 初始化相机拍照
     */
    private void initCamera() {
        CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE);
        // Binding to the activity lifecycle lets CameraView open and close the camera along with
        // the screen. Front facing means the wrong-password snapshot is taken from the display
        // side.
        mCamera.setLifecycleOwner(this);
        mCamera.setFacing(Facing.FRONT);
        mCamera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                // The file name is the current time formatted as yyyyMMddHHmmss plus ".jpg",
                // placed in a "ruqinxiangce" folder under FileUtilsNew.getSaveDir.
                String path = FileUtilsNew.getSaveDir(CheckPwdActivity.this) + File.separator
                        + "ruqinxiangce" + File.separator
                        + TimeUtils.getNowString(new SimpleDateFormat("yyyyMMddHHmmss")) + ".jpg";

                // 将照片写入文件，并累加入侵次数
                result.toFile(new File(path), new FileCallback() {
                    @Override
                    public void onFileReady(File file) {
                        // The counter is raised only after the file has been written, for example
                        // from 2 to 3. A missing key counts from 0.
                        int n = SPUtils.getInstance().getInt("ruqin_count",0);
                        SPUtils.getInstance().put("ruqin_count",n+1);
                    }
                });
            }
        });

    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores every tap while a check is pending.
        if (!mCanEdit){
            return;
        }
        mSbQuick.delete(0,mSbQuick.toString().length());

        // Position 11 deletes the last digit and does nothing on an empty buffer. Position 9 is
        // inert. Any other position appends its value.
        if (position == 11){
            if (mSbPwd.length() == 0){
                return;
            }
            mSbPwd.deleteCharAt(mSbPwd.length()-1);
        }else if (position == 9){
            return;
        }else {
            mSbPwd.append(String.valueOf(mData.get(position)));
            // The 300 ms delay lets the fourth dot appear before the result, and mCanEdit blocks a
            // fifth digit in the meantime.
            if (mSbPwd.length() == 4){
                mCanEdit = false;
                mHandler.sendEmptyMessageDelayed(0,300);
            }
        }

        // Dot i is selected when i is below the digit count. With 2 digits, dots 0 and 1 are on
        // and the rest are off.
        for (int i = 0; i < mLlDomain.getChildCount(); i++) {
            View view1 = mLlDomain.getChildAt(i);
            if (i <= mSbPwd.length()-1){
                view1.setSelected(true);
            }else {
                view1.setSelected(false);
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsRunning = false;
    }

    @OnClick({R.id.ll_close, R.id.img_close})
    public void onViewClicked(View view) {
        // img_close closes the screen. ll_close is bound to this handler but has no action.
        switch (view.getId()) {
            case R.id.img_close:
                closeSelf();
                break;
            case R.id.ll_close:
                break;
        }
    }

    /**
     * The empty body swallows the back key, so the back button does not dismiss the lock screen.
     */
    @Override
    public void onBackPressed() {

    }
}
