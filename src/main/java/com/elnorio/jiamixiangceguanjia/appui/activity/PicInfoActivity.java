/*
 * Shows one picture in full and runs the actions on it: delete, edit, info, rename, move and set
 * as folder cover. The picture and its folder arrive as JSON extras and are parsed into
 * mPicInfoBean and mFolderInfoBean, which the actions then read. The toolbar more button opens
 * MoreDialog, whose IFunctionListener callbacks open the info, rename and move dialogs; those
 * dialogs report back through save and move(FolderInfoBean). Rename and move rewrite
 * mPicInfoBean's file so later actions use the new path. Changes are announced on the default
 * EventBus as "done", "move", "update_db" or an UpdateThumbEvent.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elnorio.jiamixiangceguanjia.model.event.UpdateThumbEvent;
import com.elnorio.jiamixiangceguanjia.utils.DbUtils;
import com.elnorio.jiamixiangceguanjia.utils.FileUtil;
import com.elnorio.jiamixiangceguanjia.utils.FileUtilsNew;
import com.elnorio.jiamixiangceguanjia.utils.GlideUtils;
import com.elnorio.jiamixiangceguanjia.utils.JsonUtil;
import com.elnorio.jiamixiangceguanjia.widget.dialog.DeleteDialog;
import com.elnorio.jiamixiangceguanjia.widget.dialog.EditFolderNameDialog;
import com.elnorio.jiamixiangceguanjia.widget.dialog.MoreDialog;
import com.elnorio.jiamixiangceguanjia.widget.dialog.MoveDialog;
import com.elnorio.jiamixiangceguanjia.widget.dialog.PicInfoDialog;
import com.huantansheng.easyphotos.callback.IDeleteListener;

import java.io.File;

import me.minetsh.imaging.IMGEditActivity;

import org.greenrobot.eventbus.EventBus;

public class PicInfoActivity extends BaseActivity implements IDeleteListener, IFunctionListener, IEditFolderNameListener, IMoveListener {
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.ll_delete)
    LinearLayout mLlDelete;
    @BindView(R.id.ll_edit)
    LinearLayout mLlEdit;
    private DeleteDialog mDeleteDialog;
    private PicInfoDialog mPicInfoDialog;
    private EditFolderNameDialog mEditFolderNameDialog;
    private MoreDialog mMoreFuncDialog;
    private MoveDialog mMoveDialog;
    /**
     * Parsed from the "pic_bean" extra. Its file is replaced after a rename or move, so read the
     * path from here each time rather than keeping a copy.
     */
    private PicInfoBean mPicInfoBean;
    /**
     * Parsed from "folder_bean"; only setCover reads it.
     */
    private FolderInfoBean mFolderInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void setData() {
        hideLine();
        setRightImg(R.mipmap.ic_more_white);
        // Both extras must hold JSON for their beans, since the title and the image load below use
        // the parsed file at once.
        mPicInfoBean = JsonUtil.parse(getIntent().getStringExtra("pic_bean"), PicInfoBean.class);
        mFolderInfoBean = JsonUtil.parse(getIntent().getStringExtra("folder_bean"), FolderInfoBean.class);
        setTitle("图片名称" + mPicInfoBean.getFile().getName());
        GlideUtils.loadImg(this, mPicInfoBean.getFile().getAbsolutePath(), mImg, 0, R.drawable.shape_white_radius_8);
    }

    @Override
    protected void setListener() {
        mImgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built once and reused; the name is set before every show so it follows renames.
                if (mMoreFuncDialog == null) {
                    mMoreFuncDialog = new MoreDialog(PicInfoActivity.this, PicInfoActivity.this, true);
                }
                mMoreFuncDialog.setName(mPicInfoBean.getFile().getName());
                mMoreFuncDialog.show();
            }
        });
    }

    @OnClick({R.id.ll_delete, R.id.ll_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_delete:
                if (mDeleteDialog == null) {
                    mDeleteDialog = new DeleteDialog(this, this);
                    mDeleteDialog.setCloseSelf(true);
                }
                mDeleteDialog.show();
                break;
            case R.id.ll_edit:
                // The editor is told to save over the same file it opens, so onActivityResult only
                // reloads that path. Request code 1 is not checked there.
                startActivityForResult(new Intent(this,
                        IMGEditActivity.class)
                        .putExtra(IMGEditActivity.EXTRA_IMAGE_URI, Uri.fromFile(mPicInfoBean.getFile()))
                        .putExtra(IMGEditActivity.EXTRA_IMAGE_SAVE_PATH, mPicInfoBean.getFile().getAbsolutePath()),
                        1);
                overridePendingTransition(R.anim.slide_in_right_2, R.anim.slide_out_left_2);
                break;
        }
    }

    @Override
    public void delete() {
        // Deletes the file at the current path, which a rename or move may have changed, then
        // posts "done".
        FileUtil.deleteSingleFile(mPicInfoBean.getFile().getAbsolutePath());
        EventBus.getDefault().post("done");
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInfo() {
        // Kept between calls, but rename and move set it to null, so the next call builds one from
        // the current bean.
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
        // The dialog edits the name without its extension, and save adds the extension back. For
        // "/x/a.b.jpg" the type is "jpg" and the field shows "a.b". A name with no dot is shown
        // whole, because the text being replaced is not in it.
        String path = mPicInfoBean.getFile().getAbsolutePath();
        String type = path.substring(path.lastIndexOf(".") + 1);
        mEditFolderNameDialog.setName(mPicInfoBean.getFile().getName().replace("." + type, ""));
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
    public void setCover() {
        // Type 1 folders also keep the cover path in SharedPreferences under "thumb". Every type
        // gets the path on the bean and in an UpdateThumbEvent, with the list position from the
        // "position" extra, or 0 if it is absent.
        if (mFolderInfoBean.getType() == 1) {
            SPUtils.getInstance().put("thumb", mPicInfoBean.getFile().getAbsolutePath());
        }
        mFolderInfoBean.setThumb(mPicInfoBean.getFile().getAbsolutePath());
        EventBus.getDefault().post(new UpdateThumbEvent(getIntent().getIntExtra("position", 0),
                mPicInfoBean.getFile().getAbsolutePath(), mFolderInfoBean.getTitle(), mFolderInfoBean.isUsePwd(), mFolderInfoBean.isUseNum()));
        Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void cancel() {

    }

    @Override
    public void move(FolderInfoBean folderInfoBean) {
        // The counts below are read after the move, so both reflect it. A source with 5 files and
        // a target with 2 become "共4个文件" and "共3个文件", and each is saved through DbUtils.updateApp.
        FileUtil.moveFile(mPicInfoBean.getFile().getAbsolutePath(), folderInfoBean.getFolder());
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        File[] listFiles = new File(mPicInfoBean.getFolderBean().getFolder()).listFiles();
        mPicInfoBean.getFolderBean().setDes("共" + listFiles.length + "个文件");
        DbUtils.updateApp(mPicInfoBean.getFolderBean());
        folderInfoBean.setDes("共" + new File(folderInfoBean.getFolder()).listFiles().length + "个文件");
        DbUtils.updateApp(folderInfoBean);
        // The picture now lives in the target folder; later rename, delete, edit and info act there
        // (the info sheet is built again from the bean).
        mPicInfoBean.setFile(new File(folderInfoBean.getFolder(), mPicInfoBean.getFile().getName()));
        mPicInfoBean.setFolderBean(folderInfoBean);
        mPicInfoDialog = null;
        EventBus.getDefault().post("move");
        EventBus.getDefault().post("update_db");
    }

    @Override
    public void save(String name) {
        // Keeps the old extension and the current folder: renaming "/x/a.jpg" to "b" gives
        // "/x/b.jpg".
        String path = mPicInfoBean.getFile().getAbsolutePath();
        String type = path.substring(path.lastIndexOf(".") + 1);
        String newPath = mPicInfoBean.getFolderBean().getFolder() + File.separator + name + "." + type;
        FileUtilsNew.renameFile(mPicInfoBean.getFile().getAbsolutePath(), newPath);
        mEditFolderNameDialog.dismiss();
        mPicInfoBean.setFile(new File(newPath));
        mPicInfoDialog = null;
        setTitle("图片名称" + name + "." + type);
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post("done");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever came back, since the editor writes over this same path; a cancelled
        // edit just reloads the unchanged file.
        GlideUtils.loadImg(this, mPicInfoBean.getFile().getAbsolutePath(), mImg, 0, R.drawable.shape_white_radius_8);
        EventBus.getDefault().post("done");
    }
}
