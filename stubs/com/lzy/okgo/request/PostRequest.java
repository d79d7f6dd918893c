// Stand-in for OkGo's PostRequest (com.lzy.okgo.request), which is not served: builds an OkHttp
// POST and runs it asynchronously, delivering the callback on the Android main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Only a tag and a raw body are supported, without OkGo's params, headers, cache or converters.
 * Failures reach onError with just the body, or null, and no exception.
 */
public class PostRequest {
    private final Request.Builder mBuilder;
    private RequestBody mBody = RequestBody.create(null, new byte[0]);

    public PostRequest(String url) {
        mBuilder = new Request.Builder().url(url);
    }

    public PostRequest tag(Object tag) {
        mBuilder.tag(tag);
        return this;
    }

    public PostRequest upRequestBody(RequestBody body) {
        mBody = body;
        return this;
    }

    public void execute(StringCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        OkGo.getInstance().getOkHttpClient().newCall(mBuilder.post(mBody).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 已取消的请求不再回调
                if (!call.isCanceled()) {
                    main.post(() -> callback.onError(new Response<>(null)));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String body = response.body() == null ? null : response.body().string();
                boolean ok = response.isSuccessful();
                response.close();
                if (call.isCanceled()) {
                    return;
                }
                main.post(() -> {
                    if (ok) {
                        callback.onSuccess(new Response<>(body));
                    } else {
                        callback.onError(new Response<>(body));
                    }
                });
            }
        });
    }
}
