/*
 * Shows the album folders in a two-column staggered grid and routes taps to the password check,
 * folder, settings, camera, import and upgrade screens. mData is the one list behind
 * FolderAdapter. Entries from DataServer.getFolders frame the database folders, which are sorted
 * by stored position and inserted just before the last framing entry, so index 0 and the last
 * index stay fixed. setData must run before setListener because it creates mAdapter. setData also
 * registers for EventBus events that rebuild or patch mData until onDestroy unregisters. Index 0
 * is refreshed from the ruqinxiangce directory on every resume or unhide, and drag reordering
 * writes new positions back to the database.
 */
package com.elnorio.jiamixiangceguanjia.appui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import static androidx.recyclerview.widget.ItemTouchHelper.DOWN;
import static androidx.recyclerview.widget.ItemTouchHelper.LEFT;
import static androidx.recyclerview.widget.ItemTouchHelper.RIGHT;
import static androidx.recyclerview.widget.ItemTouchHelper.UP;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.activity.CameraActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.CheckPwdActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.FolderActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.FolderSettingActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.OfflineActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.OpenVipActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.WarningActivity;
import com.elnorio.jiamixiangceguanjia.appui.adapter.FolderAdapter;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;
import com.elnorio.jiamixiangceguanjia.base.BaseFragment;
import com.elnorio.jiamixiangceguanjia.constants.DataServer;
import com.elnorio.jiamixiangceguanjia.ilistener.ICreateFolderListener;
import com.elnorio.jiamixiangceguanjia.ilistener.IEditFolderNameListener;
import com.elnorio.jiamixiangceguanjia.ilistener.ISureListener;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;
import com.elnorio.jiamixiangceguanjia.model.entity.GlideEngine;
import com.elnorio.jiamixiangceguanjia.model.event.UpdateThumbEvent;
import com.elnorio.jiamixiangceguanjia.utils.DataUtils;
import com.elnorio.jiamixiangceguanjia.utils.DbUtils;
import com.elnorio.jiamixiangceguanjia.utils.FileUtilsNew;
import com.elnorio.jiamixiangceguanjia.utils.JsonUtil;
import com.elnorio.jiamixiangceguanjia.utils.PermissionUtils;
import com.elnorio.jiamixiangceguanjia.widget.OnRecyclerItemClickListener;
import com.elnorio.jiamixiangceguanjia.widget.dialog.CreateFolderDialog;
import com.elnorio.jiamixiangceguanjia.widget.dialog.EditFolderNameDialog;
import com.elnorio.jiamixiangceguanjia.widget.dialog.WarningDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.umeng.analytics.AnalyticsConfig;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the adapter's item and child click listener, and as the callback target of
 * CreateFolderDialog (ICreateFolderListener) and EditFolderNameDialog (IEditFolderNameListener).
 */
public class FolderFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, ICreateFolderListener, IEditFolderNameListener {


    @BindView(R.id.img_change)
    ImageView mImgChange;
    @BindView(R.id.ll_change)
    LinearLayout mLlChange;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_vip)
    ImageView mImgVip;
    @BindView(R.id.rl_tab)
    RelativeLayout mRlTab;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private FolderAdapter mAdapter;
    /**
     * List handed to FolderAdapter; every path that changes it (setData, save, both event
     * handlers, onMove) then notifies the adapter. It needs at least one framing entry, since
     * inserts use mData.size() - 1.
     */
    private List<FolderInfoBean> mData = new ArrayList<>();

    /**
     * Both dialogs are created lazily on first use and then reused for later shows.
     */
    private CreateFolderDialog mCreateFolderDialog;
    private EditFolderNameDialog mEditFolderNameDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_folder, container, false);
    }

    @Override
    public void setData(View view) {
        EventBus.getDefault().register(this);
        // Framing entries come first; the database folders are inserted inside them below.
        mData.addAll(DataServer.getFolders(getContext()));
        // Built on every call but saved only when the folder table is empty, so a first launch
        // gets one type-1 folder at position 1 in the morenxiangce directory, with its thumb taken
        // from the "thumb" preference.
        FolderInfoBean folderModel = new FolderInfoBean("默认相册", "共0个文件", 1, FileUtilsNew.getSaveDir(getContext()) + File.separator + "morenxiangce", SPUtils.getInstance().getString("thumb", ""));
        folderModel.setPosition(1);
        if (DbUtils.getFolders().size() == 0) {
            DbUtils.saveFolder(folderModel);
        }
        List<FolderInfoBean> folders = DbUtils.getFolders();
        //数据进行排序
        if (folders.size() != 0) {
            // Exchange sort, ascending by position: each outer pass leaves the smallest remaining
            // position at index i. Example: positions [3,1,2]; i=0 swaps 3 and 1, giving [1,3,2];
            // i=1 swaps 3 and 2, giving [1,2,3].
            for (int i = 0; i < folders.size() - 1; i++) {
                for (int j = i + 1; j < folders.size(); j++) {
                    if (folders.get(i).getPosition() > folders.get(j).getPosition()) {
                        FolderInfoBean model1 = folders.get(i);
                        FolderInfoBean model2 = folders.get(j);
                        folders.set(i, model2);
                        folders.set(j, model1);
                    }
                }
            }
        }
        // Inserts before the last framing entry. Example: framing [A,B] and folders [F1,F2] give
        // [A,F1,F2,B]. This throws if DataServer returned nothing, because the index would be -1.
        mData.addAll(mData.size() - 1, folders);
        mAdapter = new FolderAdapter(R.layout.item_folder, mData);
        mRv.setAdapter(mAdapter);
        // getMovementFlags checks for this manager type to allow drags in all four directions.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRv.setLayoutManager(staggeredGridLayoutManager);

        //添加拖拽功能
        MyItemTouchHelper callBack = new MyItemTouchHelper();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callBack);
        itemTouchHelper.attachToRecyclerView(mRv);

        // Drag is started by hand on long press; taps are handled by the adapter's own item click
        // listener, so onItemClick here is left empty.
        mRv.addOnItemTouchListener(new OnRecyclerItemClickListener(mRv) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                itemTouchHelper.startDrag(vh);
            }
        });
    }

    @Override
    public void setListener(View view) {
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Long press on the title shows the analytics channel; returning false leaves the event
        // unconsumed.
        mTvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getContext(), "channel:" + AnalyticsConfig.getChannel(getContext()), Toast.LENGTH_SHORT).show();

                return false;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Visibility is recorded before the refresh, because setRuqinData does nothing while
        // hidden.
        mIsHidden = hidden;
        setRuqinData();
    }

    @Override
    public void onResume() {
        super.onResume();
        setRuqinData();
    }

    private WarningDialog mWarningDialog;

    /**
     * Refreshes the header and mData index 0 from the ruqinxiangce directory and the ruqin_count
     * preference, then pushes index 0 to the adapter. It runs on every resume and unhide, so the
     * warning dialog can appear again each time the count is non-zero.
     */
    private void setRuqinData() {
        if (mIsHidden) return;
        // Logo resource id is stored in preferences and defaults to ic_logo_1.
        mImgChange.setImageResource(SPUtils.getInstance().getInt("logo_res", R.mipmap.ic_logo_1));
        // The VIP icon is shown only for a logged-in account whose type is NORMAL; when logged
        // out, its visibility is left as it was.
        if (BaseApplication.mInstance.mIsLogin) {
            if ("NORMAL".equals(BaseApplication.mInstance.mAccountInfo.mVipType)) {
                mImgVip.setVisibility(View.VISIBLE);
            } else {
                mImgVip.setVisibility(View.INVISIBLE);
            }
        }

        int ruqinCount = SPUtils.getInstance().getInt("ruqin_count", 0);
        File file = new File(FileUtilsNew.getSaveDir(getContext()) + File.separator + "ruqinxiangce");
        // listFiles returns null when the directory is missing or unreadable. In that case, and
        // for an empty directory, index 0 is reset and the method stops here.
        File[] listFiles = file.listFiles();
        if (listFiles == null || listFiles.length == 0) {
            mData.get(0).setiSContainsRuqin(false);
            mData.get(0).setTitle("暂无入侵");
            mData.get(0).setDes("");

            mAdapter.setData(0, mData.get(0));
            return;
        }
        List<File> files = new ArrayList<>();
        Collections.addAll(files, listFiles);
        // Newest first: the comparator is positive when file1 is older and 0 for equal times, so
        // files.get(0) is the latest capture.
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                return TimeUtils.millis2Date(file2.lastModified()).compareTo(TimeUtils.millis2Date(file1.lastModified()));
            }
        });
        // Time label: captures from today and yesterday get a prefix plus HH:mm, and older ones
        // get MM-dd HH:mm. Example: a file modified today at 09:05 yields the today prefix
        // followed by 09:05.
        String latestTime = TimeUtils.millis2String(files.get(0).lastModified(), "yyyy-MM-dd HH:mm:ss");
        String time = "";
        if (DataUtils.isToday(latestTime)) {
            time = "今天" + TimeUtils.millis2String(files.get(0).lastModified(), "HH:mm");
        } else if (DataUtils.IsYesterday(latestTime)) {
            time = "昨天" + TimeUtils.millis2String(files.get(0).lastModified(), "HH:mm");
        } else {
            time = TimeUtils.millis2String(files.get(0).lastModified(), "MM-dd HH:mm");
        }
        // Files existing alone do not flag index 0; only a non-zero ruqin_count does. The latest
        // time is shown either way.
        if (ruqinCount == 0) {
            mData.get(0).setiSContainsRuqin(false);
            mData.get(0).setTitle("暂无入侵");
            if (listFiles.length == 0) {
                mData.get(0).setDes("");
            } else {
                mData.get(0).setDes("最近:" + time);
            }

        } else {
            mData.get(0).setiSContainsRuqin(true);
            mData.get(0).setTitle("注意:有入侵者");
            mData.get(0).setDes("最近:" + time);
            // The dialog is built once and reused. Its confirm path asks for storage permission
            // and opens WarningActivity, or sends a permanently denied user to the app settings
            // screen.
            if (mWarningDialog == null) {
                mWarningDialog = new WarningDialog(getContext(), new ISureListener() {
                    @Override
                    public void sure() {
                        PermissionUtils.applicationPermissions(getActivity(), new PermissionUtils.PermissionListener() {
                            @Override
                            public void onSuccess(Context context) {
                                openActivity(WarningActivity.class);

                            }

                            @Override
                            public void onFailed(Context context) {
                                if (AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.STORAGE)) {
                                    AndPermission.with(context)
                                            .runtime()
                                            .setting()
                                            .start(1);
                                }
                            }
                        }, Permission.Group.STORAGE);

                    }
                });
            }
            mWarningDialog.show();
        }
        mAdapter.setData(0, mData.get(0));

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every tap first requires the storage permission group; on permanent denial, the settings
        // page is opened with request code 1 instead.
        PermissionUtils.applicationPermissions(getActivity(), new PermissionUtils.PermissionListener() {
            @Override
            public void onSuccess(Context context) {
                //先判断是否加密
                if (mData.get(position).isUsePwd()) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("goto_result", true);
                    bundle.putString("folder_bean", JsonUtil.toJsonString(mData.get(position)));
                    ((BaseActivity) getActivity()).openActivityWithDelayedDontCloseSelf(0, CheckPwdActivity.class, bundle
                    );
                } else {
                    if (mData.get(position).getType() == 0) {
                        //入侵者相册
                        openActivity(WarningActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("folder_bean", JsonUtil.toJsonString(mData.get(position)));
                        // The position is sent along so that a later UpdateThumbEvent can index
                        // mData directly; it stays valid only while the list order is unchanged.
                        bundle.putInt("position", position);
                        openActivity(FolderActivity.class, bundle);
                    }

                }
            }

            @Override
            public void onFailed(Context context) {
                if (AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.STORAGE)) {
                    AndPermission.with(context)
                            .runtime()
                            .setting()
                            .start(1);
                }
            }
        }, Permission.Group.STORAGE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // img_add opens CreateFolderDialog only after storage permission is granted; img_more
        // opens FolderSettingActivity with no permission check.
        switch (view.getId()) {
            case R.id.img_add:
                //添加文件夹
                PermissionUtils.applicationPermissions(getActivity(), new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess(Context context) {
                        if (mCreateFolderDialog == null) {
                            mCreateFolderDialog = new CreateFolderDialog(getContext(), FolderFragment.this);
                        }
                        mCreateFolderDialog.show();
                    }

                    @Override
                    public void onFailed(Context context) {
                        if (AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.STORAGE)) {
                            AndPermission.with(context)
                                    .runtime()
                                    .setting()
                                    .start(1);
                        }
                    }
                }, Permission.Group.STORAGE);
                break;
            case R.id.img_more:
                //更多
                Bundle bundle = new Bundle();
                bundle.putString("folder_bean", JsonUtil.toJsonString(mData.get(position)));
                bundle.putInt("position", position);
                openActivity(FolderSettingActivity.class, bundle);
                break;
        }
    }

    @Override
    public void createFolder() {
        if (DbUtils.getFolders().size() > 1) {
            if (BaseApplication.mInstance.mIsLogin) {
                if (BaseApplication.mInstance.mAccountInfo.mVipType.equals("NORMAL")) {
                    ((BaseActivity) getActivity()).openActivity(OpenVipActivity.class);
                    return;
                }
            } else {
                ((BaseActivity) getActivity()).openActivity(OpenVipActivity.class);
                return;
            }
        }
        if (mEditFolderNameDialog == null) {
            mEditFolderNameDialog = new EditFolderNameDialog(getContext(), this, "创建新相册");
        }
        mEditFolderNameDialog.show();
    }

    @Override
    public void importFile() {
        // Opens the EasyPhotos picker for up to 9 items, including video and GIF, started with
        // request code 101 and targeting the morenxiangce directory.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.elnorio.jiamixiangceguanjia.fileprovider")
                .setCount(9)
                .setVideo(true)
                .setGif(true)
                .start(101, FileUtilsNew.getSaveDir(getContext()) + File.separator + "morenxiangce", true);
    }

    @Override
    public void makeCamera() {
        Bundle bundle = new Bundle();
        // The camera writes into the same morenxiangce directory used by the default folder.
        bundle.putString("path", FileUtilsNew.getSaveDir(getContext()) + File.separator + "morenxiangce");
        bundle.putBoolean("from_parent", true);
        bundle.putString("title", "默认相册");
        openActivity(CameraActivity.class, bundle);
    }

    @Override
    public void save(String folderName) {
        //保存 创建文件夹
        List<String> titles = new ArrayList<>();
        List<FolderInfoBean> folders = DbUtils.getFolders();
        for (int i = 0; i < folders.size(); i++) {
            titles.add(folders.get(i).getTitle());
        }
        if (titles.contains(folderName)) {
            Toast.makeText(getContext(), "名字已存在~", Toast.LENGTH_SHORT).show();
            return;
        }
        // The directory name comes from the current time in milliseconds plus "folder", so the
        // name the user typed never reaches the file system.
        String path = FileUtilsNew.getSaveDir(getContext()) + File.separator + System.currentTimeMillis() + "folder";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        FolderInfoBean folderModel = new FolderInfoBean(folderName, "共0个文件", 3, path, false, "");
        // The position is the current list size minus one, taken before the insert. Example:
        // [A,F1,F2,B] has size 4, so the new folder gets position 3 and lands at index 3, giving
        // [A,F1,F2,F3,B].
        folderModel.setPosition(mData.size() - 1);
        DbUtils.saveFolder(folderModel);
        mData.add(mData.size() - 1, folderModel);
        mAdapter.setNewData(mData);
        // Relies on mEditFolderNameDialog having been created by createFolder.
        mEditFolderNameDialog.clear();
        mEditFolderNameDialog.dismiss();
    }

    /**
     * Uses EventBus's default POSTING mode, so it runs on the poster's thread; it must be posted
     * from the main thread because it changes the adapter.
     */
    @Subscribe
    public void eventBus(String event) {
        // Recounts the files of the type-1 folder, saves that count, then rebuilds mData the same
        // way setData does. If several items have type 1, the loop keeps the last one. With none,
        // or with a folder that is not a readable directory, the calls below throw a
        // NullPointerException.
        if (event.equals("update_db")) {
            FolderInfoBean headModel = null;
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getType() == 1) {
                    headModel = mData.get(i);
                }
            }
            File file1 = new File(headModel.getFolder());
            headModel.setDes("共" + file1.listFiles().length + "个文件");
            DbUtils.updateApp(headModel);

            // Clearing drops the in-memory items; the rebuild uses whatever DataServer and DbUtils
            // return now.
            mData.clear();
            mData.addAll(DataServer.getFolders(getContext()));
            List<FolderInfoBean> folders = DbUtils.getFolders();
            //数据进行排序
            if (folders.size() != 0) {
                for (int i = 0; i < folders.size() - 1; i++) {
                    for (int j = i + 1; j < folders.size(); j++) {
                        if (folders.get(i).getPosition() > folders.get(j).getPosition()) {
                            FolderInfoBean model1 = folders.get(i);
                            FolderInfoBean model2 = folders.get(j);
                            folders.set(i, model2);
                            folders.set(j, model1);
                        }
                    }
                }
            }
            mData.addAll(mData.size() - 1, folders);
            mAdapter.setNewData(mData);
        }
        FolderInfoBean headModel = null;

        // Performs the same recount and rebuild as update_db, then opens FolderActivity for the
        // type-1 folder. headModel is the object found before the rebuild, so its JSON carries the
        // freshly set file count; no position is passed.
        if (event.equals("update_db_goto_parent")) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getType() == 1) {
                    headModel = mData.get(i);
                }
            }
            File file1 = new File(headModel.getFolder());
            headModel.setDes("共" + file1.listFiles().length + "个文件");
            DbUtils.updateApp(headModel);

            mData.clear();
            mData.addAll(DataServer.getFolders(getContext()));
            List<FolderInfoBean> folders = DbUtils.getFolders();
            //数据进行排序
            if (folders.size() != 0) {
                for (int i = 0; i < folders.size() - 1; i++) {
                    for (int j = i + 1; j < folders.size(); j++) {
                        if (folders.get(i).getPosition() > folders.get(j).getPosition()) {
                            FolderInfoBean model1 = folders.get(i);
                            FolderInfoBean model2 = folders.get(j);
                            folders.set(i, model2);
                            folders.set(j, model1);
                        }
                    }
                }
            }
            mData.addAll(mData.size() - 1, folders);
            mAdapter.setNewData(mData);

            Bundle bundle = new Bundle();
            bundle.putString("folder_bean", JsonUtil.toJsonString(headModel));
            openActivity(FolderActivity.class, bundle);
        }
    }

    @Subscribe
    public void eventBus(UpdateThumbEvent event) {
        FolderInfoBean folderModel = mData.get(event.getPosition());
        folderModel.setThumb(event.getPic());
        folderModel.setTitle(event.getTitle());
        folderModel.setUsePwd(event.isUsePwd());
        folderModel.setUseNum(event.isUseNum());
        DbUtils.updateApp(folderModel);

        mAdapter.setNewData(mData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setData; EventBus throws if the same subscriber
        // registers twice while still registered.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_change, R.id.img_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change:
                //切换图标
                Bundle bundle = new Bundle();
                bundle.putBoolean("change_logo", true);
                openActivity(OfflineActivity.class, bundle);
                break;
            case R.id.img_vip:
                //开通vip
                openActivity(OpenVipActivity.class);
                break;
        }
    }

    /**
     * Drag-only ItemTouchHelper callback that keeps index 0 and the last index fixed and saves the
     * order after each move.
     */
    private class MyItemTouchHelper extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int position = viewHolder.getAdapterPosition();

            // Index 0 and the last index get no flags, so they can never be picked up.
            if (position == 0) {
                int dragFlags = 0;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            } else if (position == mData.size() - 1) {
                int dragFlags = 0;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }
            // A staggered grid allows dragging in all four directions; any other manager allows
            // only left and right. Swiping is never enabled.
            if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                int dragFlags = UP | DOWN | LEFT | RIGHT;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            } else {
                int dragFlags = LEFT | RIGHT;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {

            //得到拖动ViewHolder的position
            int fromPosition = viewHolder.getAdapterPosition();
            //得到目标ViewHolder的position
            int toPosition = target.getAdapterPosition();

            // Refusing these targets keeps dragged items out of the fixed end slots.
            if (toPosition == 0) return false;
            if (toPosition == mData.size() - 1) return false;

            // Adjacent swaps shift each item in between by one. Example: moving index 1 to 3 swaps
            // (1,2) then (2,3), so the dragged item ends at 3 and the others move up one.
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mData, i, i + 1);
                }
            } else {//向上拖动，逆向遍历交换
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mData, i, i - 1);
                }
            }
            // Renumbers every inner item as its index minus one and writes each to the database.
            // This runs on every single-step move during a drag, so the order is saved even if the
            // drag stops midway.
            for (int i = 1; i < mData.size() - 1; i++) {//修改数据库
                mData.get(i).setPosition(i - 1);
                DbUtils.updateApp(mData.get(i));
            }
            //notify数据交换
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

    }
}
