/*
 * Connects an OfflineActivity to its layout. The constructor looks up each view by id inside a
 * root view and stores it in the matching field of the activity. For four of those views it sends
 * clicks to the activity's onViewClicked through a DebouncingOnClickListener, which drops rapid
 * repeat taps, and it keeps them in its own fields so unbind can detach their listeners. The
 * constructor must run after the activity's content is in place, because each lookup is required
 * and fails when an id is absent. unbind may run once; it clears the activity's view fields and
 * the listeners.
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
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;

public class OfflineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target marks the bindings as already cleared.
   */
  private OfflineActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners later.
   */
  private View view7f0801a9;

  private View view7f0801ad;

  private View view7f0801bc;

  private View view7f080326;

  public OfflineActivity_ViewBinding(OfflineActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineActivity_ViewBinding(final OfflineActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field and the method, for the error raised when the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.ll_genghuantubiao, "field 'mLlGenghuantubiao' and method 'onViewClicked'");
    target.mLlGenghuantubiao = Utils.castView(view, R.id.ll_genghuantubiao, "field 'mLlGenghuantubiao'", LinearLayout.class);
    view7f0801a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jisuanqi, "field 'mLlJisuanqi' and method 'onViewClicked'");
    target.mLlJisuanqi = Utils.castView(view, R.id.ll_jisuanqi, "field 'mLlJisuanqi'", LinearLayout.class);
    view7f0801ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast to the field type in one step.
    target.mTvWenxintishi = Utils.findRequiredViewAsType(source, R.id.tv_wenxintishi, "field 'mTvWenxintishi'", TextView.class);
    target.mLlPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'mLlPwd'", RoundLinearLayout.class);
    target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'mTvPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_pwd, "field 'mLlSetPwd' and method 'onViewClicked'");
    target.mLlSetPwd = Utils.castView(view, R.id.ll_set_pwd, "field 'mLlSetPwd'", RoundLinearLayout.class);
    view7f0801bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mFlRv = Utils.findRequiredViewAsType(source, R.id.fl_rv, "field 'mFlRv'", RoundFrameLayout.class);
    target.mImgJisuanqi = Utils.findRequiredViewAsType(source, R.id.img_jisuanqi, "field 'mImgJisuanqi'", ImageView.class);
    // This field is a plain View, so no cast is made.
    view = Utils.findRequiredView(source, R.id.v_jisuanqi, "field 'mVJisuanqi' and method 'onViewClicked'");
    target.mVJisuanqi = view;
    view7f080326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfflineActivity target = this.target;
    // A second unbind fails at once instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlGenghuantubiao = null;
    target.mLlJisuanqi = null;
    target.mTvWenxintishi = null;
    target.mLlPwd = null;
    target.mTvPwd = null;
    target.mLlSetPwd = null;
    target.mRv = null;
    target.mFlRv = null;
    target.mImgJisuanqi = null;
    target.mVJisuanqi = null;

    // Listeners are removed from the saved views so they no longer call into the activity after
    // unbinding.
    view7f0801a9.setOnClickListener(null);
    view7f0801a9 = null;
    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
    view7f0801bc.setOnClickListener(null);
    view7f0801bc = null;
    view7f080326.setOnClickListener(null);
    view7f080326 = null;
  }
}
