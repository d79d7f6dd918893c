/*
 * Checks the in-app web page screen and the JavaScript bridge it exposes to its page as "android".
 * setUp marks the app logged in with account A1 and token T1, launches the page, and takes the
 * bridge object from the WebView shadow. The tests call bridge methods directly as the page would
 * and check which URL loads, which activity starts and what is stored. The bridge and in-view
 * navigation are honoured only for https pages on the api.example host. The remaining tests cover
 * the account-ID renewal path, where a reported 9990 either renews the ID and reloads or, on
 * failure, logs the user out.
 */
package com.elnorio.jiamixiangceguanjia.account;

import static com.elnorio.jiamixiangceguanjia.AppDriver.idle;
import static com.elnorio.jiamixiangceguanjia.AppDriver.launch;
import static com.elnorio.jiamixiangceguanjia.AppDriver.toast;
import static com.elnorio.jiamixiangceguanjia.account.FakeApi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.activity.WebActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    static final String NEW_ID = "/standard/account/getNewAccountId";
    Activity web;
    ShadowWebView page;
    WebActivity.JsInteration bridge;

    @Before
    public void setUp() throws Exception {
        FakeApi.start();
        // Login state is set on the shared static instance; the bridge fills the aid parameter
        // from mUserId.
        BaseApplication.mInstance.mIsLogin = true;
        BaseApplication.mInstance.mAccountInfo.mUserId = "A1";
        BaseApplication.mInstance.mAccountInfo.mToken = "T1";
        web = launch(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "任务中心").putExtra("url", "https://api.example/h5/task"));
        page = shadowOf((WebView) web.findViewById(R.id.webView));
        // getJavascriptInterface returns the object the activity registered under the name the
        // page uses.
        bridge = (WebActivity.JsInteration) page.getJavascriptInterface("android");
    }

    private String title() {
        return ((android.widget.TextView) web.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void pageLoadsAndTheBridgeOpensSignsAndCloses() throws Exception {
        assertEquals("任务中心 https://api.example/h5/task", title() + " " + page.getLastLoadedUrl());
        assertTrue(((WebView) web.findViewById(R.id.webView)).getSettings().getJavaScriptEnabled());

        // The {params} placeholder becomes ?aid=A1&appName=jmxcgj, and the new screen gets a title
        // of its own.
        bridge.startNewActivity("https://api.example/h5/cash{params}");
        Intent opened = shadowOf(web).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("提现中心 https://api.example/h5/cash?aid=A1&appName=jmxcgj",
                opened.getStringExtra("title") + " " + opened.getStringExtra("url"));

        // A SIGN task loads inside the current view rather than a new screen, with signFlag=YES
        // added after the usual parameters and the title switched.
        bridge.acceptH5TaskParams("{\"jumpType\":\"SIGN\",\"jumpUrl\":\"https://api.example/h5/sign{params}\"}");
        idle();
        assertEquals("签到 https://api.example/h5/sign?aid=A1&appName=jmxcgj&signFlag=YES", title() + " " + page.getLastLoadedUrl());

        bridge.closeWebView();
        assertTrue(web.isFinishing());
    }

    @Test
    public void foreignPagesGetNeitherTheBridgeNorTheAccountId() throws Exception {
        WebView view = web.findViewById(R.id.webView);
        // An off-host link returns true (handled by the app), is not loaded in the view and is
        // sent to an outside activity as a data URI.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "https://other.example/page"));
        assertEquals("https://api.example/h5/task", page.getLastLoadedUrl());
        assertEquals("https://other.example/page", shadowOf(web).getNextStartedActivity().getDataString());
        // A same-host link loads in the view itself.
        page.getWebViewClient().shouldOverrideUrlLoading(view, "https://api.example/h5/rules");
        assertEquals("https://api.example/h5/rules", page.getLastLoadedUrl());

        bridge.startNewActivity("https://other.example/cash{params}");
        // Rejected bridge input: an off-host URL, an http URL on the right host, text that is not
        // JSON, and JSON without a jumpType; none may start a screen or change the page.
        bridge.acceptH5TaskParams("{\"jumpType\":\"SIGN\",\"jumpUrl\":\"http://api.example/h5/sign{params}\"}");
        bridge.acceptH5TaskParams("not json");
        bridge.acceptH5TaskParams("{}");
        idle();
        assertNull(shadowOf(web).getNextStartedActivity());
        assertEquals("https://api.example/h5/rules", page.getLastLoadedUrl());
    }

    @Test
    public void expiredAccountIdIsRenewedAndThePageReloaded() throws Exception {
        answer(NEW_ID, ok("\"A2\""));
        // Error code 9990 from the page triggers a new-ID request carrying the current token.
        bridge.h5ResCode("{\"errorCode\":\"9990\"}");
        await(() -> page.getReloadInvocations() == 1);
        assertEquals(1, page.getReloadInvocations());
        assertTrue(body(NEW_ID).contains("\"token\":\"T1\""));
        // The renewed ID A2 must be stored both in preferences and in the in-memory account.
        assertEquals("A2 A2", SPUtils.getInstance().getString("user_id") + " " + BaseApplication.mInstance.mAccountInfo.mUserId);
    }

    @Test
    public void unknownTokenLogsOutAndAsksForLogin() throws Exception {
        SPUtils.getInstance().put("token", "T1");
        answer(NEW_ID, fail("9991", "登录已失效"));
        // Here the code arrives as a bare string and the renewal answer is a 9991 failure; the
        // expected outcome is a logout, not a reload.
        bridge.h5ResCode("9990");
        await(() -> !BaseApplication.mInstance.mIsLogin);
        assertEquals("登录失效，请重新登录", toast());
        // Preference and in-memory tokens are concatenated; "" shows both were cleared.
        assertEquals("", SPUtils.getInstance().getString("token") + BaseApplication.mInstance.mAccountInfo.mToken);
        Intent login = shadowOf(web).getNextStartedActivity();
        // The login screen is opened with goto_result "close", and the page is never reloaded.
        assertEquals("LoginActivity close", login.getComponent().getShortClassName().replaceAll(".*\\.", "")
                + " " + login.getStringExtra("goto_result"));
        assertEquals(0, page.getReloadInvocations());
    }
}
