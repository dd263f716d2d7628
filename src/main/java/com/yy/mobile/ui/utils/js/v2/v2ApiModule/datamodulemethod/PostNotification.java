/*
 * Serves the JS method "data.postNotification" by validating its JSON parameter only; nothing is
 * sent anywhere. It answers 1 when the parameter has an integer notificationID and an object
 * userInfo, otherwise 0. The answer goes as plain text to the callback and as the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * desc: 发出通知，该方法没有具体实现
 */
public class PostNotification {

	public static final String TAG = "PostNotification";

	private static final String description = "发出通知，该方法没有具体实现";

	/**
	 * desc: 发出通知，该方法没有具体实现，只校验参数
	 *
	 * @param param    参数notificationID：通知ID(int，必选)
	 *                      参数userInfo：JSON对象（必选）
	 * @param callback 回调，参数有效时传1，否则传0
	 * @return 参数有效返回1，否则返回0
	 */
	@JsMethod(
			module = "data",
			methodName = "postNotification",
			description = description
	)
	public String postNotification(@Param(type = ParamType.JSON_PARAM) String param,
			@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
		try {
			JSONObject jsonObject = new JSONObject(param);
			// The values read here are discarded. The getters run only so that a missing or
			// mistyped field throws, and getInt also accepts a numeric string such as "5".
			jsonObject.getInt("notificationID");
			jsonObject.getJSONObject("userInfo");
		} catch (Throwable th) {
			// Any failure while parsing or reading the fields ends in 0.
			MLog.error(TAG, th);
			if (callback != null) {
				callback.invokeCallback(String.valueOf(0));
			}
			return String.valueOf(0);
		}
		if (callback != null) {
			callback.invokeCallback(String.valueOf(1));
		}
		return String.valueOf(1);
	}
}
