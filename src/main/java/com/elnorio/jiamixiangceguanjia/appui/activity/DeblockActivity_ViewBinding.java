/*
 * Binds DeblockActivity's four fields to views in its layout and wires ll_setting, ll_forget_pwd
 * and tv_close_pwd to onViewClicked through debouncing click listeners; unbind reverses this. The
 * single-argument constructor searches from the activity's decor view, and a missing or mistyped
 * required view makes the lookup throw.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;
import com.flyco.roundview.RoundLinearLayout;

public class DeblockActivity_ViewBinding implements Unbinder {
  private DeblockActivity target;

  /**
   * Kept so unbind can detach the ll_setting click listener. The next two fields do the same for
   * ll_forget_pwd and tv_close_pwd.
   */
  private View view7f0801bd;

  private View view7f0801a7;

  private View view7f0802e5;

  public DeblockActivity_ViewBinding(DeblockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeblockActivity_ViewBinding(final DeblockActivity target, View source) {
    this.target = target;

    View view;
    // tv_edit is only looked up and gets no click listener, so it needs no stored view field.
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'mLlSetting' and method 'onViewClicked'");
    target.mLlSetting = Utils.castView(view, R.id.ll_setting, "field 'mLlSetting'", RoundLinearLayout.class);
    view7f0801bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forget_pwd, "field 'mLlForgetPwd' and method 'onViewClicked'");
    target.mLlForgetPwd = Utils.castView(view, R.id.ll_forget_pwd, "field 'mLlForgetPwd'", LinearLayout.class);
    view7f0801a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_pwd, "field 'mTvClosePwd' and method 'onViewClicked'");
    target.mTvClosePwd = Utils.castView(view, R.id.tv_close_pwd, "field 'mTvClosePwd'", TextView.class);
    view7f0802e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeblockActivity target = this.target;
    // Guards against a double unbind: target is nulled on the first call, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEdit = null;
    target.mLlSetting = null;
    target.mLlForgetPwd = null;
    target.mTvClosePwd = null;

    // Listeners are removed from the stored views and the references dropped, so these views no
    // longer call back into the activity.
    view7f0801bd.setOnClickListener(null);
    view7f0801bd = null;
    view7f0801a7.setOnClickListener(null);
    view7f0801a7 = null;
    view7f0802e5.setOnClickListener(null);
    view7f0802e5 = null;
  }
}
