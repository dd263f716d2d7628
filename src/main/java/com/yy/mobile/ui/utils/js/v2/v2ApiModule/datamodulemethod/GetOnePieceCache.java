/*
 * Exposes the JS method "data.getOnePieceCache", which looks up the "key" field of a JSON
 * parameter in the shared static map OnePieceCache.mOnePieceCache and sends the value to the JS
 * callback. Values that isJSON accepts are sent bare. Other values, a null map or an absent key
 * are wrapped in single quotes.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.onepiece.OnePieceCache;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *获取一件插件缓存数据.
 */
public class GetOnePieceCache {

    private static final String TAG = "GetOnePieceCache";

    /**
     * 获取一件插件缓存数据
     */
    private static final String description = "获取一件插件缓存数据";

    /**
     *获取一件插件缓存中的值.
     * @param param：key（string，必选）
     * @param callback
     * @return 对应的数据。没有为空
     */
    @JsMethod(
            module = "data",
            methodName = "getOnePieceCache",
            description = description
    )
    public String getOnePieceCache(@Param(type = ParamType.JSON_PARAM) String param,
                                      @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // Without a callback nothing is looked up, and the caller only gets the serialized empty
        // string.
        if (callback == null) {
            return JsonParser.toJson("");
        }
        try {
            JSONObject paramObj = new JSONObject(param);
            String key = paramObj.getString("key");
            // A null map and an absent key both send a quoted empty string to the callback, then
            // fall through to the unquoted empty-string return at the end.
            if (null == OnePieceCache.mOnePieceCache) {
                callback.invokeCallback("'" + JsonParser.toJson("") + "'");
            } else {
                if (!OnePieceCache.mOnePieceCache.containsKey(key)) {
                    callback.invokeCallback("'" + JsonParser.toJson("") + "'");
                } else {
                    // JSON text goes out bare so the script receives a structure. Plain text such
                    // as abc is sent as toJson of abc between single quotes, so it reads as a
                    // string literal.
                    if (isJSON(OnePieceCache.mOnePieceCache.get(key))) {
                        callback.invokeCallback(JsonParser.toJson(OnePieceCache.mOnePieceCache.get(key)));
                        return JsonParser.toJson(OnePieceCache.mOnePieceCache.get(key));
                    } else {
                        callback.invokeCallback("'" + JsonParser.toJson(OnePieceCache.mOnePieceCache.get(key)) + "'");
                        return "'" + JsonParser.toJson(OnePieceCache.mOnePieceCache.get(key)) + "'";
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed param or a missing "key" makes the parse throw, so the error is only
            // logged and the callback is never invoked.
            MLog.error(TAG, e);
        }
        return JsonParser.toJson("");
    }

    /**
     * Tries JSONArray first, then JSONObject, and returns true if either parses. A non-JSON value
     * therefore writes two info log entries.
     */
    private boolean isJSON(String json) {
        /**
         * 通过判断是否能转为JSONArray和JSONObject来确定是否是JSON字符串
         */

        try {
            new JSONArray(json);
        } catch (JSONException e) {
            MLog.info(TAG,"isJSON is not JSONArray",e);
            try {
                new JSONObject(json);
            } catch (JSONException e1) {
                MLog.info(TAG,"isJSON is not JSONObject",e1);
                return false;
            }
        }
        return true;
    }
}
