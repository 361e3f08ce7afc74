/*
 * Wraps one Gson instance, created at class load and shared by all calls, for turning JSON text
 * into objects or lists of objects.
 */
package com.fennetra.jqb.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    // 将Json数据解析成相应的映射对象
    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (gson != null) {
            return gson.fromJson(json, classOfT);
        } else {
            return null;
        }
    }

    public static <T> List<T> fromJsonList(String json, Class<T> classOfT) {
        List<T> mList = new ArrayList<T>();
        // The JSON must be an array, otherwise getAsJsonArray throws; each element is converted to
        // classOfT in order.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            mList.add(gson.fromJson(elem, classOfT));
        }
        return mList;
    }

}
