/*
 * Runs the SMS-code sign-in screen. The user enters an 11-digit phone number, requests a code,
 * then submits the number and a 6-digit code. Login goes through three chained POSTs: sendSmsCode
 * is triggered by the user, login follows a valid submit, and getUserInfo runs only after login
 * succeeds. Results are written both to BaseApplication.mInstance.mAccountInfo and to SPUtils
 * preferences. On a full success the screen posts a LoginStatusEvent, closes itself and tears down
 * the OneKeyLoginManager auth page. Each request's onRequestExpired handler simply repeats the
 * same call.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;
import com.elnorio.jiamixiangceguanjia.ilistener.IRequestListener;
import com.elnorio.jiamixiangceguanjia.model.entity.AccountInfoBean;
import com.elnorio.jiamixiangceguanjia.model.entity.LoginResultBean;
import com.elnorio.jiamixiangceguanjia.model.event.LoginStatusEvent;
import com.elnorio.jiamixiangceguanjia.model.params.LoginParams;
import com.elnorio.jiamixiangceguanjia.model.params.PhoneNumLoginParams;
import com.elnorio.jiamixiangceguanjia.model.params.SendSmsCodeParams;
import com.elnorio.jiamixiangceguanjia.utils.ClickUtils;
import com.elnorio.jiamixiangceguanjia.utils.JsonUtil;
import com.elnorio.jiamixiangceguanjia.widget.TimeCount;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 短信验证码登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_smscode)
    EditText mEtSmsCode;
    @BindView(R.id.tv_send_sms)
    TextView mTvSendSms;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;

    /**
     * Label beside the agreement checkbox; tapping it flips the checkbox, so the label acts as
     * part of the same control.
     */
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    /**
     * Countdown on the send-code view, created lazily on the first successful send and reused for
     * later sends; cancelled in onDestroy.
     */
    private TimeCount mTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout that was just inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void setData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        hideLine();
        hideTabBar();

        // Prefills the number saved on the last valid submit; the default is "" so the cursor
        // position below is 0 on a first run.
        String phone = SPUtils.getInstance().getString("login_phone", "");
        mEtPhone.setText(phone);
        // Puts the cursor after the prefilled digits so typing continues at the end.
        mEtPhone.setSelection(phone.length());

        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
    }

    @Override
    protected void setListener() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when both fields have their full length, and each
                // watcher checks the other field because either one may be completed last.
                // Example: with 11 phone digits and a 5-digit code the button stays disabled, and
                // typing the sixth code digit enables it.
                if(s.toString().length() == 11 && mEtSmsCode.getText().toString().length() == 6) {
                    mBtnSubmit.setSelected(true);
                    mBtnSubmit.setEnabled(true);
                } else {
                    mBtnSubmit.setSelected(false);
                    mBtnSubmit.setEnabled(false);
                }
            }
        });
        
        mEtSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the phone watcher, so deleting a code digit disables the button again.
                if(s.toString().length() == 6 && mEtPhone.getText().toString().length() == 11) {
                    mBtnSubmit.setSelected(true);
                    mBtnSubmit.setEnabled(true);
                } else {
                    mBtnSubmit.setSelected(false);
                    mBtnSubmit.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.img_cancel, R.id.tv_public, R.id.btn_submit, R.id.tv_send_sms, R.id.tv_private})
    public void onViewClicked(View view) {
        // Clicks for which ClickUtils.isFastClick returns false are dropped before any view is
        // handled.
        if (!ClickUtils.isFastClick()) {
            return;
        }

        // The bundle is used only by the two ProxyActivity branches; the fields are read once here
        // for the submit and send-code branches.
        Bundle bundle = new Bundle();
        String phone = mEtPhone.getText().toString();
        String smsCode = mEtSmsCode.getText().toString();

        switch (view.getId()) {
            case R.id.img_cancel:
                closeSelf();
                break;

            case R.id.tv_public:
                // Both agreement links open the same ProxyActivity, told apart only by the "type"
                // extra: 0 here and 1 for tv_private.
                bundle.putInt("type", 0);
                openActivity(ProxyActivity.class, bundle);
                break;

            case R.id.tv_private:
                bundle.putInt("type", 1);
                openActivity(ProxyActivity.class, bundle);
                break;

            case R.id.btn_submit: //登录
                // The button being enabled only guarantees the lengths, so the prefix rule of
                // isPhoneNumber is still checked here. Example: "13491234567" has 11 digits but is
                // rejected.
                if (TextUtils.isEmpty(phone) || phone.length() != 11 || !isPhoneNumber(phone)) {
                    Toast.makeText(this, "手机号格式有误!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(smsCode) || smsCode.length() != 6) {
                    ToastUtils.showShort("请填写正确的验证码");
                    return;
                }

                // Agreement is required only for logging in; sending a code below does not check
                // the checkbox.
                if (!checkBox.isChecked()) {
                    ToastUtils.showShort("请先勾选隐私协议与用户协议");
                    return;
                }

                // 记录登录手机号
                SPUtils.getInstance().put("login_phone", phone);

                // The number is saved before the request, so it is prefilled next time even if
                // login fails.
                login(phone, smsCode);
                break;

            case R.id.tv_send_sms:  //发送短信验证码
                // Sending a code needs only a valid number; the code field and the checkbox are
                // not checked.
                if (TextUtils.isEmpty(phone) || phone.length() != 11 || !isPhoneNumber(phone)) {
                    Toast.makeText(this, "手机号格式有误!", Toast.LENGTH_SHORT).show();
                    return;
                }

                sendSmsCode(phone);
                break;

            default:
                break;
        }
    }

    /**
     * 手机号格式是否正确
     */
    public static boolean isPhoneNumber(final String str){
        //判断是否为空或NULL字条
        if (TextUtils.isEmpty(str))
            return false;
        //判断字符串长度是否等于11位
        if (str.length() == 11){
            // Rejects any non-digit before the regex runs, so the regex only ever sees 11 digits.
            for (int i = 0; i < 11; i++) {
                if (!PhoneNumberUtils.isISODigit(str.charAt(i)))
                    return false;
            }
        }
        else
            return false;

        // The first three digits must match one of the listed prefixes, followed by exactly 8
        // digits. Example: "13812345678" matches 13[^4,\D] and then 8 digits, so it passes.
        // "1341…" passes through 134(?!9), but "1349…" fails because the lookahead rejects the 9.
        String regex = "^((13[^4,\\D])|(134(?!9))|(14[5,7,9])|(15[^4,\\D])|(16[2,5-7])|(17[0-3,5-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$";
        return Pattern.compile(regex).matcher(str).matches();

    }

    @Override
    protected void onDestroy() {
        // The timer holds mTvSendSms and keeps ticking on its own, so it is stopped here when the
        // screen is destroyed; it stays null if no code was ever sent.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode(final String phone) {
        // Posts the phone number; the countdown starts only on success, so a failed request leaves
        // the send view usable.
        mRequestManager.doPost(
                this,
                "https://api.example/safe-photo/account/sendVerifyCode",
                new SendSmsCodeParams(phone).toBody(),
                new IRequestListener() {
                    @Override
                    public void onRequestSuccess(String data) {
                        // The countdown is built with 60000 and 1000 and the send view. A resend
                        // calls start again on the same instance instead of adding a second timer.
                        if (mTimeCount == null) { //倒计时
                            mTimeCount = new TimeCount(60000, 1000, mTvSendSms);
                        }
                        mTimeCount.start();

                        Toast.makeText(LoginActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onRequestExpired() {
                        // Repeats the request with the same captured phone number.
                        sendSmsCode(phone);
                    }
                },
                true
        );
    }

    /**
     * 登录
     */
    private void login(String phone, String smsCode) {
        // Exchanges phone and code for an account id and token, then chains into getUserInfo.
        mRequestManager.doPost(
                this,
                "https://api.example/safe-photo/account/login",
                new PhoneNumLoginParams(this, phone, smsCode).toBody(),
                new IRequestListener() {
                    @Override
                    public void onRequestSuccess(String data) {
                        // getResult() is dereferenced directly; the account id and token come from
                        // this parsed result.
                        LoginResultBean resultBean = JsonUtil.parse(data, LoginResultBean.class);
                        // 全局的登录信息
                        BaseApplication.mInstance.mAccountInfo.mUserId = resultBean.getResult().getAccountId();
                        BaseApplication.mInstance.mAccountInfo.mToken = resultBean.getResult().getToken();
                        // The stored phone is read from the field at response time, not from the
                        // phone parameter.
                        BaseApplication.mInstance.mAccountInfo.mPhoneNum = mEtPhone.getText().toString();
                        // 本地登录信息
                        SPUtils.getInstance().put("user_id", resultBean.getResult().getAccountId());
                        SPUtils.getInstance().put("token", resultBean.getResult().getToken());
                        SPUtils.getInstance().put("phone_num", mEtPhone.getText().toString());
                        // 获取用户信息
                        getUserInfo();
                    }

                    @Override
                    public void onRequestExpired() {
                        login(phone, smsCode);
                    }
                },
                true
        );
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        mRequestManager.doPost(
                this,
                "https://api.example/safe-photo/account/getAccountInfo",
                new LoginParams(this).toBody(),
                new IRequestListener() {
                    @Override
                    public void onRequestSuccess(String data) {
                        // Copies the profile fields into the shared account info before the screen
                        // is closed.
                        AccountInfoBean infoBean = JsonUtil.parse(data, AccountInfoBean.class);
                        BaseApplication.mInstance.mAccountInfo.mNickName = infoBean.getResult().getNickName();
                        BaseApplication.mInstance.mAccountInfo.mAvatar = infoBean.getResult().getHeadImg();
                        BaseApplication.mInstance.mAccountInfo.mMobile = infoBean.getResult().getMobile();
                        BaseApplication.mInstance.mAccountInfo.mVipExpireTime = infoBean.getResult().getVipExpireTime();
                        // This value from getType is replaced further down by the "VIP"/"NORMAL"
                        // string.
                        BaseApplication.mInstance.mAccountInfo.mVipType = infoBean.getResult().getType();
                        BaseApplication.mInstance.mAccountInfo.dataId = infoBean.getResult().getDataId();

                        // The login flag is set only here, after the profile is loaded, not when
                        // the token arrives.
                        BaseApplication.mInstance.mIsLogin = true;

                        String vipType;
                        // isVipAccount decides the label. The same string goes to the "vip_type"
                        // preference and to mVipType, so both end up holding "VIP" or "NORMAL".
                        if (infoBean.getResult().isVipAccount()) {
                            vipType = "VIP";
                        } else {
                            vipType = "NORMAL";
                        }
                        SPUtils.getInstance().put("vip_type", vipType);
                        BaseApplication.mInstance.mAccountInfo.mVipType = vipType;

                        ToastUtils.showShort("登录成功");

                        // Listeners are notified before this screen closes, while the account info
                        // is already filled in.
                        EventBus.getDefault().post(new LoginStatusEvent());
                        addDataId(infoBean.getResult().getDataId());
                        closeSelf();
                        // Also finishes the one-key auth screen and removes its listeners, so
                        // neither login path stays open after success.
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                    }

                    @Override
                    public void onRequestExpired() {
                        getUserInfo();
                    }
                },
                true
        );
    }
}
