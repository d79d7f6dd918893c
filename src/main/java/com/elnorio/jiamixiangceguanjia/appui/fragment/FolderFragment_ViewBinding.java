/*
 * Binds FolderFragment's views by id and routes clicks on ll_change and img_vip through
 * DebouncingOnClickListener to onViewClicked. The constructor fills the fragment's fields from the
 * inflated source view. unbind nulls those fields and detaches both click listeners, and it may be
 * called only once.
 */
package com.elnorio.jiamixiangceguanjia.appui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;

public class FolderFragment_ViewBinding implements Unbinder {
  private FolderFragment target;

  /**
   * The clicked views are kept so that unbind can remove the listeners set on them.
   */
  private View llChangeView;

  private View imgVipView;

  @UiThread
  public FolderFragment_ViewBinding(final FolderFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail with the quoted field description when an id is absent from the
    // layout.
    target.mImgChange = Utils.findRequiredViewAsType(source, R.id.img_change, "field 'mImgChange'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'mLlChange' and method 'onViewClicked'");
    target.mLlChange = Utils.castView(view, R.id.ll_change, "field 'mLlChange'", LinearLayout.class);
    llChangeView = view;
    // The debouncing listener suppresses repeated clicks in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_vip, "field 'mImgVip' and method 'onViewClicked'");
    target.mImgVip = Utils.castView(view, R.id.img_vip, "field 'mImgVip'", ImageView.class);
    imgVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'mRlTab'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgChange = null;
    target.mLlChange = null;
    target.mTvTitle = null;
    target.mImgVip = null;
    target.mRlTab = null;
    target.mRv = null;

    llChangeView.setOnClickListener(null);
    llChangeView = null;
    imgVipView.setOnClickListener(null);
    imgVipView = null;
  }
}
