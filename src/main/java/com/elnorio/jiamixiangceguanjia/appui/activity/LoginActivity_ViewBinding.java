/*
 * Connects LoginActivity to its layout. The constructor looks up each annotated view by id, stores
 * it in the activity's fields, and sends clicks on five views to onViewClicked through
 * DebouncingOnClickListener. References to the clickable views are kept so that unbind can detach
 * their listeners and clear every field. After unbind the instance cannot be reused.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listener; img_cancel, tv_public and tv_private are not
   * stored in activity fields.
   */
  private View tvSendSmsView;
  private View btnSubmitView;
  private View imgCancelView;
  private View tvPublicView;
  private View tvPrivateView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here, with the quoted description naming the field.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_smscode, "field 'mEtSmsCode'", EditText.class);
    // tv_send_sms is both a field and a click target, so it is found once, then cast and wired to
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'mTvSendSms' and method 'onViewClicked'");
    target.mTvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'mTvSendSms'", TextView.class);
    tvSendSmsView = view;
    // Every wired view forwards to the same onViewClicked, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // Only a listener is needed here; no field receives this view.
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onViewClicked'");
    imgCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_public, "method 'onViewClicked'");
    tvPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'onViewClicked'");
    tvPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtSmsCode = null;
    target.mTvSendSms = null;
    target.mBtnSubmit = null;
    target.tvCheck = null;
    target.checkBox = null;

    // Listeners hold the activity, so they are removed here along with the stored views.
    tvSendSmsView.setOnClickListener(null);
    tvSendSmsView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgCancelView.setOnClickListener(null);
    imgCancelView = null;
    tvPublicView.setOnClickListener(null);
    tvPublicView = null;
    tvPrivateView.setOnClickListener(null);
    tvPrivateView = null;
  }
}
