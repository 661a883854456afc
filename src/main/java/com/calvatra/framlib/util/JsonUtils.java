/*
 * Wraps a single shared Gson instance to convert between JSON text and objects. Syntax errors are
 * logged and turned into a null result.
 */
package com.calvatra.framlib.util;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * JSON工具
 */
public class JsonUtils {
    private static Gson gson = new Gson();

    /**
     * Returns Object, so callers must cast. Malformed JSON gives null, and so does null input,
     * since Gson returns null for it.
     */
    public static <T> Object fromJson(String msg, Class<T> type) {
        Object result = null;
        try {
            result = gson.fromJson(msg, (Type) type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String toJson(Object msg) {
        // A null object is serialized as the JSON literal null through JsonNull.
        if (msg == null) {
            return gson.toJson(JsonNull.INSTANCE);
        }
        String result = null;
        try {
            result = gson.toJson(msg);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return result;
    }

}
