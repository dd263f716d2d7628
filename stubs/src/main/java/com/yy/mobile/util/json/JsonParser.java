// Stand-in for the app's SDK: JSON conversion through Gson.
package com.yy.mobile.util.json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class JsonParser {
    private static final Gson GSON = new Gson();

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    /** The object, or null when the text is not JSON of that shape. */
    public static <T> T parseJsonObject(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** The list (empty when the text is not a JSON array of that element). */
    public static <T> List<T> parseJsonList(String json, Class<T> cls) {
        try {
            List<T> list = GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
            return list == null ? new ArrayList<T>() : list;
        } catch (JsonSyntaxException e) {
            return new ArrayList<>();
        }
    }
}
