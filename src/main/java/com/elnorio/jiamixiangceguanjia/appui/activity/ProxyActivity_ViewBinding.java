/*
 * ButterKnife-style binder for ProxyActivity: the constructor finds web_view and root in the decor
 * view (or a given source) and assigns them to the activity's fields, failing if either is missing
 * or of the wrong type. unbind nulls those fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;

public class ProxyActivity_ViewBinding implements Unbinder {
  private ProxyActivity target;

  public ProxyActivity_ViewBinding(ProxyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProxyActivity_ViewBinding(ProxyActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProxyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mRoot = null;
  }
}
