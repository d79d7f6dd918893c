/*
 * Shows one web page in a WebView, taking the title and address from the "title" and "url" intent
 * extras, and lets the page's scripts call back into the app through a bridge object named
 * "android". Navigation is split by isOwnPage: addresses on the app's own HTTPS host load in this
 * WebView, and any other address is handed to an outside app. The bridge methods can open a second
 * copy of this screen, close it, or reload it with the account id appended. They can also fetch a
 * new account id or end the login session, using the shared account info in BaseApplication and
 * the "user_id", "token" and "phone_num" preference keys.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;
import com.elnorio.jiamixiangceguanjia.constants.Constants;
import com.elnorio.jiamixiangceguanjia.model.entity.BaseResultStringBean;
import com.elnorio.jiamixiangceguanjia.model.entity.MissionResultBean;
import com.elnorio.jiamixiangceguanjia.model.event.GoLoginEvent;
import com.elnorio.jiamixiangceguanjia.model.params.RefreshAccountIdParams;
import com.elnorio.jiamixiangceguanjia.utils.JsonUtil;
import com.google.gson.JsonParseException;
import com.huantansheng.easyphotos.ui.dialog.CopyDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.greenrobot.eventbus.EventBus;

public class WebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Title and address of the page being shown; acceptH5TaskParams replaces both before loading
     * the sign-in page.
     */
    private String mTitle = "";
    private String mUrl = "";

    private CountDownTimer mCountDownTimer;
    private int mCount = 0;
    /**
     * Set to true once the page reports a sign-in through h5NoticeSignInSuccess.
     */
    private boolean mIsRegister = false;
    private CopyDialog mDialog;
    private String mInviteStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setData() {
        // A missing extra gives null here; the checks below turn null or empty into "" so setTitle
        // and loadUrl never receive null.
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra("title");
            mUrl = getIntent().getStringExtra("url");
            Log.e("zacarainmansd", "initData: " + mUrl);
        }

        if (TextUtils.isEmpty(mTitle)) {
            mTitle = "";
        }
        if (TextUtils.isEmpty(mUrl)) {
            mUrl = "";
        }

        setTitle(mTitle);

        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // 设置js可以直接打开窗口，如window.open()，默认为false
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        //设置WebViewClient类
        mWebView.setWebViewClient(new WebViewClient() {
            // Returning true for every URL means the WebView never navigates on its own, so each
            // link goes through the host check below.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("zasdadad", "onSuccess22: " + url);
                // Only the app's own pages stay in this WebView, because they are the ones that
                // get the JS bridge and the account id.
                if (isOwnPage(url)) {
                    mWebView.loadUrl(url);
                } else {
                    // 其他网站不在带js接口的WebView里打开，交给系统
                    try {
                        // With no app able to open the address, ActivityNotFoundException is
                        // swallowed and the tap does nothing.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                return true;
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Page scripts reach JsInteration's @JavascriptInterface methods as
        // window.android.<method>(...).
        mWebView.addJavascriptInterface(new JsInteration(), "android");
        //设置编码格式
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowFileAccess(true);
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        settings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        // 设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // 缩放操作
        settings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        // Goes through reloadUrl, which posts the load to the UI thread.
        reloadUrl(mTitle,mUrl);
    }

    /**
     * 本应用服务器（https://api.example）的页面：只有它们可以带账号ID、在这里加载
     */
    private static boolean isOwnPage(String url) {
        // The scheme and host must match exactly, so plain http or a subdomain is refused. A port
        // number does not matter, because getHost leaves it out.
        Uri uri = Uri.parse(url);
        return "https".equals(uri.getScheme()) && "api.example".equals(uri.getHost());
    }

    private void reloadUrl(String title, String url) {
        // Bridge methods are called on a WebView background thread, not the UI thread, so the
        // title change and load are posted to the UI thread here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTitle = title;
                setTitle(mTitle);
                mWebView.loadUrl(url);
            }
        });
    }

    public class JsInteration {
        /**
         * Opens a new WebActivity titled "提现中心". Every "{params}" in path is replaced by
         * "?aid=<user id>&appName=<APP_NAME>", so a path ending in "{params}" with user id 42
         * becomes that path plus "?aid=42&appName=" and the app name. The screen opens only if the
         * finished address passes isOwnPage.
         */
        @JavascriptInterface
        public void startNewActivity(String path){
            Bundle bundle = new Bundle();
            bundle.putString("title", "提现中心");
            StringBuffer sb = new StringBuffer();
            sb.append("?");
            sb.append("aid=").append(BaseApplication.mInstance.mAccountInfo.mUserId).append("&");
            sb.append("appName=").append(Constants.APP_NAME);

            bundle.putString("url", path.replace("{params}",sb.toString()));
            if (isOwnPage(bundle.getString("url"))) {
                openActivity(WebActivity.class, bundle);
            }
        }

        /**
         * Lets the page close this screen through the base class's closeSelf.
         */
        @JavascriptInterface
        public void closeWebView(){
            closeSelf();
        }

        @JavascriptInterface
        public void watchVideoByAd(String data){
        }

        /**
         * h5回传错误码，为9990时重新获取账号ID
         *
         * @param errorCode
         */
        @JavascriptInterface
        public void h5ResCode(String errorCode){
            if (TextUtils.isEmpty(errorCode)) {
                return;
            }
            // This is a substring test, so "9990" and, for example, "E9990" both start the
            // refresh.
            if (errorCode.contains("9990")) {
                PostRequest request = OkGo.post("https://api.example/standard/account/getNewAccountId");  //获取ACCOUNT_ID
                // Posts the stored phone number and token to ask the server for a new account id.
                request.upRequestBody(new RefreshAccountIdParams(BaseApplication.mInstance, BaseApplication.mInstance.mAccountInfo.mPhoneNum,
                        BaseApplication.mInstance.mAccountInfo.mToken).toBody()).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseResultStringBean resultStringBean = JsonUtil.parse(response.body(), BaseResultStringBean.class);
                        // On success the new id goes into memory and into the "user_id"
                        // preference, then the current page reloads.
                        if (resultStringBean.isSuccess()) {
                            BaseApplication.mInstance.mAccountInfo.setUserId(resultStringBean.getResult());
                            SPUtils.getInstance().put("user_id", resultStringBean.getResult());
                            mWebView.reload();
                        } else {
                            // Only an error code containing "9991" ends the session; other failure
                            // codes do nothing. The session is ended by cancelling all pending
                            // OkGo requests, blanking the stored id, token and phone, marking the
                            // app logged out and posting GoLoginEvent.
                            if (resultStringBean.getErrorCode().contains("9991")) {
                                OkGo.getInstance().cancelAll();
                                SPUtils.getInstance().put("user_id", "");
                                SPUtils.getInstance().put("token", "");
                                SPUtils.getInstance().put("phone_num", "");
                                BaseApplication.mInstance.mIsLogin = false;
                                BaseApplication.mInstance.mAccountInfo.clear();
                                EventBus.getDefault().post(new GoLoginEvent());
                                Toast.makeText(WebActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Shown for network-level failures; no retry is made.
                        Toast.makeText(WebActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }


        //type = SIGN
        @JavascriptInterface
        public void acceptH5TaskParams(String json){
            MissionResultBean bean;
            try {
                // Malformed JSON is ignored, so a bad call from the page leaves the current page
                // as it is.
                bean = JsonUtil.parse(json, MissionResultBean.class);
            } catch (JsonParseException e) {
                return;
            }
            // Acts only on a "SIGN" jump whose target passes isOwnPage. Its "{params}" becomes
            // "?aid=<id>&appName=<APP_NAME>&signFlag=YES", and the result loads in this same
            // WebView under the title "签到".
            if (bean != null && "SIGN".equals(bean.getJumpType()) && bean.getJumpUrl() != null && isOwnPage(bean.getJumpUrl())) {
                StringBuffer sb = new StringBuffer();
                sb.append("?");
                sb.append("aid=").append(BaseApplication.mInstance.mAccountInfo.mUserId).append("&");
                sb.append("appName=").append(Constants.APP_NAME).append("&");
                sb.append("signFlag=").append("YES");
                mUrl = bean.getJumpUrl();
                mUrl = mUrl.replace("{params}",sb.toString());
                mTitle = "签到";
                reloadUrl(mTitle,mUrl);
            }
        }

        /**
         * The data argument is not read.
         */
        @JavascriptInterface
        public void h5NoticeSignInSuccess(String data){
            mIsRegister = true;
        }
    }

}
