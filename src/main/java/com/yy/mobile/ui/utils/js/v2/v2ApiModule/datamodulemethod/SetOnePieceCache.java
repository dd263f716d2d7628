/*
 * Lets JavaScript put or remove a key in the static OnePieceCache map, or clear the whole map, and
 * creates the map on first use. It answers true through both the callback and the return value in
 * every case, including when the JSON fails to parse.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import android.text.TextUtils;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.onepiece.OnePieceCache;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 设置一件插件缓存数据
 */
public class SetOnePieceCache {

    private static final String TAG = "SetOnePieceCache";

    private static final String description = "设置一件插件缓存数据";

    @JsMethod(module = "data", methodName = "setOnePieceCache", description = description)
    public String setOnePieceCache(
            @Param(type = ParamType.JSON_PARAM)
            String params,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback
    ) {
        // The static map can still be null before the first call, so it is created here before any
        // read or write.
        if (OnePieceCache.mOnePieceCache == null) {
            OnePieceCache.mOnePieceCache = new HashMap<>();
        }
        try {
            JSONObject paramsObj = new JSONObject(params);
            String key = paramsObj.optString("key", "");
            String value = paramsObj.optString("value", "");
            // When clearAll is true, key and value are ignored.
            boolean clearAll = paramsObj.optBoolean("clearAll", false);

            if (clearAll) {
                OnePieceCache.mOnePieceCache.clear();
            } else {
                // An empty value with a non-empty key deletes that key. When both key and value
                // are empty, the else branch stores an empty-string value under the empty key.
                if (TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) { //值为空，则移除物理key
                    OnePieceCache.mOnePieceCache.remove(key);
                } else {
                    OnePieceCache.mOnePieceCache.put(key, value);
                }
            }
        } catch (Exception e) {
            // Parse errors are only logged, and the reply below still reports true.
            MLog.error(TAG, e);
        }
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(true) + "'");
        }
        return JsonParser.toJson(true);
    }
}
