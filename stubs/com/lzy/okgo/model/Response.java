// Stand-in for OkGo's Response (com.lzy.okgo.model), which is not served: the body of a finished
// request (null when the request failed before an answer).
package com.lzy.okgo.model;

public class Response<T> {
    private final T mBody;

    public Response(T body) {
        mBody = body;
    }

    public T body() {
        return mBody;
    }
}
