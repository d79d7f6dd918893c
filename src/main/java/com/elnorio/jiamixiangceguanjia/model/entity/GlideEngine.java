/*
 * Supplies the photo picker's ImageEngine by handing each thumbnail Uri to Glide, which loads it
 * into the given ImageView tied to the context's lifecycle.
 */
package com.elnorio.jiamixiangceguanjia.model.entity;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Glide loading for the photo picker's thumbnails.
 */
public class GlideEngine implements ImageEngine {
    /**
     * Created on the first getInstance call and then shared by all later callers.
     */
    private static GlideEngine instance;

    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }
}
