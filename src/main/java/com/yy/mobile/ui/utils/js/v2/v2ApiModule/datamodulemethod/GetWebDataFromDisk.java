/*
 * Reads a string from CommonPref under the "key" field of a JSON parameter for the JS method
 * "data.getWebDataFromDisk". A stored value is serialized with JsonParser, returned, and sent to
 * the callback wrapped in single quotes. A null param, a parse error or an empty stored value all
 * yield the serialized "-1" instead.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;

import org.json.JSONObject;

/**
 * desc: 获取存储在本地磁盘中的值.
 */
public class GetWebDataFromDisk {

	private static final String TAG = "GetWebDataFromDisk";

	/**
	 * 获取存储在本地磁盘中的值。具体是获取WebPropertyDict.plist文件中的值
	 */
	private static final String description = "获取存储在本地磁盘中的值，具体是获取WebPropertyDict.plist文件中的值";

	/**
	 *获取存储在本地磁盘中的值.
	 */
	@JsMethod(
			module = "data",
			methodName = "getWebDataFromDisk",
			description = description
	)
	public String getWebDataFromDisk(@Param(type = ParamType.JSON_PARAM) String param,
			@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
		MLog.debug("getWebDataFromDisk", "param=" + param);
		if (param != null) {
			try {
				JSONObject paramObj = new JSONObject(param);
				String key = paramObj.optString("key");
				if (key == null) {
					if (callback != null) {
						callback.invokeCallback("'" + JsonParser.toJson("-1") + "'");
					}
					return JsonParser.toJson("-1");
				}
				String str = CommonPref.instance().get(key);

				// A value rejected by StringUtils.isEmptyString falls through to the "-1" result
				// below, the same answer as for a failure.
				if (!StringUtils.isEmptyString(str)) {
					if (callback != null) {
						callback.invokeCallback("'" + JsonParser.toJson(str) + "'");
					}
					return JsonParser.toJson(str);
				}
			} catch (Exception e) {
				// Exceptions are logged here and then also end in "-1".
				MLog.error(TAG, "getWebDataFromDisk error=" + e);
			}
		}
		if (callback != null) {
			callback.invokeCallback("'" + JsonParser.toJson("-1") + "'");
		}
		return JsonParser.toJson("-1");
	}
}
