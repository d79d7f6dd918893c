/*
 * Connects LogoffActivity to its layout. It finds the four text views by id and stores them in the
 * activity's fields. It forwards clicks on tv_cancel_logoff to onViewClicked through a
 * DebouncingOnClickListener, and unbind clears these links.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.widget.SpannableTextView;

public class LogoffActivity_ViewBinding implements Unbinder {
  private LogoffActivity target;

  private View tvCancelLogoffView;

  public LogoffActivity_ViewBinding(LogoffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The three SpannableTextView fields must really be that type in the layout, or the lookup
   * fails.
   */
  public LogoffActivity_ViewBinding(final LogoffActivity target, View source) {
    this.target = target;

    View view;
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", SpannableTextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", SpannableTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", SpannableTextView.class);
    target.mTvTimeFinish = Utils.findRequiredViewAsType(source, R.id.tv_time_finish, "field 'mTvTimeFinish'", TextView.class);
    // The cancel view has no field; it is kept here only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel_logoff, "method 'onViewClicked'");
    tvCancelLogoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LogoffActivity target = this.target;
    // A second unbind throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfo = null;
    target.mTvAccount = null;
    target.mTvTime = null;
    target.mTvTimeFinish = null;

    // Removing the listener drops the reference from the view back to the activity.
    tvCancelLogoffView.setOnClickListener(null);
    tvCancelLogoffView = null;
  }
}
