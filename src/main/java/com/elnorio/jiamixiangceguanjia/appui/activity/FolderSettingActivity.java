/*
 * Edits one album's settings (its name, cover image and two switch flags), starting from a JSON
 * "folder_bean" extra parsed into mFolderInfoBean. Switch toggles and cover picks change only the
 * bean and mPic in memory. A save tap validates the name, posts an UpdateThumbEvent and closes the
 * screen, and writes no database record itself. onResume decides which hints, guard views and name
 * field are visible from login state, VIP type and whether the folder type is 1. Deletion goes
 * through DeleteDialog, whose delete callback moves the folder's files into a shared subfolder and
 * removes the database entry on a background thread.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;
import com.elnorio.jiamixiangceguanjia.model.entity.GlideEngine;
import com.elnorio.jiamixiangceguanjia.model.event.UpdateThumbEvent;
import com.elnorio.jiamixiangceguanjia.utils.DbUtils;
import com.elnorio.jiamixiangceguanjia.utils.FileUtil;
import com.elnorio.jiamixiangceguanjia.utils.FileUtilsNew;
import com.elnorio.jiamixiangceguanjia.utils.GlideUtils;
import com.elnorio.jiamixiangceguanjia.utils.JsonUtil;
import com.elnorio.jiamixiangceguanjia.widget.dialog.DeleteDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.github.iielse.switchbutton.SwitchView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.IDeleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FolderSettingActivity extends BaseActivity implements IDeleteListener, SwitchView.OnStateChangedListener {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_setting)
    RoundLinearLayout mLlSetting;
    @BindView(R.id.tv_pwd_hint)
    TextView mTvPwdHint;
    @BindView(R.id.st_pwd)
    SwitchView mStPwd;
    @BindView(R.id.ll_pwd)
    RoundLinearLayout mLlPwd;
    @BindView(R.id.ll_thumb)
    RoundLinearLayout mLlThumb;
    @BindView(R.id.tv_yincang_hint)
    TextView mTvYincangHint;
    @BindView(R.id.st_yincang)
    SwitchView mStYincang;
    @BindView(R.id.ll_yincang)
    RoundLinearLayout mLlYincang;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.v_pwd)
    View mVPwd;
    @BindView(R.id.v_hide)
    View mVHide;
    @BindView(R.id.img_thumb)
    ImageView mImgThumb;
    private DeleteDialog mDeleteDialog;
    /**
     * Folder being edited. onResume dereferences it unconditionally, so setData must have parsed
     * it before the first onResume.
     */
    private FolderInfoBean mFolderInfoBean;
    /**
     * Cover path shown in mImgThumb. It starts as the folder's thumb, is replaced by a picker
     * result, and is copied into the bean only when Save is tapped.
     */
    private String mPic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void setData() {

        setTitle("相册设置");
        // The switches start from the stored flags. Later toggles edit this same bean object
        // directly, so the parsed values are not kept anywhere else.
        mFolderInfoBean = JsonUtil.parse(getIntent().getStringExtra("folder_bean"), FolderInfoBean.class);
        mStPwd.setOpened(mFolderInfoBean.isUsePwd());
        mStYincang.setOpened(mFolderInfoBean.isUseNum());
        // Filled once here, not in onResume, so typing survives a trip to the cover picker.
        mEtName.setText(mFolderInfoBean.getTitle());
        mPic = mFolderInfoBean.getThumb();
        GlideUtils.loadImg(this, mFolderInfoBean.getThumb(), mImgThumb,
                1000, R.drawable.shape_oval_radius_100, ContextCompat.getDrawable(this, R.drawable.shape_oval_radius_100));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Three cases: logged in with vip type "NORMAL", or not logged in at all, shows the hints
        // and the v_pwd/v_hide views; any other logged-in vip type hides them. An invisible view
        // takes no taps, so only in the first two cases do those views reach onViewClicked.
        if (BaseApplication.mInstance.mIsLogin) {
            if (BaseApplication.mInstance.mAccountInfo.mVipType.equals("NORMAL")) {
                mTvPwdHint.setVisibility(View.VISIBLE);
                mTvYincangHint.setVisibility(View.VISIBLE);
                mVHide.setVisibility(View.VISIBLE);
                mVPwd.setVisibility(View.VISIBLE);
            } else {
                mTvPwdHint.setVisibility(View.INVISIBLE);
                mTvYincangHint.setVisibility(View.INVISIBLE);
                mVHide.setVisibility(View.INVISIBLE);
                mVPwd.setVisibility(View.INVISIBLE);
            }
        } else {
            mTvPwdHint.setVisibility(View.VISIBLE);
            mTvYincangHint.setVisibility(View.VISIBLE);
            mVHide.setVisibility(View.VISIBLE);
            mVPwd.setVisibility(View.VISIBLE);
        }
        // Runs after the login block so that type 1 overrides it. mVPwd is forced visible even for
        // other vip types, so a tap there produces the type-1 toast. The name becomes read-only
        // text, the second switch row is removed, and the right-hand title text is blanked.
        if (mFolderInfoBean.getType() == 1) {
            setRightText("");
            mVPwd.setVisibility(View.VISIBLE);
            mTvPwdHint.setVisibility(View.INVISIBLE);
            mEtName.setVisibility(View.GONE);
            mTvName.setVisibility(View.VISIBLE);
            mLlYincang.setVisibility(View.GONE);
            mTvYincangHint.setVisibility(View.INVISIBLE);
        } else {
            setRightText("删除相册");
            mEtName.setVisibility(View.VISIBLE);
            mTvName.setVisibility(View.GONE);
            mLlYincang.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created lazily on the first tap and then reused. This activity is
                // its IDeleteListener, so confirming the dialog calls delete() below.
                if (mDeleteDialog == null) {
                    mDeleteDialog = new DeleteDialog(FolderSettingActivity.this, FolderSettingActivity.this);
                    mDeleteDialog.setCloseSelf(true);
                }
                mDeleteDialog.show();
            }
        });
        mStPwd.setOnStateChangedListener(this);
        mStYincang.setOnStateChangedListener(this);
    }

    @OnClick({R.id.tv_save, R.id.v_pwd, R.id.ll_thumb, R.id.v_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // The empty-name check applies only to folders other than type 1, because only
                // those show the editable name field.
                if (mFolderInfoBean.getType() != 1 && TextUtils.isEmpty(mEtName.getText().toString())) {
                    Toast.makeText(this, "不允许为空~", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<String> titles = new ArrayList<>();
                List<FolderInfoBean> folderInfoBeans = DbUtils.getFolders();
                for (int i = 0; i < folderInfoBeans.size(); i++) {
                    titles.add(folderInfoBeans.get(i).getTitle());
                }
                // The duplicate check runs only when the name changed, so keeping a name never
                // matches the folder's own entry. Example: renaming "A" to "B" while another
                // folder is titled "B" shows a toast and aborts. Saving "A" unchanged skips the
                // comparison.
                if (!mFolderInfoBean.getTitle().equals(mEtName.getText().toString())) {
                    if (titles.contains(mEtName.getText().toString())) {
                        Toast.makeText(this, "名字已存在~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // For type 1 the cover is also stored under the "thumb" key in SPUtils
                // preferences. Other folders pass it on only through the event.
                if (mFolderInfoBean.getType() == 1) {
                    SPUtils.getInstance().put("thumb", mPic);
                }
                mFolderInfoBean.setThumb(mPic);
                mFolderInfoBean.setTitle(mEtName.getText().toString());

                // The event carries the "position" extra (0 if absent), the cover path, a fixed
                // title for type 1 or the typed name otherwise, and both switch flags read from
                // the bean.
                EventBus.getDefault().post(new UpdateThumbEvent(getIntent().getIntExtra("position", 0), mPic, mFolderInfoBean.getType() == 1 ? "默认相册" : mEtName.getText().toString(), mFolderInfoBean.isUsePwd(), mFolderInfoBean.isUseNum()));
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                closeSelf();
                break;
            case R.id.v_pwd:
            case R.id.v_hide:
                // v_pwd and v_hide share this branch. Type 1 gets a toast, and every other type
                // opens OpenVipActivity.
                if (mFolderInfoBean.getType() == 1) {
                    Toast.makeText(this, "默认相册不能设置密码，你可以创建新相册", Toast.LENGTH_SHORT).show();
                    return;
                }
                openActivity(OpenVipActivity.class);
                break;
            case R.id.ll_thumb:
                // Opens a single-image picker with video and GIF excluded, under request code 101.
                // Its result is handled in onActivityResult.
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.elnorio.jiamixiangceguanjia.fileprovider")
                        .setCount(1)//参数说明：最大可选张数
                        .setVideo(false)//参数说明：选择的图片中是否包含视频
                        .setGif(false)
                        .start(101, true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results (0) are ignored, and only the result code is inspected. Result 30000
        // must carry a "pic" extra, which updates mPic and the preview but is kept only until
        // Save.
        if (resultCode != 0) {
            if (resultCode == 30000) {
                mPic = data.getStringExtra("pic");
                GlideUtils.loadImg(this, mPic, mImgThumb,
                        1000, R.drawable.shape_oval_radius_100, ContextCompat.getDrawable(this, R.drawable.shape_oval_radius_100));
            }
        }

    }

    @Override
    public void delete() {
        // File moves and the database delete run off the main thread. The list refresh and the
        // toast are posted back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // listFiles returns null when the path is not a readable directory. In that case,
                // or when the folder is empty, the move loop is skipped and the database entry is
                // still deleted.
                File[] files = new File(mFolderInfoBean.getFolder()).listFiles();
                if (files != null && files.length != 0) {
                    for (File file : files) {
                        // Every file goes to the same subfolder of the save directory. Files are
                        // moved, not deleted, before the folder's record is removed.
                        FileUtil.moveFile(file.getAbsolutePath(), FileUtilsNew.getSaveDir(FolderSettingActivity.this) + File.separator + "morenxiangce");
                    }
                }
                // Runs on the same background thread only after every move has returned, and
                // deletes by the bean's id.
                DbUtils.deleteApp(mFolderInfoBean.getId());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The event is a plain String, so subscribers must accept String and
                        // compare its value.
                        EventBus.getDefault().post("update_db");
                        Toast.makeText(FolderSettingActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();

    }

    /**
     * Cancelling the dialog changes nothing.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void toggleToOn(SwitchView view) {
        // Updates the switch's shown state first, then the matching bean flag. Nothing is stored
        // until Save posts the event.
        view.toggleSwitch(true);
        switch (view.getId()) {
            case R.id.st_pwd:
                mFolderInfoBean.setUsePwd(true);
                break;
            case R.id.st_yincang:
                mFolderInfoBean.setUseNum(true);
                break;
        }
    }

    @Override
    public void toggleToOff(SwitchView view) {
        // Mirrors toggleToOn with false for both the view and the bean flag.
        view.toggleSwitch(false);
        switch (view.getId()) {
            case R.id.st_pwd:
                mFolderInfoBean.setUsePwd(false);
                break;
            case R.id.st_yincang:
                mFolderInfoBean.setUseNum(false);
                break;
        }
    }
}
