/*
 * Wraps one shared Gson instance for converting objects to JSON and back; GsonToBean returns null
 * for null or empty input.
 */
package com.xu.xbase.tools;

import com.google.gson.Gson;

/**
 * Gson 转换
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
