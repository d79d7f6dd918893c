// Stand-in for EasyPhotos' AlbumBuilder (not served): collects the picker options and starts EasyPhotosActivity.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {
    private final Activity mActivity;
    private final Fragment mFragment;
    private final Intent mIntent;

    public AlbumBuilder(Activity activity, Fragment fragment, ImageEngine imageEngine) {
        mActivity = activity;
        mFragment = fragment;
        mIntent = new Intent(activity, EasyPhotosActivity.class);
        EasyPhotosActivity.sImageEngine = imageEngine;
    }

    /**
     * Only the camera entry would use the authority, and none is offered.
     */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public AlbumBuilder setCount(int count) {
        mIntent.putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
        return this;
    }

    public AlbumBuilder setVideo(boolean video) {
        mIntent.putExtra(EasyPhotosActivity.EXTRA_VIDEO, video);
        return this;
    }

    public AlbumBuilder setGif(boolean gif) {
        mIntent.putExtra(EasyPhotosActivity.EXTRA_GIF, gif);
        return this;
    }

    /**
     * Imports the chosen files into path.
     */
    public void start(int requestCode, String path, boolean fromParent) {
        mIntent.putExtra(EasyPhotosActivity.EXTRA_PATH, path).putExtra(EasyPhotosActivity.EXTRA_FROM_PARENT, fromParent);
        start(requestCode);
    }

    /**
     * With cover set, returns the chosen picture as result 30000 with extra "pic".
     */
    public void start(int requestCode, boolean cover) {
        mIntent.putExtra(EasyPhotosActivity.EXTRA_COVER, cover);
        start(requestCode);
    }

    private void start(int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(mIntent, requestCode);
        } else {
            mActivity.startActivityForResult(mIntent, requestCode);
        }
    }
}
