/*
 * Writes a value into CommonPref for the JS method "data.persistWebData", using the "key" and
 * "result" fields of a JSON parameter. It then posts an
 * IJscallMethodClient_onPersistWebData_EventArgs on the default RxBus so listeners learn of the
 * change. Success answers "ok" and failure answers "error", each serialized by JsonParser and
 * wrapped in single quotes for the callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import android.text.TextUtils;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IJscallMethodClient_onPersistWebData_EventArgs;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;

import org.json.JSONObject;

/**
 * desc: 往本地磁盘中写入值.
 */
public class PersistWebData {

	private static final String TAG = "PersistWebData";

	/**
	 * 往本地磁盘中写入值，具体是写入WebPropertyDict.plist中的值
	 */
	private static final String description = "往本地磁盘中写入值，具体是写入WebPropertyDict.plist中的值";

	/**
	 *往本地磁盘中写入值.
	 */
	@JsMethod(
			module = "data",
			methodName = "persistWebData",
			description = description
	)
	public String persistWebData(@Param(type = ParamType.JSON_PARAM) String param,
			@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
		MLog.debug("persistWebData", "param=" + param);
		if (param != null) {
			try {
				JSONObject jsonObject = new JSONObject(param);
				String key = jsonObject.optString("key");
				String result = jsonObject.optString("result");
				if (key == null || result == null) {
					if (callback != null) {
						callback.invokeCallback("'" + JsonParser.toJson("error") + "'");
					}
					return JsonParser.toJson("error");
				}
				// An empty result removes the key instead of storing an empty string. optString
				// reads an absent "result" field as empty, so an absent field deletes the key too.
				if (TextUtils.isEmpty(result)) {
					CommonPref.instance().remove(key);
				} else {
					CommonPref.instance().put(key, result);
				}

				// The event is posted only after the write, and also after a removal, in which
				// case it carries the empty result.
				RxBus.getDefault().post(new IJscallMethodClient_onPersistWebData_EventArgs(key, result));
				if (callback != null) {
					callback.invokeCallback("'" + JsonParser.toJson("ok") + "'");
				}
				return JsonParser.toJson("ok");
			} catch (Exception e) {
				// A malformed param or a failing write is logged here and then ends in "error"
				// below.
				MLog.error(TAG, "persistWebData error=" + e);
			}
		}
		if (callback != null) {
			callback.invokeCallback("'" + JsonParser.toJson("error") + "'");
		}
		return JsonParser.toJson("error");
	}
}
