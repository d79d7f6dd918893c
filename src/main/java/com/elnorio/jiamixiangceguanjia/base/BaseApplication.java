/*
 * Publishes the running Application as the static mInstance and initializes the utilcode Utils
 * that SPUtils and ToastUtils depend on. Other classes read and write the login flag and the
 * AccountInfo through that instance.
 */
package com.elnorio.jiamixiangceguanjia.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Application：保存全局实例、登录状态和账号信息
 */
public class BaseApplication extends Application {
    /**
     * Set in onCreate, so it is null before the application starts.
     */
    public static BaseApplication mInstance;

    /** 是否已登录 */
    public boolean mIsLogin;

    /**
     * Shared, mutable account state: RequestManager writes the user id into it and MineFragment
     * reads the vip type.
     */
    public AccountInfo mAccountInfo = new AccountInfo();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Utils.init(this);
    }

    /**
     * 同意用户协议后初始化第三方。网络、统计和一键登录均无需初始化，
     * 一键登录未预取（pre_code不写），登录走LoginActivity
     */
    public void appInit() {
    }

    /**
     * 当前账号信息，未登录或未知时为空串
     */
    public static class AccountInfo {
        public String mUserId = "";
        public String mToken = "";
        public String mPhoneNum = "";
        public String mMobile = "";
        public String mNickName = "";
        public String mAvatar = "";
        /** NORMAL 或 VIP */
        public String mVipType = "";
        public String mVipExpireTime = "";
        public String dataId = "";

        public void setUserId(String userId) {
            mUserId = userId;
        }

        /**
         * Resets every field to the empty string rather than to null, so readers can compare
         * values without null checks.
         */
        public void clear() {
            mUserId = "";
            mToken = "";
            mPhoneNum = "";
            mMobile = "";
            mNickName = "";
            mAvatar = "";
            mVipType = "";
            mVipExpireTime = "";
            dataId = "";
        }
    }
}
