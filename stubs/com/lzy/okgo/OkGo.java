// Stand-in for OkGo (com.lzy.okgo), which is not served: a small replacement that hands the
// requests to OkHttp 3 and cancels them by tag. Only the members the app calls.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient mClient = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    /**
     * 取消tag相同的请求（等待中和进行中的）
     */
    public void cancelTag(Object tag) {
        for (Call call : mClient.dispatcher().queuedCalls()) {
            if (tag == call.request().tag()) {
                call.cancel();
            }
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            if (tag == call.request().tag()) {
                call.cancel();
            }
        }
    }

    public void cancelAll() {
        mClient.dispatcher().cancelAll();
    }
}
