/*
 * Connects CameraActivity's view fields to views found by id, and routes clicks from six of them
 * to onViewClicked. The constructor looks up each id in the source view and casts it to the
 * field's type. For each clickable view it also keeps a reference in a private field and attaches
 * a debouncing listener. unbind reverses all of this: it clears the target's fields, removes the
 * listeners through the kept references and nulls them, and it can run only once.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;
import com.otaliastudios.cameraview.CameraView;

public class CameraActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so it doubles as the marker that unbind
   * has already run.
   */
  private CameraActivity target;

  /**
   * Holds the clickable views so that unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View view7f080150;

  private View view7f080161;

  private View view7f08031c;

  private View view7f0802e9;

  private View view7f08013f;

  private View view7f08015e;

  public CameraActivity_ViewBinding(CameraActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the error raised when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.img_light, "field 'mImgLight' and method 'onViewClicked'");
    target.mImgLight = Utils.castView(view, R.id.img_light, "field 'mImgLight'", ImageView.class);
    view7f080150 = view;
    // Every clickable view forwards to the same onViewClicked, which tells them apart by view id,
    // and the debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_translate, "field 'mImgTranslate' and method 'onViewClicked'");
    target.mImgTranslate = Utils.castView(view, R.id.img_translate, "field 'mImgTranslate'", ImageView.class);
    view7f080161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call, and no reference to them is
    // kept for unbind.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mCamera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCamera'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.tv_temp, "field 'mTvTemp' and method 'onViewClicked'");
    target.mTvTemp = Utils.castView(view, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    view7f08031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current, "field 'mTvCurrent' and method 'onViewClicked'");
    target.mTvCurrent = Utils.castView(view, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
    view7f0802e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'mImgCancel' and method 'onViewClicked'");
    target.mImgCancel = Utils.castView(view, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
    view7f08013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_take, "field 'mImgTake' and method 'onViewClicked'");
    target.mImgTake = Utils.castView(view, R.id.img_take, "field 'mImgTake'", ImageView.class);
    view7f08015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", RelativeLayout.class);
    target.mImgDomain = Utils.findRequiredViewAsType(source, R.id.img_domain, "field 'mImgDomain'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mVStatus = Utils.findRequiredViewAsType(source, R.id.v_status, "field 'mVStatus'", ImageView.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // A second call fails here instead of dereferencing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so later calls to unbind fail at the check
    // above.
    this.target = null;

    target.mImgLight = null;
    target.mImgTranslate = null;
    target.mLlTop = null;
    target.mCamera = null;
    target.mTvTemp = null;
    target.mTvCurrent = null;
    target.mImgCancel = null;
    target.mImgTake = null;
    target.mLlBottom = null;
    target.mImgDomain = null;
    target.mTvTime = null;
    target.mVStatus = null;
    target.mLlTime = null;

    // Removing each listener drops its reference to the target, and nulling the field releases the
    // view held here.
    view7f080150.setOnClickListener(null);
    view7f080150 = null;
    view7f080161.setOnClickListener(null);
    view7f080161 = null;
    view7f08031c.setOnClickListener(null);
    view7f08031c = null;
    view7f0802e9.setOnClickListener(null);
    view7f0802e9 = null;
    view7f08013f.setOnClickListener(null);
    view7f08013f = null;
    view7f08015e.setOnClickListener(null);
    view7f08015e = null;
  }
}
