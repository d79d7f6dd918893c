// Stand-in for EasyPhotos' picker screen (not served): a grid over DCIM and Pictures; picks a cover or imports into an album.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huantansheng.easyphotos.R;
import com.huantansheng.easyphotos.callback.IDeleteListener;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.EventAd;
import com.huantansheng.easyphotos.ui.dialog.CopyDialog;
import com.huantansheng.easyphotos.ui.dialog.OverDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pictures, and videos or GIFs when asked, are found by walking the DCIM and Pictures folders on
 * disk, where EasyPhotos reads them from the media store. They are shown in one grid with no
 * albums, preview or camera. Done either returns the first pick as a cover or copies the picks
 * into the given folder, then offers to delete the originals.
 */
public class EasyPhotosActivity extends Activity implements IDeleteListener {
    public static final String EXTRA_COUNT = "count";
    public static final String EXTRA_VIDEO = "video";
    public static final String EXTRA_GIF = "gif";
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_FROM_PARENT = "from_parent";
    public static final String EXTRA_COVER = "cover";

    public static ImageEngine sImageEngine;

    private final List<File> mFiles = new ArrayList<>();
    private final List<File> mSelected = new ArrayList<>();
    private final List<File> mImported = new ArrayList<>();
    private int mCount;
    private TextView mTvDone;
    private BaseQuickAdapter<File, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_photos_activity);
        mCount = getIntent().getIntExtra(EXTRA_COUNT, 1);
        boolean video = getIntent().getBooleanExtra(EXTRA_VIDEO, false);
        boolean gif = getIntent().getBooleanExtra(EXTRA_GIF, false);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), video, gif);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), video, gif);
        Collections.sort(mFiles, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        mAdapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.easy_photos_item, mFiles) {
            @Override
            protected void convert(BaseViewHolder helper, File item) {
                sImageEngine.loadPhoto(mContext, Uri.fromFile(item), helper.getView(R.id.easy_photos_img));
                helper.setVisible(R.id.easy_photos_check, mSelected.contains(item))
                        .setText(R.id.easy_photos_check, String.valueOf(mSelected.indexOf(item) + 1));
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            File file = mFiles.get(position);
            if (mSelected.contains(file)) {
                mSelected.remove(file);
            } else if (mSelected.size() < mCount) {
                mSelected.add(file);
            } else {
                Toast.makeText(this, "最多只能选择" + mCount + "个", Toast.LENGTH_SHORT).show();
            }
            mAdapter.notifyDataSetChanged();
            mTvDone.setText("完成(" + mSelected.size() + "/" + mCount + ")");
        });
        RecyclerView rv = findViewById(R.id.easy_photos_rv);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(mAdapter);
        mTvDone = findViewById(R.id.easy_photos_done);
        mTvDone.setText("完成(0/" + mCount + ")");
        mTvDone.setOnClickListener(v -> done());
    }

    private void collect(File dir, boolean video, boolean gif) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                collect(file, video, gif);
            } else if (name.endsWith(".gif") ? gif : name.matches(".+\\.(jpe?g|png|webp|bmp)")
                    || video && name.matches(".+\\.(mp4|3gp|avi|mpg|mpeg|mpe)")) {
                mFiles.add(file);
            }
        }
    }

    private void done() {
        if (mSelected.isEmpty()) {
            finish();
            return;
        }
        if (getIntent().getBooleanExtra(EXTRA_COVER, false)) {
            setResult(30000, new Intent().putExtra("pic", mSelected.get(0).getAbsolutePath()));
            finish();
            return;
        }
        File dir = new File(getIntent().getStringExtra(EXTRA_PATH));
        dir.mkdirs();
        CopyDialog copyDialog = new CopyDialog(this);
        copyDialog.show();
        for (int i = 0; i < mSelected.size(); i++) {
            File file = mSelected.get(i);
            File target = new File(dir, file.getName());
            if (target.exists()) {
                target = new File(dir, System.currentTimeMillis() + "_" + file.getName());
            }
            try {
                Files.copy(file.toPath(), target.toPath());
                mImported.add(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            copyDialog.setMsg("导入中（" + (i + 1) + "/" + mSelected.size() + "）");
        }
        copyDialog.dismiss();
        OverDialog overDialog = new OverDialog(this, this);
        overDialog.setTvTitle("导入完成");
        overDialog.setLujing(false);
        overDialog.setTvDes("是否删除已经导入的原文件");
        overDialog.show();
    }

    /**
     * Deletes the originals of the files that were copied.
     */
    @Override
    public void delete() {
        for (File file : mImported) {
            file.delete();
        }
        EventBus.getDefault().post(new EventAd(0));
        finish();
    }

    @Override
    public void cancel() {
        finish();
    }

    /**
     * However the screen is left after an import, the album screens are told to refresh.
     */
    @Override
    public void finish() {
        if (!mImported.isEmpty()) {
            EventBus.getDefault().post(getIntent().getBooleanExtra(EXTRA_FROM_PARENT, false) ? "update_db_goto_parent" : "done");
        }
        super.finish();
    }
}
