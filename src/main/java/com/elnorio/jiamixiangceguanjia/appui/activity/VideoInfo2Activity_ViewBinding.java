/*
 * Connects the views of a VideoInfo2Activity layout to its fields and sends clicks on eight of
 * them to the activity's single onViewClicked method. The constructor looks up each view by id
 * under the given root and casts it to the field's type. Each clickable view is also kept in a
 * private field so that unbind can detach its listener later. unbind clears the activity's view
 * fields and these listeners, and it may run only once per binding.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;

public class VideoInfo2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private VideoInfo2Activity target;

  /**
   * Each view7f... field holds one view that received a click listener, so unbind can remove that
   * listener without looking the view up again.
   */
  private View view7f0800d0;

  private View view7f08010a;

  private View view7f080101;

  private View view7f0800e1;

  private View view7f0800d6;

  private View view7f0800dc;

  private View view7f080099;

  private View view7f08011a;

  public VideoInfo2Activity_ViewBinding(VideoInfo2Activity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window
    // and not a sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  public VideoInfo2Activity_ViewBinding(final VideoInfo2Activity target, View source) {
    this.target = target;

    View view;
    // The "Required" lookups fail if the id is absent under the root or the view has another type.
    // The description string names the field so the failure points at it.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    // The description names both the field and the method because this one view is assigned to
    // mImgPlay and also wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'mImgPlay' and method 'onViewClicked'");
    target.mImgPlay = Utils.castView(view, R.id.img_play, "field 'mImgPlay'", ImageView.class);
    view7f0800d6 = view;
    // Every clickable view forwards to the same target.onViewClicked, passing the clicked view so
    // the activity can tell the sources apart. ButterKnife's debouncing listener drops rapid
    // repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.img_back_h, "field 'mImgBackH' and method 'onViewClicked'");
    target.mImgBackH = Utils.castView(view, R.id.img_back_h, "field 'mImgBackH'", ImageView.class);
    view7f0800d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleH = Utils.findRequiredViewAsType(source, R.id.tv_title_h, "field 'mTvTitleH'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_scale, "field 'mImgScale' and method 'onViewClicked'");
    target.mImgScale = Utils.castView(view, R.id.img_scale, "field 'mImgScale'", ImageView.class);
    view7f0800dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTabH = Utils.findRequiredViewAsType(source, R.id.rl_tab_h, "field 'mRlTabH'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete' and method 'onViewClicked'");
    target.mLlDelete = Utils.castView(view, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
    view7f080101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'mLlEdit' and method 'onViewClicked'");
    target.mLlEdit = Utils.castView(view, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
    view7f08010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLlSeek = Utils.findRequiredViewAsType(source, R.id.ll_seek, "field 'mLlSeek'", LinearLayout.class);
    // Here the field name differs from the id: view R.id.rl goes into mRlRoot, and this container
    // is clickable too.
    view = Utils.findRequiredView(source, R.id.rl, "field 'mRlRoot' and method 'onViewClicked'");
    target.mRlRoot = Utils.castView(view, R.id.rl, "field 'mRlRoot'", RelativeLayout.class);
    view7f080099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'mImgCancel' and method 'onViewClicked'");
    target.mImgCancel = Utils.castView(view, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
    view7f0800e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'mTvOverTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_replay, "field 'mTvReplay' and method 'onViewClicked'");
    target.mTvReplay = Utils.castView(view, R.id.tv_replay, "field 'mTvReplay'", TextView.class);
    view7f08011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoInfo2Activity target = this.target;
    // A second unbind fails fast instead of dereferencing cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding no longer refers to the activity even though
    // the views may outlive it.
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding. Any use of these
    // fields afterwards sees null.
    target.mSurfaceView = null;
    target.mImgPlay = null;
    target.mSeekBar = null;
    target.mImgBackH = null;
    target.mTvTitleH = null;
    target.mImgScale = null;
    target.mRlTabH = null;
    target.mLlDelete = null;
    target.mLlEdit = null;
    target.mLlBottom = null;
    target.mLlSeek = null;
    target.mRlRoot = null;
    target.mTvCurrent = null;
    target.mTvTotal = null;
    target.mImgCancel = null;
    target.mTvOverTime = null;
    target.mTvReplay = null;
    target.mRlTime = null;

    // Each anonymous listener captured the final target. Removing it breaks the view-to-activity
    // reference, and clearing the field drops the binding's hold on the view.
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
    view7f0800d0.setOnClickListener(null);
    view7f0800d0 = null;
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
    view7f080101.setOnClickListener(null);
    view7f080101 = null;
    view7f08010a.setOnClickListener(null);
    view7f08010a = null;
    view7f080099.setOnClickListener(null);
    view7f080099 = null;
    view7f0800e1.setOnClickListener(null);
    view7f0800e1 = null;
    view7f08011a.setOnClickListener(null);
    view7f08011a = null;
  }
}
