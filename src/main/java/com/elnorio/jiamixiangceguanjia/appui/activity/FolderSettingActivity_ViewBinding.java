/*
 * Binds FolderSettingActivity's fields to the views in its layout. It sends clicks from four of
 * them (ll_thumb, tv_save, v_pwd and v_hide) to the activity's onViewClicked. Each clickable view
 * is also kept here so unbind can drop its listener. unbind clears all fourteen activity fields
 * and may run only once.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;
import com.flyco.roundview.RoundLinearLayout;
import com.github.iielse.switchbutton.SwitchView;

public class FolderSettingActivity_ViewBinding implements Unbinder {
  private FolderSettingActivity target;

  private View llThumbClickView;

  private View tvSaveClickView;

  private View vPwdClickView;

  private View vHideClickView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public FolderSettingActivity_ViewBinding(FolderSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FolderSettingActivity_ViewBinding(final FolderSettingActivity target, View source) {
    this.target = target;

    View view;
    // The switches are only looked up here. Their state listeners are attached by the activity's
    // setListener, not by this binding.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'mLlSetting'", RoundLinearLayout.class);
    target.mTvPwdHint = Utils.findRequiredViewAsType(source, R.id.tv_pwd_hint, "field 'mTvPwdHint'", TextView.class);
    target.mStPwd = Utils.findRequiredViewAsType(source, R.id.st_pwd, "field 'mStPwd'", SwitchView.class);
    target.mLlPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'mLlPwd'", RoundLinearLayout.class);
    target.mImgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'mImgThumb'", ImageView.class);
    // ll_thumb is fetched as a plain View first, so the same instance can be cast into mLlThumb
    // and also receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_thumb, "field 'mLlThumb' and method 'onViewClicked'");
    target.mLlThumb = Utils.castView(view, R.id.ll_thumb, "field 'mLlThumb'", RoundLinearLayout.class);
    llThumbClickView = view;
    // The debounced listener ignores a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap on the cover row opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvYincangHint = Utils.findRequiredViewAsType(source, R.id.tv_yincang_hint, "field 'mTvYincangHint'", TextView.class);
    target.mStYincang = Utils.findRequiredViewAsType(source, R.id.st_yincang, "field 'mStYincang'", SwitchView.class);
    target.mLlYincang = Utils.findRequiredViewAsType(source, R.id.ll_yincang, "field 'mLlYincang'", RoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_pwd, "field 'mVPwd' and method 'onViewClicked'");
    // v_pwd and v_hide are declared as plain View in the activity, so no cast is needed.
    target.mVPwd = view;
    vPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_hide, "field 'mVHide' and method 'onViewClicked'");
    target.mVHide = view;
    vHideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulls the target before clearing anything, so a second unbind reaches the null check and
    // throws.
    FolderSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mTvName = null;
    target.mLlSetting = null;
    target.mTvPwdHint = null;
    target.mStPwd = null;
    target.mLlPwd = null;
    target.mImgThumb = null;
    target.mLlThumb = null;
    target.mTvYincangHint = null;
    target.mStYincang = null;
    target.mLlYincang = null;
    target.mTvSave = null;
    target.mVPwd = null;
    target.mVHide = null;

    // Listeners are removed because each anonymous listener captures the activity as target.
    llThumbClickView.setOnClickListener(null);
    llThumbClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    vPwdClickView.setOnClickListener(null);
    vPwdClickView = null;
    vHideClickView.setOnClickListener(null);
    vHideClickView = null;
  }
}
