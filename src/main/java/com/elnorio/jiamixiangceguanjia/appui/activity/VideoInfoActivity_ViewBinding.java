/*
 * Binds the activity's ViewPager field to R.id.vp and sets it back to null on unbind. A second
 * unbind call throws, because the cleared target is detected.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;

public class VideoInfoActivity_ViewBinding implements Unbinder {
  private VideoInfoActivity target;

  public VideoInfoActivity_ViewBinding(VideoInfoActivity target) {
    // Without an explicit root, the lookup searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public VideoInfoActivity_ViewBinding(VideoInfoActivity target, View source) {
    this.target = target;

    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VideoInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
  }
}
