/*
 * Binds WarningActivity's annotated fields to views found by id under a root view, which defaults
 * to the window's decor view. It also routes "tv_delete_all" clicks to onViewClicked; unbind
 * clears all of this.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;
import com.flyco.roundview.RoundLinearLayout;

public class WarningActivity_ViewBinding implements Unbinder {
  private WarningActivity target;

  private View view7f0802eb;

  public WarningActivity_ViewBinding(WarningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarningActivity_ViewBinding(final WarningActivity target, View source) {
    this.target = target;

    View view;
    target.mLlHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'mLlHint'", RoundLinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mLlRv = Utils.findRequiredViewAsType(source, R.id.ll_rv, "field 'mLlRv'", RoundLinearLayout.class);
    // A single lookup serves both the field and the click method. Any missing required view makes
    // findRequired* throw before the screen is used.
    view = Utils.findRequiredView(source, R.id.tv_delete_all, "field 'mTvDeleteAll' and method 'onViewClicked'");
    target.mTvDeleteAll = Utils.castView(view, R.id.tv_delete_all, "field 'mTvDeleteAll'", TextView.class);
    view7f0802eb = view;
    // The debouncing listener drops clicks that come too close together, so a double tap does not
    // open two delete-all dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WarningActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlHint = null;
    target.mRv = null;
    target.mTvCount = null;
    target.mLlRv = null;
    target.mTvDeleteAll = null;

    view7f0802eb.setOnClickListener(null);
    view7f0802eb = null;
  }
}
