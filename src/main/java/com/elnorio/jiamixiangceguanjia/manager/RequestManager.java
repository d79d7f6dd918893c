/*
 * Posts request bodies with OkGo and sorts each reply by its success/errorCode envelope. A success
 * passes the raw body to IRequestListener.onRequestSuccess. Error code 9990 triggers
 * refreshAccountId, which saves a new user id and then calls onRequestExpired so the caller can
 * resend. Other failures show a toast. Requests are tagged with the activity, and a loading
 * indicator is shown and hidden around the call when asked. On a network error only a toast
 * appears, and the listener is not told.
 */
package com.elnorio.jiamixiangceguanjia.manager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;
import com.elnorio.jiamixiangceguanjia.ilistener.IRequestListener;
import com.elnorio.jiamixiangceguanjia.model.entity.BaseResultStringBean;
import com.elnorio.jiamixiangceguanjia.model.params.RefreshAccountIdParams;
import com.elnorio.jiamixiangceguanjia.utils.JsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import okhttp3.RequestBody;

/**
 * 网络请求：以activity为tag发送（BaseActivity.onDestroy取消），解析返回的
 * success/errorCode/errorMessage/result。
 */
public class RequestManager {
    /** 账号ID过期 */
    private static final String CODE_EXPIRED = "9990";
    private static final String GET_NEW_ACCOUNT_ID = "https://api.example/standard/account/getNewAccountId";

    public void doPost(BaseActivity activity, String url, RequestBody body, IRequestListener listener, boolean showLoading) {
        if (showLoading) {
            activity.showLoading();
        }
        OkGo.post(url).tag(activity).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The loading indicator is dismissed before parsing, so it closes on every
                // outcome.
                if (showLoading) {
                    activity.dismissLoading();
                }
                Envelope result = parse(response.body(), Envelope.class);
                // A body that is not valid envelope JSON comes back from parse as null.
                if (result == null) {
                    ToastUtils.showShort("数据异常");
                } else if (result.success) {
                    // The full raw body is passed on, and each caller reads its own result field.
                    listener.onRequestSuccess(response.body());
                } else if (CODE_EXPIRED.equals(result.errorCode)) {
                    // 重新获取账号ID后由调用方重试
                    refreshAccountId(activity, listener);
                } else {
                    ToastUtils.showShort(result.errorMessage);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (showLoading) {
                    activity.dismissLoading();
                }
                ToastUtils.showShort("网络异常，请稍后重试");
            }
        });
    }

    /**
     * 获取新的账号ID，存入user_id
     */
    private void refreshAccountId(BaseActivity activity, IRequestListener listener) {
        RequestBody body = new RefreshAccountIdParams(activity, SPUtils.getInstance().getString("phone_num", ""),
                SPUtils.getInstance().getString("token", "")).toBody();
        OkGo.post(GET_NEW_ACCOUNT_ID).tag(activity).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseResultStringBean result = parse(response.body(), BaseResultStringBean.class);
                if (result != null && result.isSuccess()) {
                    // The new id goes into both the preferences and the live AccountInfo before
                    // onRequestExpired fires.
                    SPUtils.getInstance().put("user_id", result.getResult());
                    BaseApplication.mInstance.mAccountInfo.mUserId = result.getResult();
                    listener.onRequestExpired();
                    return;
                }
                // The toast shows the server's message when the body parses, and a generic data
                // error otherwise.
                ToastUtils.showShort(result == null ? "数据异常" : result.getErrorMessage());
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Any parsing exception is swallowed and reported as null.
     */
    private <T> T parse(String json, Class<T> clazz) {
        try {
            return JsonUtil.parse(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 返回的外层字段（result各接口不同，这里不读）
     */
    private static class Envelope {
        /**
         * Only these outer fields are read. For example, {"success":false,"errorCode":"9990"}
         * leads to the account id refresh.
         */
        boolean success;
        String errorCode;
        String errorMessage;
    }
}
