/*
 * Drives the phone-and-SMS-code login under Robolectric against a scripted fake backend. Each test
 * registers canned answers for the account endpoints before opening the screen. It then types into
 * the fields and checks the toasts, the recorded request bodies and the values left in SPUtils
 * preferences. FakeApi.start() runs before every test, and the assertions on CALLS count only the
 * requests made by that test. Replies arrive asynchronously, so tests wait with await on a
 * condition, and the resend countdown is driven by advancing the main looper clock by hand.
 */
package com.elnorio.jiamixiangceguanjia.account;

import static com.elnorio.jiamixiangceguanjia.AppDriver.idle;
import static com.elnorio.jiamixiangceguanjia.AppDriver.launch;
import static com.elnorio.jiamixiangceguanjia.AppDriver.nextName;
import static com.elnorio.jiamixiangceguanjia.AppDriver.toast;
import static com.elnorio.jiamixiangceguanjia.account.FakeApi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.activity.LoginActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.SettingActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Endpoint paths as the fake backend matches them; answer registers a reply per path and body
     * returns what was last sent to it.
     */
    static final String SEND = "/safe-photo/account/sendVerifyCode", LOGIN = "/safe-photo/account/login",
            INFO = "/safe-photo/account/getAccountInfo", NEW_ID = "/standard/account/getNewAccountId";

    @Before
    public void setUp() throws Exception {
        FakeApi.start();
    }

    /**
     * Each call starts a fresh login screen, so preferences must be set before calling it to be
     * seen at creation.
     */
    private Activity open() throws Exception {
        return launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void smsCodeLoginStoresTheAccountAndCloses() throws Exception {
        // The stored login_phone value is expected to prefill the phone field, which the assertion
        // just below checks.
        SPUtils.getInstance().put("login_phone", "13800138000");
        // A success whose data is JSON null: the send endpoint needs no payload, only an ok
        // status.
        answer(SEND, ok("null"));
        answer(LOGIN, ok("{\"accountId\":\"A1\",\"token\":\"T1\"}"));
        answer(INFO, ok("{\"mobile\":\"13800138000\",\"type\":\"NORMAL\",\"vipAccount\":false,\"dataId\":\"A1\"}"));
        Activity a = open();
        assertEquals("13800138000", ((EditText) a.findViewById(R.id.et_phone)).getText().toString());

        // performClick is called directly, without waiting for the reply, so the loading spinner
        // can be seen while the request is still pending.
        a.findViewById(R.id.tv_send_sms).performClick();
        assertTrue(a.findViewById(R.id.rotateloading).isShown());
        await(() -> "验证码已发送".equals(toast()));
        assertFalse(a.findViewById(R.id.rotateloading).isShown());
        assertTrue(body(SEND).contains("\"mobile\":\"13800138000\""));
        TextView send = a.findViewById(R.id.tv_send_sms);
        // The resend label starts at 60 seconds and the button stays disabled until the countdown
        // ends.
        assertEquals("60秒后重发", send.getText().toString());
        assertFalse(send.isEnabled());

        ((EditText) a.findViewById(R.id.et_smscode)).setText("123456");
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        // Submitting needs the code and the ticked agreement checkbox; without the checkbox no
        // request is made (see phoneRuleAndSubmitState).
        click(a, R.id.btn_submit);
        await(a::isFinishing);
        assertTrue(body(LOGIN).contains("\"verifyCode\":\"123456\""));
        // The info request must carry the token T1 returned by the login answer, which shows the
        // calls are chained in that order.
        assertTrue(body(INFO).contains("\"token\":\"T1\""));
        assertEquals("登录成功", toast());
        SPUtils sp = SPUtils.getInstance();
        // The four stored preferences are joined into one string so a single failing assertion
        // shows all of them.
        assertEquals("A1 T1 13800138000 NORMAL", sp.getString("user_id") + " " + sp.getString("token") + " "
                + sp.getString("phone_num") + " " + sp.getString("vip_type"));
    }

    @Test
    public void phoneRuleAndSubmitState() throws Exception {
        Activity a = open();
        EditText phone = a.findViewById(R.id.et_phone);
        EditText code = a.findViewById(R.id.et_smscode);
        // Rejected inputs: empty, ten digits, a second digit of 2, a 1349 prefix and a trailing
        // letter; 13412345678 further down passes, so only the 1349 prefix is refused.
        for (String bad : new String[]{"", "1380013800", "12800138000", "13491234567", "1380013800a"}) {
            phone.setText(bad);
            click(a, R.id.tv_send_sms);
            // The bad input is passed as the assertion message so a failure names the phone number
            // that slipped through.
            assertEquals(bad, "手机号格式有误!", toast());
        }
        assertTrue(CALLS.isEmpty());
        // Ten digits with a six-digit code keep submit disabled; eleven digits enable it and a
        // five-digit code disables it again.
        phone.setText("1591234567");
        code.setText("123456");
        assertFalse(a.findViewById(R.id.btn_submit).isEnabled());
        phone.setText("15912345678");
        assertTrue(a.findViewById(R.id.btn_submit).isEnabled());
        code.setText("12345");
        assertFalse(a.findViewById(R.id.btn_submit).isEnabled());
        code.setText("123456");
        click(a, R.id.btn_submit);
        assertEquals("请先勾选隐私协议与用户协议", toast());
        assertTrue(CALLS.isEmpty());
        // Accepted prefixes 199, 166 and 134; no send answer is registered, so each request ends
        // with the fake backend's no-answer toast.
        for (String good : new String[]{"19912345678", "16612345678", "13412345678"}) {
            phone.setText(good);
            // Toasts are cleared first, otherwise the await would match the previous round's
            // no-answer toast at once.
            ShadowToast.reset();
            click(a, R.id.tv_send_sms);
            await(() -> "no answer".equals(toast()));
            assertTrue(good, body(SEND).contains(good));
        }
    }

    @Test
    public void countdownEndsAfterSixtySecondsAndAllowsResend() throws Exception {
        answer(SEND, ok("null"));
        Activity a = open();
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800138000");
        click(a, R.id.tv_send_sms);
        await(() -> "验证码已发送".equals(toast()));
        TextView send = a.findViewById(R.id.tv_send_sms);
        // After 30 of the 60 seconds the label reads 30; 31 more seconds (61 in total) pass the
        // end and restore the resend text and the enabled state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30秒后重发", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新发送", send.getText().toString());
        assertTrue(send.isEnabled());
        click(a, R.id.tv_send_sms);
        // The second send is a new request, so CALLS grows from 1 to 2.
        await(() -> CALLS.size() == 2);
        assertEquals(2, CALLS.size());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndStaysLoggedOut() throws Exception {
        // The server's error message is expected to be shown as the toast unchanged.
        answer(LOGIN, fail("1003", "验证码错误"));
        Activity a = open();
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) a.findViewById(R.id.et_smscode)).setText("000000");
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        click(a, R.id.btn_submit);
        await(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        assertFalse(a.isFinishing());
        // SPUtils.getString returns "" for a missing key, so an empty token means nothing was
        // stored.
        assertEquals("", SPUtils.getInstance().getString("token"));
        // A null body means the info endpoint was never called after the failed login.
        assertNull(body(INFO));
    }

    @Test
    public void expiredAccountIdIsRenewedAndTheRequestRetried() throws Exception {
        SPUtils.getInstance().put("token", "T1");
        // Answers for one path are used in order: first the account-ID error 9990, then success
        // for the retried send.
        answer(SEND, fail("9990", "账号ID过期"), ok("null"));
        answer(NEW_ID, ok("\"A2\""));
        Activity a = open();
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800138000");
        click(a, R.id.tv_send_sms);
        await(() -> "验证码已发送".equals(toast()));
        assertTrue(body(NEW_ID).contains("\"token\":\"T1\""));
        assertEquals("A2", SPUtils.getInstance().getString("user_id"));
        // Three calls: the failed send, the new-ID request carrying the stored token, and the
        // repeated send.
        assertEquals(3, CALLS.size());
    }

    @Test
    public void oneKeyLoginIsUnavailableSoNoLoginHappens() throws Exception {
        BaseActivity a = (BaseActivity) launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // With pre_code stored as 1022, gotoLogin must neither open a screen nor finish the
        // caller.
        SPUtils.getInstance().put("pre_code", 1022);
        a.gotoLogin(new Bundle());
        idle();
        assertNull(nextName(a));
        assertFalse(a.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("token"));

        // With pre_code 0 the same call falls back to the login screen and finishes the settings
        // screen.
        SPUtils.getInstance().put("pre_code", 0);
        a.gotoLogin(new Bundle());
        assertEquals("LoginActivity", nextName(a));
        assertTrue(a.isFinishing());
    }
}
