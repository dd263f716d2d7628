// Stand-in for the app's SDK: request parameters kept in insertion order.
package com.yy.mobile.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultRequestParam implements RequestParam {
    private final Map<String, String> mUrlParams = new LinkedHashMap<>();
    private final Map<String, FileWrapper> mFileParams = new LinkedHashMap<>();

    @Override
    public void put(String key, String value) {
        if (key != null) {
            mUrlParams.put(key, value == null ? "" : value);
        }
    }

    @Override
    public void put(String key, FileWrapper file) {
        if (key != null && file != null) {
            mFileParams.put(key, file);
        }
    }

    @Override
    public Map<String, String> getUrlParams() {
        return mUrlParams;
    }

    @Override
    public Map<String, FileWrapper> getFileParams() {
        return mFileParams;
    }

    @Override
    public String toString() {
        return mUrlParams.toString();
    }
}
