/*
 * ButterKnife view binder for SettingActivity. The constructor finds each annotated view under the
 * given root, casts it and stores it in the activity's field. It also wires the six clickable rows
 * to onViewClicked. Those six views are kept here as well, so unbind can detach their listeners.
 * unbind nulls every bound field and listener, and calling it a second time throws.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;
import com.flyco.roundview.RoundTextView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SettingActivity target;

  /**
   * Holds the views that received click listeners, because unbind must still reach them after the
   * activity's own fields are nulled.
   */
  private View mYonghuxieyiView;
  private View mYinsizhengceView;
  private View mHuanyingpingfenView;
  private View mQingchuhuancunView;
  private View mLogoutView;
  private View mZhanghaozhuxiaoView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // Lookup and cast are split here because the same view also needs a click listener, which
    // forwards the clicked view to onViewClicked; that method switches on the view's id.
    view = Utils.findRequiredView(source, R.id.ll_yonghuxieyi, "field 'mLlYonghuxieyi' and method 'onViewClicked'");
    target.mLlYonghuxieyi = Utils.castView(view, R.id.ll_yonghuxieyi, "field 'mLlYonghuxieyi'", LinearLayout.class);
    mYonghuxieyiView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until it re-enables itself
    // on the next main-thread pass, on top of the activity's own ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsizhengce, "field 'mLlYinsizhengce' and method 'onViewClicked'");
    target.mLlYinsizhengce = Utils.castView(view, R.id.ll_yinsizhengce, "field 'mLlYinsizhengce'", LinearLayout.class);
    mYinsizhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huanyingpingfen, "field 'mLlHuanyingpingfen' and method 'onViewClicked'");
    target.mLlHuanyingpingfen = Utils.castView(view, R.id.ll_huanyingpingfen, "field 'mLlHuanyingpingfen'", LinearLayout.class);
    mHuanyingpingfenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qingchuhuancun, "field 'mLlQingchuhuancun' and method 'onViewClicked'");
    target.mLlQingchuhuancun = Utils.castView(view, R.id.ll_qingchuhuancun, "field 'mLlQingchuhuancun'", LinearLayout.class);
    mQingchuhuancunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onViewClicked'");
    target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", RoundTextView.class);
    mLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhanghaozhuxiao, "field 'mLlZhanghaozhuxiao' and method 'onViewClicked'");
    target.mLlZhanghaozhuxiao = Utils.castView(view, R.id.ll_zhanghaozhuxiao, "field 'mLlZhanghaozhuxiao'", LinearLayout.class);
    mZhanghaozhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    // llquanxian gets no listener here because SettingActivity.setListener attaches one directly,
    // so unbind does not clear that listener.
    target.llquanxian = Utils.findRequiredViewAsType(source, R.id.ll_quanxian, "field 'llquanxian'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.mLlYonghuxieyi = null;
    target.mLlYinsizhengce = null;
    target.mLlHuanyingpingfen = null;
    target.mTvCache = null;
    target.mLlQingchuhuancun = null;
    target.mTvLogout = null;
    target.mLlZhanghaozhuxiao = null;
    target.mImgLogo = null;
    target.llquanxian = null;

    // Removing each listener matters because the anonymous listeners hold target, so the views
    // would otherwise still refer to the activity.
    mYonghuxieyiView.setOnClickListener(null);
    mYonghuxieyiView = null;
    mYinsizhengceView.setOnClickListener(null);
    mYinsizhengceView = null;
    mHuanyingpingfenView.setOnClickListener(null);
    mHuanyingpingfenView = null;
    mQingchuhuancunView.setOnClickListener(null);
    mQingchuhuancunView = null;
    mLogoutView.setOnClickListener(null);
    mLogoutView = null;
    mZhanghaozhuxiaoView.setOnClickListener(null);
    mZhanghaozhuxiaoView = null;
  }
}
