/*
 * ButterKnife binder for SplashActivity that finds its four views under the given root, or under
 * the window's decor view, and stores them in the activity's fields. It wires no click listeners.
 * unbind nulls those fields and throws if the bindings were already cleared.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    target.mLlLogo = Utils.findRequiredViewAsType(source, R.id.ll_logo, "field 'mLlLogo'", LinearLayout.class);
    target.llDisanfang = Utils.findRequiredViewAsType(source, R.id.ll_disanfang, "field 'llDisanfang'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;
    target.mImgLogo = null;
    target.mLlLogo = null;
    target.llDisanfang = null;
  }
}
