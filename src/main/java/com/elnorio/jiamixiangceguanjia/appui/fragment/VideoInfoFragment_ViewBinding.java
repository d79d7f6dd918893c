/*
 * Connects the views of the video screen's layout to the matching fields of a VideoInfoFragment
 * and sends taps on eight of them to its onViewClicked, then undoes all of that in unbind. The
 * constructor looks each id up under the given source view and casts it to the expected widget
 * type. It keeps the tappable views in private fields so unbind can later detach their listeners.
 * Each instance supports one unbind; after it, every bound field of the fragment is null.
 */
package com.elnorio.jiamixiangceguanjia.appui.fragment;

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

public class VideoInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private VideoInfoFragment target;

  /**
   * This field and the seven like it keep each tappable view, because after unbind the fragment's
   * own fields are already null and could not reach the view to remove its listener.
   */
  private View viewImgPlay;

  private View viewImgBackH;

  private View viewImgScale;

  private View viewLlDelete;

  private View viewLlEdit;

  private View viewRlRoot;

  private View viewImgCancel;

  private View viewTvReplay;

  /**
   * source must contain every id used below; a missing id or a view of the wrong class makes the
   * ButterKnife lookup throw an IllegalStateException whose message includes the quoted field
   * description.
   */
  public VideoInfoFragment_ViewBinding(final VideoInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    // Tappable views are found untyped first and then cast, so the same object can be stored both
    // in the fragment's typed field and in this binding's View field.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'mImgPlay' and method 'onViewClicked'");
    target.mImgPlay = Utils.castView(view, R.id.img_play, "field 'mImgPlay'", ImageView.class);
    viewImgPlay = view;
    // ButterKnife's debouncing listener collapses rapid repeat taps, so a double tap on play runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method with the tapped view, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.img_back_h, "field 'mImgBackH' and method 'onViewClicked'");
    target.mImgBackH = Utils.castView(view, R.id.img_back_h, "field 'mImgBackH'", ImageView.class);
    viewImgBackH = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleH = Utils.findRequiredViewAsType(source, R.id.tv_title_h, "field 'mTvTitleH'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_scale, "field 'mImgScale' and method 'onViewClicked'");
    target.mImgScale = Utils.castView(view, R.id.img_scale, "field 'mImgScale'", ImageView.class);
    viewImgScale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlTabH = Utils.findRequiredViewAsType(source, R.id.rl_tab_h, "field 'mRlTabH'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete' and method 'onViewClicked'");
    target.mLlDelete = Utils.castView(view, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
    viewLlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'mLlEdit' and method 'onViewClicked'");
    target.mLlEdit = Utils.castView(view, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
    viewLlEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLlSeek = Utils.findRequiredViewAsType(source, R.id.ll_seek, "field 'mLlSeek'", LinearLayout.class);
    // The layout id here is rl while the field is mRlRoot; a change to either name has to keep the
    // id and the description string in step.
    view = Utils.findRequiredView(source, R.id.rl, "field 'mRlRoot' and method 'onViewClicked'");
    target.mRlRoot = Utils.castView(view, R.id.rl, "field 'mRlRoot'", RelativeLayout.class);
    viewRlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'mImgCancel' and method 'onViewClicked'");
    target.mImgCancel = Utils.castView(view, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
    viewImgCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'mTvOverTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_replay, "field 'mTvReplay' and method 'onViewClicked'");
    target.mTvReplay = Utils.castView(view, R.id.tv_replay, "field 'mTvReplay'", TextView.class);
    viewTvReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
    // The remaining title-bar views are bound without listeners, so taps on them reach nothing
    // through this binding.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mImgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'mImgMore'", ImageView.class);
    target.mRlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'mRlTab'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoInfoFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing every field lets the fragment outlive its view without holding on to the old view
    // tree.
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
    target.mImgBack = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mImgMore = null;
    target.mRlTab = null;

    // Each anonymous listener holds the fragment, so detaching them stops the views from keeping
    // the fragment alive; the stored View fields are then cleared as well.
    viewImgPlay.setOnClickListener(null);
    viewImgPlay = null;
    viewImgBackH.setOnClickListener(null);
    viewImgBackH = null;
    viewImgScale.setOnClickListener(null);
    viewImgScale = null;
    viewLlDelete.setOnClickListener(null);
    viewLlDelete = null;
    viewLlEdit.setOnClickListener(null);
    viewLlEdit = null;
    viewRlRoot.setOnClickListener(null);
    viewRlRoot = null;
    viewImgCancel.setOnClickListener(null);
    viewImgCancel = null;
    viewTvReplay.setOnClickListener(null);
    viewTvReplay = null;
  }
}
