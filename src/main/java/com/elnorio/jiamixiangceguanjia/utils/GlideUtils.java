/*
 * Wraps Glide calls that load a path, File or other model into an ImageView, with optional rounded
 * corners and placeholder and error images. The two option overloads differ only in how the error
 * image is given, and both go through load.
 */
package com.elnorio.jiamixiangceguanjia.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide加载图片，model可以是路径或File
 */
public class GlideUtils {

    public static void loadImg(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * radius为圆角（px），0为不切圆角；placeholder同时作为加载失败的图
     */
    public static void loadImg(Context context, Object model, ImageView imageView, int radius, int placeholder) {
        load(context, model, imageView, radius, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    public static void loadImg(Context context, Object model, ImageView imageView, int radius, int placeholder, Drawable error) {
        load(context, model, imageView, radius, new RequestOptions().placeholder(placeholder).error(error));
    }

    private static void load(Context context, Object model, ImageView imageView, int radius, RequestOptions options) {
        if (radius > 0) {
            // CenterCrop runs before RoundedCorners, so the image first fills the view and then
            // the corners are cut from the cropped result. A radius of zero or less skips both
            // transforms, so the image is not cropped either.
            options = options.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        Glide.with(context).load(model).apply(options).into(imageView);
    }
}
