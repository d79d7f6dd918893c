/*
 * Lists the image files kept in the "ruqinxiangce" folder under the app's save directory, marks
 * the newest ones as intrusions since the last visit, and shows their count in the header. A row's
 * child view deletes that file after a DeleteDialog confirms, and "tv_delete_all" deletes every
 * file. Tapping a row opens a PicBlurDialog: the full picture is shown only to logged-in accounts
 * whose VIP type is not "NORMAL", or once a day through a free chance that ChanceDialog grants.
 * The empty view also holds a switch that stores "yinshenmoshi" and leads to the calculator
 * password screens.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.adapter.WarningAdapter;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;
import com.elnorio.jiamixiangceguanjia.ilistener.IPicListener;
import com.elnorio.jiamixiangceguanjia.ilistener.ISureListener;
import com.elnorio.jiamixiangceguanjia.manager.AppManager;
import com.elnorio.jiamixiangceguanjia.model.entity.PicInfoBean;
import com.elnorio.jiamixiangceguanjia.utils.FileUtil;
import com.elnorio.jiamixiangceguanjia.utils.FileUtilsNew;
import com.elnorio.jiamixiangceguanjia.utils.SortUtils;
import com.elnorio.jiamixiangceguanjia.widget.dialog.ChanceDialog;
import com.elnorio.jiamixiangceguanjia.widget.dialog.DeleteDialog;
import com.elnorio.jiamixiangceguanjia.widget.dialog.PicBlurDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.github.iielse.switchbutton.SwitchView;
import com.huantansheng.easyphotos.callback.IDeleteListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WarningActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, IDeleteListener, BaseQuickAdapter.OnItemClickListener, IPicListener, SwitchView.OnStateChangedListener {
    @BindView(R.id.ll_hint)
    RoundLinearLayout mLlHint;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    private WarningAdapter mAdapter;
    private List<PicInfoBean> mData = new ArrayList<>();
    /**
     * Intrusion count read from preferences when the screen opens; getData marks that many leading
     * entries, and the header shows it until a delete recounts.
     */
    private int mCount = 0;
    private DeleteDialog mDeleteDialog;
    /**
     * Row position saved by onItemChildClick and read by delete() once the user confirms, so it
     * must not change while the dialog is open.
     */
    private int mPosition = 0;
    private PicBlurDialog mPicGaosiDialog;
    private SwitchView mSt;
    /**
     * Static, so other code can read it without an instance; true from onCreate until onDestroy.
     */
    public static boolean mIsRunning;
    @BindView(R.id.ll_rv)
    RoundLinearLayout mLlRv;
    @BindView(R.id.tv_delete_all)
    TextView mTvDeleteAll;
    private LinearLayout mLlYinshenmoshi;
    private View mVSt;
    private ChanceDialog mChanceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning);
        ButterKnife.bind(this);
        mIsRunning = true;
    }

    @Override
    protected void setData() {
        setTitle("入侵警报");
        setRightText("查看提示", R.color.color_3C59E8);
        mCount = SPUtils.getInstance().getInt("ruqin_count", 0);
        mTvCount.setText("入侵者警报（" + mCount + "次）");
        // The stored count is reset right after it is read, so the next visit shows only
        // intrusions recorded after this one.
        SPUtils.getInstance().put("ruqin_count", 0);
        mAdapter = new WarningAdapter(R.layout.item_warning, mData);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(mRv);
        // The switch, its row and the VIP overlay live in this empty-view layout, not in the
        // activity layout. onResume and setListener therefore use fields that exist only after
        // this inflation.
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_warning, null, false);
        mSt = view.findViewById(R.id.st);
        mLlYinshenmoshi = view.findViewById(R.id.ll_yinshenmoshi);
        mVSt = view.findViewById(R.id.v_st);
        mAdapter.setEmptyView(view);
        getData();
        // The hint is shown by default until the user collapses it, because "show_hint" defaults
        // to true.
        if (SPUtils.getInstance().getBoolean("show_hint", true)) {
            setRightText("收起提示", R.color.color_333333);
            mLlHint.setVisibility(View.VISIBLE);
        } else {
            setRightText("查看提示", R.color.color_3C59E8);
            mLlHint.setVisibility(View.GONE);
        }
    }

    /**
     * Offers at most one free viewing chance per day. Each key is prefixed with today's date, so a
     * new day reads fresh keys that default to false. Nothing happens if today's chance is already
     * used or already granted.
     */
    private void showChanceDialog() {
        if (SPUtils.getInstance().getBoolean(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + "used_free_count", false)) {
            return;
        }
        if (!SPUtils.getInstance().getBoolean(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + "free_count", false)) {
            if (mChanceDialog == null) {
                mChanceDialog = new ChanceDialog(this, new ISureListener() {
                    @Override
                    public void sure() {
                        SPUtils.getInstance().put(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + "free_count", true);
                        Toast.makeText(WarningActivity.this, "领取成功，快去查看吧", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            mChanceDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The switch row and the overlay that opens OpenVipActivity are visible unless a logged-in
        // account has a VIP type other than "NORMAL". For such accounts the overlay is removed,
        // and the row becomes INVISIBLE, so it still keeps its space.
        if (BaseApplication.mInstance.mIsLogin) {
            if (BaseApplication.mInstance.mAccountInfo.mVipType.equals("NORMAL")) {
                mLlYinshenmoshi.setVisibility(View.VISIBLE);
                mVSt.setVisibility(View.VISIBLE);
            } else {
                mVSt.setVisibility(View.GONE);
                mLlYinshenmoshi.setVisibility(View.INVISIBLE);
            }

        } else {
            mLlYinshenmoshi.setVisibility(View.VISIBLE);
            mVSt.setVisibility(View.VISIBLE);
        }
        boolean yinshen = SPUtils.getInstance().getBoolean("yinshenmoshi", false);
        mSt.setOpened(yinshen);
        mLlYinshenmoshi.setSelected(yinshen);
        // Blur is on for an empty or "NORMAL" VIP type. Any other type turns it off and also
        // unblurs a PicBlurDialog that is already open, for example after the user comes back from
        // buying VIP.
        if (TextUtils.isEmpty(BaseApplication.mInstance.mAccountInfo.mVipType)) {
            mAdapter.setShowBlur(true);
        } else {
            if (BaseApplication.mInstance.mAccountInfo.mVipType.equals("NORMAL")) {
                mAdapter.setShowBlur(true);
            } else {
                mAdapter.setShowBlur(false);
                if (mPicGaosiDialog != null) {
                    mPicGaosiDialog.loadNormalPic();
                    mPicGaosiDialog.mTvBtn.setText("确定");
                }
            }
        }
        // Redraws every row so the new blur setting takes effect.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label decides the action, so the label text and the "show_hint"
                // value read in setData stay in step.
                if (mTvRight.getText().toString().equals("查看提示")) {
                    setRightText("收起提示", R.color.color_333333);
                    mLlHint.setVisibility(View.VISIBLE);
                    SPUtils.getInstance().put("show_hint", true);
                } else {
                    setRightText("查看提示", R.color.color_3C59E8);
                    mLlHint.setVisibility(View.GONE);
                    SPUtils.getInstance().put("show_hint", false);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mSt.setOnStateChangedListener(this);
        mVSt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(OpenVipActivity.class);
            }
        });
    }

    /**
     * Scans the folder on the UI thread, which owns the list and the views, and keeps regular
     * files only. A missing folder gives null, which leaves the list cleared and the rest of the
     * screen untouched.
     */
    public void getData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mData.clear();
                String dir = FileUtilsNew.getSaveDir(WarningActivity.this) + File.separator + "ruqinxiangce";
                File file = new File(dir);
                File[] files = file.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        File f = files[i];
                        if (f.isFile()) {
                            mData.add(new PicInfoBean(false, f));
                        }
                    }
                    SortUtils.byTime(mData, false);
                    if (TextUtils.isEmpty(BaseApplication.mInstance.mAccountInfo.mVipType)) {
                        mAdapter.setShowBlur(true);
                    } else {
                        if (BaseApplication.mInstance.mAccountInfo.mVipType.equals("NORMAL")) {
                            mAdapter.setShowBlur(true);
                        } else {
                            mAdapter.setShowBlur(false);
                        }
                    }
                    // the first mCount entries are the new intrusions since the last visit
                    for (int i = 0; i < mData.size(); i++) {
                        for (int j = 0; j < mCount; j++) {
                            if (i == j) {
                                mData.get(i).setRuqin(true);
                            }
                        }
                    }
                    // The grey background and the hidden delete-all button signal an empty list; a
                    // white background is used otherwise.
                    if (mData.size() == 0) {
                        mLlRv.getDelegate().setBackgroundColor(ContextCompat.getColor(WarningActivity.this, R.color.color_f3f4f6));
                        mTvDeleteAll.setVisibility(View.INVISIBLE);
                    } else {
                        mLlRv.getDelegate().setBackgroundColor(ContextCompat.getColor(WarningActivity.this, R.color.white));
                        mTvDeleteAll.setVisibility(View.VISIBLE);
                    }
                    mAdapter.setNewData(mData);
                }
            }
        });

    }


    /**
     * The activity is the dialog's listener, so delete() below runs on confirm and cancel() on
     * dismiss. The DeleteDialog is created once and then reused.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        mPosition = position;
        if (mDeleteDialog == null) {
            mDeleteDialog = new DeleteDialog(this, this);
        }
        mDeleteDialog.show();
    }

    /**
     * Deletes the file at mPosition, removes its row, and recounts the marked entries that remain.
     * For example, with three marked rows, deleting a marked one makes the header show 2, while
     * deleting an unmarked one leaves it at 3.
     */
    @Override
    public void delete() {
        FileUtil.deleteSingleFile(mData.get(mPosition).getFile().getAbsolutePath());
        mAdapter.remove(mPosition);
        int count = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isRuqin()) {
                count++;
            }
        }
        mTvCount.setText("入侵者警报（" + count + "次）");
        if (mData.size() == 0) {
            mTvDeleteAll.setVisibility(View.INVISIBLE);
            mLlRv.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f4f6));
        } else {
            mLlRv.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
    }


    /**
     * Cancelling changes nothing; the saved position is simply overwritten by the next click.
     */
    @Override
    public void cancel() {

    }

    /**
     * Uses its own DeleteDialog and listener, so confirming here never runs the single-row
     * delete() above. Every file is deleted before the list is cleared, and the header is set
     * straight to zero.
     */
    @OnClick(R.id.tv_delete_all)
    public void onViewClicked() {
        new DeleteDialog(this, new IDeleteListener() {
            @Override
            public void delete() {
                for (int i = 0; i < mData.size(); i++) {
                    FileUtil.deleteSingleFile(mData.get(i).getFile().getAbsolutePath());
                }
                mData.clear();
                mAdapter.setNewData(mData);
                mTvCount.setText("入侵者警报（0次）");
                mTvDeleteAll.setVisibility(View.INVISIBLE);
                mLlRv.getDelegate().setBackgroundColor(ContextCompat.getColor(WarningActivity.this, R.color.color_f3f4f6));
                Toast.makeText(WarningActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * Reacts only to "goto_vip", and only for accounts with an empty or "NORMAL" VIP type.
     */
    @Subscribe
    public void eventBus(String msg) {
        if (msg.equals("goto_vip")) {
            new Thread() {
                @Override
                public void run() {
                    // The 300 ms wait runs on a new thread so the UI thread is not blocked; the
                    // dialog itself is shown back on the UI thread.
                    try {
                        sleep(300);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.isEmpty(BaseApplication.mInstance.mAccountInfo.mVipType)) {
                                    showChanceDialog();
                                } else {
                                    if (BaseApplication.mInstance.mAccountInfo.mVipType.equals("NORMAL")) {
                                        showChanceDialog();
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();

        }
    }

    /**
     * The dialog is created once and then reused with the tapped file. setInfo(true) is passed
     * only for a logged-in account whose VIP type is not "NORMAL".
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mPicGaosiDialog == null) {
            mPicGaosiDialog = new PicBlurDialog(this, this);
        }
        mPicGaosiDialog.setFile(mData.get(position).getFile());
        if (BaseApplication.mInstance.mIsLogin) {
            if (BaseApplication.mInstance.mAccountInfo.mVipType.equals("NORMAL")) {
                mPicGaosiDialog.setInfo(false);
            } else {
                mPicGaosiDialog.setInfo(true);
            }
        } else {
            mPicGaosiDialog.setInfo(false);
        }
        mPicGaosiDialog.show();
    }

    /**
     * Spends today's free chance if one was granted: the full picture loads, "used_free_count" is
     * set so showChanceDialog stops offering another today, and "free_count" is cleared so a
     * second tap falls to the else branch. Without a chance, OpenVipActivity opens with
     * "show_dialog" set and the picture dialog closes.
     */
    @Override
    public void onPicClickCallBack() {
        if (SPUtils.getInstance().getBoolean(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + "free_count", false)) {
            mPicGaosiDialog.loadNormalPic();
            mPicGaosiDialog.mTvBtn.setText("确定");
            SPUtils.getInstance().put(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + "used_free_count", true);
            SPUtils.getInstance().put(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + "free_count", false);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_dialog", true);
            openActivity(OpenVipActivity.class, bundle);
            mPicGaosiDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsRunning = false;
    }

    /**
     * The switch state and "yinshenmoshi" are saved before navigating. With no "jisuanqi_pwd"
     * stored, the user is sent to set one, with "jump_use_pwd" set. Otherwise AppManager finishes
     * every tracked activity and UseCalculatePwdActivity opens.
     */
    @Override
    public void toggleToOn(SwitchView view) {
        view.toggleSwitch(true);
        mLlYinshenmoshi.setSelected(true);
        SPUtils.getInstance().put("yinshenmoshi", true);
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("jisuanqi_pwd", ""))) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("jump_use_pwd", true);
            openActivity(SetCalculatePwdActivity.class, bundle);
        } else {
            AppManager.getAppManager().finishAllActivity();
            openActivity(UseCalculatePwdActivity.class);
        }
    }

    /**
     * Turning the switch off only updates the switch, the row and the stored flag; no screen is
     * opened.
     */
    @Override
    public void toggleToOff(SwitchView view) {
        view.toggleSwitch(false);
        mLlYinshenmoshi.setSelected(false);
        SPUtils.getInstance().put("yinshenmoshi", false);
    }
}
