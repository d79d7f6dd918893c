/*
 * Converts objects to and from JSON through one shared Gson instance, which writes each File as
 * its path string.
 */
package com.elnorio.jiamixiangceguanjia.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.IOException;

/**
 * Gson的json转换。File按路径字符串保存，读回时用同一路径新建
 */
public class JsonUtil {
    /**
     * nullSafe wraps the adapter so that a null File is written as JSON null and read back as null
     * without reaching write or read.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(File.class, new TypeAdapter<File>() {
                @Override
                public void write(JsonWriter out, File file) throws IOException {
                    // getPath keeps the path as given, so a relative File stays relative after a
                    // round trip.
                    out.value(file.getPath());
                }

                @Override
                public File read(JsonReader in) throws IOException {
                    return new File(in.nextString());
                }
            }.nullSafe())
            .create();

    public static <T> T parse(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }
}
