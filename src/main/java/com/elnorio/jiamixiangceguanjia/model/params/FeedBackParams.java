/*
 * Adds the feedback content and type on top of the account id and token that LoginParams has
 * already put.
 */
package com.elnorio.jiamixiangceguanjia.model.params;

import android.content.Context;

/**
 * 意见反馈
 */
public class FeedBackParams extends LoginParams {

    public FeedBackParams(Context context, String content, String type) {
        super(context);
        mMap.put("content", content);
        mMap.put("type", type);
    }
}
