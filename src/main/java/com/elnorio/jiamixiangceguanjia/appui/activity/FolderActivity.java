/*
 * Shows the files of one album folder in a grid or a list, and lets the user sort, select, move,
 * delete or export them, or serve the folder over Wi‑Fi. The folder arrives as JSON in the
 * launching intent. setData decodes it, and getData rebuilds mData on a worker thread from the
 * folder on disk, plus a paired cache folder when there is one, then hands the list to the adapter
 * on the UI thread. The right title-bar text doubles as the mode flag: "批量操作" means browse mode,
 * "取消批量" means batch mode, and several methods branch on it. Move, delete and import all end in
 * updateDb, which refreshes the file-count text and posts "update_db" over EventBus.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.adapter.PicAdapter;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;
import com.elnorio.jiamixiangceguanjia.ilistener.IMoveListener;
import com.elnorio.jiamixiangceguanjia.ilistener.ISortListener;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;
import com.elnorio.jiamixiangceguanjia.model.entity.GlideEngine;
import com.elnorio.jiamixiangceguanjia.model.entity.PicInfoBean;
import com.elnorio.jiamixiangceguanjia.server.FileTranferServer;
import com.elnorio.jiamixiangceguanjia.server.NetUtil;
import com.elnorio.jiamixiangceguanjia.utils.DbUtils;
import com.elnorio.jiamixiangceguanjia.utils.FileUtil;
import com.elnorio.jiamixiangceguanjia.utils.FileUtilsNew;
import com.elnorio.jiamixiangceguanjia.utils.JsonUtil;
import com.elnorio.jiamixiangceguanjia.utils.SortUtils;
import com.elnorio.jiamixiangceguanjia.widget.dialog.DaochuDialog;
import com.elnorio.jiamixiangceguanjia.widget.dialog.DeleteDialog;
import com.elnorio.jiamixiangceguanjia.widget.dialog.MoveDialog;
import com.elnorio.jiamixiangceguanjia.widget.dialog.SortPopWindow;
import com.elnorio.jiamixiangceguanjia.widget.dialog.WifiDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.IDeleteListener;
import com.huantansheng.easyphotos.ui.dialog.CopyDialog;
import com.huantansheng.easyphotos.ui.dialog.OverDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 文件夹
 */
public class FolderActivity extends BaseActivity implements ISortListener, BaseQuickAdapter.OnItemClickListener, IDeleteListener, IMoveListener {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_camera)
    LinearLayout mLlCamera;
    @BindView(R.id.ll_import)
    LinearLayout mLlImport;

    @BindView(R.id.img_menu)
    ImageView mImgMenu;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.ll_move)
    LinearLayout mLlMove;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.ll_delete)
    LinearLayout mLlDelete;
    /**
     * Sort index 0–5, set by the ISortListener callbacks and read by getData on its worker thread;
     * 0 is the default order.
     */
    private int mType = 0;
    private List<PicInfoBean> mData = new ArrayList<>();
    private PicAdapter mAdapter;
    private MoveDialog mMoveDialog;
    private DeleteDialog mDeleteDialog;
    private CopyDialog mCopyDialog;
    private OverDialog mOverDialog;
    private FolderInfoBean mFolderInfoBean;
    private String mPath;
    /**
     * Stays empty unless the folder path contains "/cache"; in that case it keeps the original
     * path so getData can list both folders.
     */
    private String cachePath = "";
    private String mTitle;
    private SortPopWindow mSortPopWindow;
    private DaochuDialog daochuDialog;

    /**
     * Creates the single transfer server for this screen and sets the shared static flag;
     * startServer and stopServer both reuse this one instance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        ButterKnife.bind(this);
        server = new FileTranferServer();
        server.setContext(this);
        mIsRunning = true;
    }

    @Override
    protected void setData() {
        // The same JSON string is later forwarded unchanged to PicInfoActivity in onItemClick.
        mFolderInfoBean = JsonUtil.parse(getIntent().getStringExtra("folder_bean"), FolderInfoBean.class);
        mTitle = mFolderInfoBean.getTitle();
        mPath = mFolderInfoBean.getFolder();

        Log.e("asd", "setData: " + mPath);
        // A cache path is kept in cachePath, and mPath becomes its "/files" twin, created if
        // absent. For example, .../cache/album becomes .../files/album. The camera, import and
        // server then write to mPath. String.replace swaps every "/cache" occurrence, not just the
        // first.
        if (mPath.contains("/cache")) {
            cachePath = mPath;
            mPath = mPath.replace("/cache", "/files");
            File file = new File(mPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        setTitle(mTitle);
        setRightText("批量操作");
        // Starts in the three-column grid with editing off; img_menu later swaps layouts by
        // building a new adapter over this same mData list.
        mAdapter = new PicAdapter(R.layout.item_pic_menu, mData);
        mAdapter.setCanEdit(false);
        mAdapter.setType(0);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new GridLayoutManager(this, 3));

        // Default index and label, the same pair that sortByTime sets.
        mType = 0;
        mTvSort.setText("按导入时间（从近到晚）");
        getData(false);
    }

    /**
     * Reloads from disk every time, so sorting, imports and moves show what is on storage rather
     * than patching mData in place. With isImport true, it also refreshes the stored counts once
     * the list is shown.
     */
    public void getData(boolean isImport) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Built apart and handed over on the UI thread, where the adapter reads mData.
                List<PicInfoBean> data = new ArrayList<>();

                // Only regular files are taken and subfolders are skipped. A null array, which
                // listFiles returns for a missing or unreadable folder, simply adds nothing.
                File[] files = new File(mPath).listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        File f = files[i];
                        if (f.isFile()) {
                            data.add(new PicInfoBean(false, f, mFolderInfoBean));
                        }
                    }
                }

                // Cache-folder files are appended after mPath's files and before sorting, so both
                // appear as one list.
                File[] cacheFiles = new File(cachePath).listFiles();
                if (cacheFiles != null) {
                    for (int i = 0; i < cacheFiles.length; i++) {
                        File f = cacheFiles[i];
                        if (f.isFile()) {
                            data.add(new PicInfoBean(false, f, mFolderInfoBean));
                        }
                    }
                }

                // 0/1 sort by time, 2/3 by name and 4/5 by size, the odd index of each pair
                // passing true. Any other value falls to the last branch, the same as 5.
                if (mType == 0) {
                    SortUtils.byTime(data, false);
                } else if (mType == 1) {
                    SortUtils.byTime(data, true);
                } else if (mType == 2) {
                    SortUtils.byName(data, false);
                } else if (mType == 3) {
                    SortUtils.byName(data, true);
                } else if (mType == 4) {
                    SortUtils.bySize(data, false);
                } else {
                    SortUtils.bySize(data, true);
                }

                //更新主线程
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared and refilled rather than replaced, because the adapter holds
                        // this same list object.
                        mData.clear();
                        mData.addAll(data);
                        // With no files the empty view shows and the right label is blanked. Since
                        // the label then equals neither mode string, a later tap on it lands in
                        // browse mode.
                        if (mData.size() == 0) {
                            llRoot.setVisibility(View.VISIBLE);
                            mTvRight.setText("");
                            mLlTop.setVisibility(View.GONE);
                        } else {
                            llRoot.setVisibility(View.GONE);
                            // Restores the browse label after an empty folder blanked it, but
                            // leaves "取消批量" alone while batch mode is on.
                            if (!mTvRight.getText().equals("取消批量")) {
                                mTvRight.setText("批量操作");
                            }
                            mLlTop.setVisibility(View.VISIBLE);
                            if (mTvRight.getText().equals("批量操作")) {
                                setTitle(mTitle);
                            } else {
                                // Shows a fixed 0 selected out of n after a rebuild; setCount
                                // computes the real count on the next tap.
                                setTitle(mTitle + " " + "(" + 0 + "/" + mData.size() + ")");
                            }
                        }

                        mAdapter.setNewData(mData);
                        // Counts are updated only after mData is in place, and updateDb ends in
                        // setCount, so the title matches the fresh list.
                        if (isImport) {
                            updateDb(null);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected void setListener() {
        // Entering batch mode turns on checkboxes and swaps camera/import for move/share/delete;
        // leaving reverses that. Selection flags on the items are not reset here.
        mTvRight.setOnClickListener(v -> {
            if (mTvRight.getText().equals("批量操作")) {
                mTvRight.setText("取消批量");
                mTvRight.setTextColor(Color.parseColor("#3C59E8"));
                mAdapter.setCanEdit(true);

                mLlCamera.setVisibility(View.GONE);
                mLlImport.setVisibility(View.GONE);
                mLlMove.setVisibility(View.VISIBLE);
                mLlShare.setVisibility(View.VISIBLE);
                mLlDelete.setVisibility(View.VISIBLE);
            } else {
                mTvRight.setText("批量操作");
                mTvRight.setTextColor(Color.parseColor("#333333"));
                mAdapter.setCanEdit(false);

                mLlCamera.setVisibility(View.VISIBLE);
                mLlImport.setVisibility(View.VISIBLE);
                mLlMove.setVisibility(View.GONE);
                mLlShare.setVisibility(View.GONE);
                mLlDelete.setVisibility(View.GONE);
            }
            // setCount redraws the title, and notifyDataSetChanged lets every item redraw with or
            // without its checkbox.
            setCount();

            mAdapter.notifyDataSetChanged();
        });
        // Registered on the current adapter only; img_menu registers it again on each adapter it
        // creates.
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Browse mode shows the bare folder name. Batch mode counts selected items, e.g. 2 of 5
     * selected gives "Title (2/5)".
     */
    private void setCount() {
        int selectNum = 0;
        if (mTvRight.getText().equals("批量操作")) {
            setTitle(mTitle);
        } else {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isSelected()) {
                    selectNum++;
                }
            }
            setTitle(mTitle + " " + "(" + selectNum + "/" + mData.size() + ")");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In batch mode a tap flips that item's selection, refreshes the count and rebinds only
        // that position.
        if (mAdapter.isCanEdit()) {
            mData.get(position).setSelected(!mData.get(position).isSelected());
            setCount();

            mAdapter.setData(position, mData.get(position));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("pic_bean", JsonUtil.toJsonString(mData.get(position)));

            File file = mData.get(position).getFile();
            // A case-sensitive substring test anywhere in the absolute path; ".mpe" already
            // matches every ".mpeg" path. Anything that does not match opens the picture viewer.
            if (file.getAbsolutePath().contains(".3gp")
                    || file.getAbsolutePath().contains(".mpg")
                    || file.getAbsolutePath().contains(".mpeg")
                    || file.getAbsolutePath().contains(".mpe")
                    || file.getAbsolutePath().contains(".mp4")
                    || file.getAbsolutePath().contains(".avi")
            ) {
                openActivity(VideoInfo2Activity.class, bundle);
            } else {
                // The viewer also gets the folder JSON and the position this screen was opened
                // with, defaulting to 1.
                bundle.putString("folder_bean", getIntent().getStringExtra("folder_bean"));
                bundle.putInt("position", getIntent().getIntExtra("position", 1));
                openActivity(PicInfoActivity.class, bundle);
            }
        }
    }

    @OnClick({R.id.ll_move, R.id.ll_share, R.id.ll_delete, R.id.ll_camera, R.id.ll_import, R.id.img_menu, R.id.tv_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_menu:
                // The icon's selected state records the layout: selected is a one-column list with
                // no side margins, unselected the three-column grid with 16/6 margins. The new
                // adapter takes the current batch mode from the right label.
                mImgMenu.setSelected(!mImgMenu.isSelected());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRv.getLayoutParams();
                if (mImgMenu.isSelected()) {
                    mAdapter = new PicAdapter(R.layout.item_pic_list, mData);
                    mAdapter.setCanEdit(mTvRight.getText().equals("取消批量"));
                    mAdapter.setType(1);
                    mRv.setAdapter(mAdapter);
                    mRv.setLayoutManager(new LinearLayoutManager(this));
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                } else {
                    mAdapter = new PicAdapter(R.layout.item_pic_menu, mData);
                    mAdapter.setCanEdit(mTvRight.getText().equals("取消批量"));
                    mAdapter.setType(0);
                    mRv.setAdapter(mAdapter);
                    mRv.setLayoutManager(new GridLayoutManager(this, 3));
                    layoutParams.leftMargin = 16;
                    layoutParams.rightMargin = 6;
                }
                // Without this the freshly built adapter would ignore taps.
                mAdapter.setOnItemClickListener(this);
                break;
            case R.id.ll_camera:
                // The camera gets mPath, so new photos land in the /files folder even when the
                // screen was opened with a cache path.
                Bundle bundle = new Bundle();
                bundle.putString("path", mPath);
                bundle.putBoolean("from_parent", false);
                bundle.putString("title", mTitle);
                openActivity(CameraActivity.class, bundle);
                break;
            case R.id.tv_sort:
                // Built once; its choices come back through the sort callbacks below.
                if (mSortPopWindow == null) {
                    mSortPopWindow = new SortPopWindow(this, this);
                }
                mSortPopWindow.showPop(view);
                break;
            case R.id.ll_import:
                // Up to 9 items, videos and GIFs allowed, under request code 101 with mPath as the
                // destination.
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.elnorio.jiamixiangceguanjia.fileprovider")
                        .setCount(9)
                        .setVideo(true)
                        .setGif(true)
                        .start(101, mPath, false);
                overridePendingTransition(R.anim.slide_in_right_2, R.anim.slide_out_left_2);
                break;
            case R.id.ll_move:
                // Moving needs a logged-in account whose mVipType is not "NORMAL"; every other
                // case opens the VIP screen. The selection is checked only after that.
                if (BaseApplication.mInstance.mIsLogin) {
                    if (BaseApplication.mInstance.mAccountInfo.mVipType.equals("NORMAL")) {
                        openActivity(OpenVipActivity.class);
                    } else {
                        if (hasSelected()) {
                            if (mMoveDialog == null) {
                                // Built once with the mPath of that moment and reused. It is given
                                // this activity, whose move() and cancel() implement
                                // IMoveListener.
                                mMoveDialog = new MoveDialog(this, this, mPath);
                            }
                            mMoveDialog.show();
                        }
                    }
                } else {
                    openActivity(OpenVipActivity.class);
                }
                break;
            case R.id.ll_share:
                // Built once and shown even with nothing selected: saveDCIM checks the selection
                // itself, startServer does not.
                if (daochuDialog == null) {
                    daochuDialog = new DaochuDialog(this, daochuInterfaces);
                }
                daochuDialog.show();
                break;
            case R.id.ll_delete:
                // The dialog gets this activity, whose delete() does the actual removal.
                if (hasSelected()) {
                    if (mDeleteDialog == null) {
                        mDeleteDialog = new DeleteDialog(this, this);
                    }
                    mDeleteDialog.show();
                }
                break;
        }
    }

    /**
     * Routes the export dialog's two choices: copy into the camera folder, or serve over Wi‑Fi.
     */
    private DaochuDialog.DaochuInterfaces daochuInterfaces = new DaochuDialog.DaochuInterfaces() {

        @Override
        public void save() {
            saveDCIM();
        }

        @Override
        public void wifiPc() {
            startServer();
        }
    };

    /**
     * Copies each selected file into DCIM/Camera under its own name, with progress shown in the
     * copy dialog. It then asks the media scanner to index the copies and offers the finish
     * dialog.
     */
    private void saveDCIM() {
        if (hasSelected()) {
            if (mCopyDialog == null) {
                mCopyDialog = new CopyDialog(this);
            }
            mCopyDialog.show();

            // The selected files are taken here, on the UI thread; the copy runs on a worker thread.
            final List<PicInfoBean> selected = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isSelected()) {
                    selected.add(mData.get(i));
                }
            }
            // One slot per selected file, filled in order; a failed copy still records its target
            // path.
            final String[] paths = new String[selected.size()];

            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < selected.size(); i++) {
                        // Checked and created on every pass, so the folder exists before each
                        // copy.
                        File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
                        Log.e("asd", "onViewClicked: " + file.getPath());
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        final String target = Environment.getExternalStorageDirectory() + "/DCIM/Camera" + File.separator + selected.get(i).getFile().getName();
                        paths[i] = target;
                        boolean b = FileUtilsNew.copyFile(selected.get(i).getFile().getAbsolutePath(), target);
                        // Progress advances only on a successful copy, e.g. "导出中（2/5）…" after the
                        // second of five files. msg is final so the lambda can post it.
                        if (b) {
                            final String msg = "导出中（" + (i + 1) + "/" + selected.size() + "）…";
                            runOnUiThread(() -> mCopyDialog.setMsg(msg));
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Scanning starts before the destroyed check, so the copies are
                            // indexed even if the screen has gone.
                            MediaScannerConnection.scanFile(FolderActivity.this, paths, null, new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });
                            // A screen destroyed meanwhile (e.g. rotated) can no longer show or dismiss its dialogs.
                            if (isDestroyed()) {
                                return;
                            }
                            mCopyDialog.dismiss();

                            if (mOverDialog == null) {
                                // This activity is passed in, and its delete() is the
                                // IDeleteListener method that removes whatever is still selected.
                                mOverDialog = new OverDialog(FolderActivity.this, FolderActivity.this);
                            }
                            mOverDialog.setTvTitle("导出完成");
                            mOverDialog.setLujing(true);
                            mOverDialog.setTvDes("是否删除已经导出后的文件");

                            mOverDialog.show();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Volatile because stopServer clears it on one thread while the status thread's loop reads it.
     */
    private volatile boolean isUpdateServerStatusRunning;
    private FileTranferServer server;
    /**
     * Used both to configure the server and to build the URL shown to the user.
     */
    private static int PORT = 8888;
    private String url;
    /**
     * Static, so it is shared by every FolderActivity instance; whichever create or destroy ran
     * last sets its value.
     */
    public static boolean mIsRunning;

    WifiDialog wifiDialog;

    /**
     * Starts the server on one daemon thread and a once-a-second status poller on another. The
     * poller's messages make the handler show the address dialog, and closing that dialog stops
     * both.
     */
    private void startServer() {

        isUpdateServerStatusRunning = true;
        //注意handler不要写错位置了。
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        System.out.println("received message");
                        break;
                    case 2:
                        // The first call's result is not used; the address shown comes from the
                        // Context overload.
                        NetUtil.getLocalIpAddress();
                        String ip = NetUtil.getLocalIpAddress(FolderActivity.this);

                        url = "http://" + ip + ":" + PORT;
                        // Built once with the first URL. Later ticks recompute url, but an
                        // existing dialog keeps the one it was given.
                        if (wifiDialog == null) {
                            wifiDialog = new WifiDialog(FolderActivity.this, url);
                        }
                        // The poller ticks every second, so this check stops the dialog from being
                        // re-shown while it is open. Dismissing it stops the server and ends the
                        // tick loop.
                        if (!wifiDialog.isShowing()) {
                            wifiDialog.show();
                            wifiDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    stopServer();
                                }
                            });
                        }


                        break;

                }
            }
        };

        // Port and serving folder must be set before the thread calls start(); the folder is
        // mPath, the /files twin when one exists.
        server.setPort(PORT);
        server.setDefaultPath(mPath);
        //关于多线程，不应该阻塞主线程，即UI线程。
        final Thread serverThread = new Thread() {
            @Override
            public void run() {
                server.start();
                Message m = handler.obtainMessage(1, 1, 0);
                m.what = 0;

                System.out.println("message sended!");
                m.sendToTarget();
            }
        };
        // A daemon thread does not keep the process alive; after server.start() returns it posts
        // one message.
        serverThread.setDaemon(true);
        serverThread.setPriority(Thread.MAX_PRIORITY);
        serverThread.start();

        //该线程用于与用户交互，显示服务器状态信息
        Thread serverStatusThread = new Thread() {
            @Override
            public void run() {
                while (isUpdateServerStatusRunning) {
                    Message m = handler.obtainMessage(2, 0, 0);
                    if (server.getStatus() == FileTranferServer.Status.RUNNING) {
                        m.arg1 = 1;
                    }
                    m.sendToTarget();
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        serverStatusThread.setDaemon(true);
        serverStatusThread.start();
    }

    /**
     * Called both when the Wi‑Fi dialog is dismissed and from onDestroy. The poll loop ends after
     * its current one-second sleep.
     */
    private void stopServer() {
        server.stop();
        isUpdateServerStatusRunning = false;
    }

    @Override
    protected void onDestroy() {
        // Stops the server so a transfer does not outlive the screen.
        super.onDestroy();
        mIsRunning = false;
        stopServer();
    }

    /**
     * Moves every selected file into the chosen folder and drops those items from the list
     * whatever moveFile reports. It then updates the counts of both folders.
     */
    @Override
    public void move(FolderInfoBean folderInfoBean) {
        // Items are collected first and removed afterwards, so the index loop is not disturbed by
        // a shrinking list.
        List<PicInfoBean> delete = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
                FileUtil.moveFile(mData.get(i).getFile().getAbsolutePath(), folderInfoBean.getFolder());
                delete.add(mData.get(i));
            }
        }
        mData.removeAll(delete);

        mAdapter.setNewData(mData);
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();

        updateDb(folderInfoBean);
    }

    /**
     * The count is the number of entries in mPath, subfolders included but not the cachePath
     * files; e.g. 4 entries give "共4个文件". A null listing counts as 0.
     */
    private void updateDb(FolderInfoBean folderInfoBean) {
        File[] files = new File(mPath).listFiles();
        if (files == null) {
            mFolderInfoBean.setDes("共0个文件");
        } else {
            mFolderInfoBean.setDes("共" + files.length + "个文件");
        }
        DbUtils.updateApp(mFolderInfoBean);

        // With a move target, that folder's count is refreshed and saved the same way.
        if (folderInfoBean != null) {
            folderInfoBean.setDes("共" + new File(folderInfoBean.getFolder()).listFiles().length + "个文件");
            DbUtils.updateApp(folderInfoBean);
        }

        // Posts "update_db" to EventBus subscribers, then setCount refreshes the title for the
        // smaller list.
        EventBus.getDefault().post("update_db");
        setCount();
    }

    /**
     * IMoveListener callback for an aborted move; no file has been touched, so there is nothing to
     * undo.
     */
    @Override
    public void cancel() {

    }

    /**
     * Scans the whole list without stopping early. When nothing is selected it shows a toast, so
     * callers only need to check the result.
     */
    private boolean hasSelected() {
        boolean temp = false;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
                temp = true;
            }
        }
        if (temp) {
            return true;
        } else {
            Toast.makeText(this, "至少选中一项", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * "done" reloads the list and refreshes counts, "move" only reloads; any other string is
     * ignored.
     */
    @Subscribe
    public void eventBus(String msg) {
        if (msg.equals("done")) {
            getData(true);
        }
        if (msg.equals("move")) {
            getData(false);
        }
    }

    /**
     * Each sort callback stores its index for getData, updates the label and reloads from disk
     * rather than re-sorting mData in place.
     */
    @Override
    public void sortByTime() {
        mType = 0;
        mTvSort.setText("按导入时间（从近到晚）");
        getData(false);
    }

    @Override
    public void sortByTimeReverse() {
        mType = 1;
        mTvSort.setText("按导入时间（从晚到近）");
        getData(false);
    }

    @Override
    public void sortByName() {
        mType = 2;
        mTvSort.setText("按文件名称（A-Z）");
        getData(false);
    }

    @Override
    public void sortByNameReverse() {
        mType = 3;
        mTvSort.setText("按文件名称（Z-A）");
        getData(false);
    }

    @Override
    public void sortBySize() {
        mType = 4;
        mTvSort.setText("按文件大小（从小到大）");
        getData(false);
    }

    @Override
    public void sortBySizeReverse() {
        // Index 5 is the same order getData falls back to for any unknown mType.
        mType = 5;
        mTvSort.setText("按文件大小（从大到小）");
        getData(false);
    }

    /**
     * Deletes each selected file from storage and removes those items whatever the result. It then
     * refreshes and updates this folder's count only.
     */
    @Override
    public void delete() {
        List<PicInfoBean> delete = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
                FileUtil.deleteSingleFile(mData.get(i).getFile().getAbsolutePath());
                delete.add(mData.get(i));
            }
        }
        mData.removeAll(delete);

        mAdapter.setNewData(mData);
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();

        updateDb(null);
    }
}
