/*
 * Starts a WeChat payment from order fields. The static msgApi is created and registered on the
 * first pay call only, so later calls reuse it and the appkey passed to them is not registered
 * again. pay shows a toast and returns early when WeChat is not installed; otherwise it fills a
 * PayReq from the order and sends it.
 */
package com.elnorio.jiamixiangceguanjia.wxpay;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.elnorio.jiamixiangceguanjia.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPay {

    private static IWXAPI msgApi;

    private static void registerApp(Context context, String appkey) {
        msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp(appkey);
    }

    //微信支付
    public static void pay(Context context, String appkey, WXPayInfo orderInfo) {
        // The first caller's context and appkey are the ones kept in the static field.
        if (msgApi == null)
            registerApp(context, appkey);
        if (!msgApi.isWXAppInstalled()) {
            Toast.makeText(context, R.string.uninstall_wechat, Toast.LENGTH_LONG).show();
            return;
        }
        PayReq request = new PayReq();
        if (orderInfo != null) {
            request.appId = appkey;
            request.partnerId = orderInfo.getPartnerid();
            request.prepayId = orderInfo.getPrepayid();
            // The package field is a fixed literal rather than a value from the order.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = orderInfo.getNoncestr();
            // Appending an empty string turns the numeric timestamp into the String field PayReq
            // holds, e.g. 123 becomes "123".
            request.timeStamp = orderInfo.getTimestamp() + "";
            request.sign = orderInfo.getSign();
            Log.e("paydebug", "pay: "+appkey+","+orderInfo.getPartnerid()+","+orderInfo.getPrepayid()+","+"Sign=WXPay,"+orderInfo.getNoncestr()+","+orderInfo.getTimestamp()+","+orderInfo.getSign());
        } else {
            Toast.makeText(context, R.string.params_null, Toast.LENGTH_LONG).show();
        }
        msgApi.sendReq(request);
    }
}
