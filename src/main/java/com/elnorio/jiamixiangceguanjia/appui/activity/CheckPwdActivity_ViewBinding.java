/*
 * Connects CheckPwdActivity's fields to the views of its layout, routes clicks on ll_close and
 * img_close to onViewClicked, and undoes all of it in unbind. The one-argument constructor
 * searches from the activity's decor view. Each lookup throws if a required view is missing or has
 * the wrong type.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;
import com.otaliastudios.cameraview.CameraView;

public class CheckPwdActivity_ViewBinding implements Unbinder {
  private CheckPwdActivity target;

  /**
   * Holds the ll_close view so unbind can still remove its click listener after the target's
   * fields are cleared.
   */
  private View view7f0801a0;

  /**
   * Holds the img_close view for the same reason as the field above.
   */
  private View view7f080145;

  public CheckPwdActivity_ViewBinding(CheckPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckPwdActivity_ViewBinding(final CheckPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mLlDomain = Utils.findRequiredViewAsType(source, R.id.ll_domain, "field 'mLlDomain'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mCamera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCamera'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'mLlClose' and method 'onViewClicked'");
    target.mLlClose = Utils.castView(view, R.id.ll_close, "field 'mLlClose'", LinearLayout.class);
    view7f0801a0 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked, so a
    // double tap does not close the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
    view7f080145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckPwdActivity target = this.target;
    // A second unbind call throws rather than passing silently, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatus = null;
    target.mLlDomain = null;
    target.mRv = null;
    target.mCamera = null;
    target.mLlClose = null;
    target.mImgClose = null;

    view7f0801a0.setOnClickListener(null);
    view7f0801a0 = null;
    view7f080145.setOnClickListener(null);
    view7f080145 = null;
  }
}
