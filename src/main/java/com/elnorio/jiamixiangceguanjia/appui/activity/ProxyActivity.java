/*
 * Shows one of two bundled HTML pages in a WebView, picked by the int "type" extra: 0 loads
 * network.html titled 用户协议, 1 loads privacy.html titled 隐私政策. After each page finishes loading,
 * replaceLicenseAppName calls a page-side JavaScript function setAppName with the app's name. That
 * is why JavaScript is enabled, and why the pages must define setAppName. ButterKnife.bind in
 * onCreate fills mWebView, which must happen before setData configures it.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

public class ProxyActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.root)
    LinearLayout mRoot;

    /**
     * Read from the "type" extra; the default 0 means an intent without it shows the user
     * agreement.
     */
    private int mType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy);
        ButterKnife.bind(this);
    }

    @Override
    protected void setData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();

        mType = getIntent().getIntExtra("type", 0);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // onPageFinished fires for every completed load, including pages reached through links, so
        // the name injection repeats on each one.
        mWebView.setWebViewClient(new WebViewClient() {
            //使用webview显示
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the clicked link in this same WebView rather than handing it to another
                // app.
                mWebView.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                replaceLicenseAppName(mWebView);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Any other type value sets no title and loads nothing here.
        if (mType == 0) {
            setTitle("用户协议");
            mWebView.loadUrl("file:///android_asset/network.html");
        } else if (mType == 1) {
            setTitle("隐私政策");
            mWebView.loadUrl("file:///android_asset/privacy.html");
        }
    }

    /**
     * 替换AppName
     */
    private void replaceLicenseAppName(WebView webView) {
        // The javascript: URL runs in the currently loaded page, so it only has an effect if that
        // page defines setAppName.
        webView.loadUrl("javascript:setAppName('" + getString(R.string.app_name) + "')");
    }

    @Override
    protected void setListener() {

    }

}
