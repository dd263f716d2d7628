/*
 * Answers the JS method "data.getYYVersion" with the app's version name without its snapshot
 * suffix, read through VersionUtil from the application context. The callback gets the serialized
 * name in single quotes, and the return value is unquoted.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * desc: 获取YY版本号（不带SNAPSHOT）.
 */
public class GetYYVersion {

	private static final String TAG = "GetYYVersion";

	private static final String description = "获取YY版本号（不带SNAPSHOT）";

	/***
	 * 功能描述：获取版本号
	 */
	@JsMethod(
			module = "data",
			methodName = "getYYVersion",
			description = description
	)
	public String getYYVersion(@Param(type = ParamType.JSON_PARAM) String param,
			@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
		MLog.verbose(TAG, "invoke getYYversion");
		// Starts empty, so a failed version lookup still reports the serialized empty string
		// rather than failing the call.
		String testString = "";
		try {
			VersionUtil.Version version = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext());
			testString = version.getVersionNameWithoutSnapshot();
		} catch (Exception e) {
			MLog.error(TAG, e);
		}
		MLog.debug(TAG, "getYYVersion " + testString);
		if (callback != null) {
			callback.invokeCallback("'" + JsonParser.toJson(testString) + "'");
		}
		return JsonParser.toJson(testString);
	}
}
