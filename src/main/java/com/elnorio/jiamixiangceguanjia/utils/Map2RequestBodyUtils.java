/*
 * Serializes a HashMap to JSON with Gson and wraps the string in an OkHttp RequestBody whose media
 * type is application/json; charset=utf-8.
 */
package com.elnorio.jiamixiangceguanjia.utils;

import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Map2RequestBodyUtils {

    public static RequestBody convert(HashMap<String, Object> map){

        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);

        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        return body;
    }

}
