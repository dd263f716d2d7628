/*
 * Gives the JS method "data.myImid" the YY id of the user whose uid LoginUtil reports, read from
 * the user core's cache.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.user.UserInfo;

/**
 * 获取YY号
 */
public class MyImid {

	private static final String TAG = "MyImid";

	private static final String description = "获取YY号";

	/***
	 * 功能描述：获取我的Imid
	 */
	@JsMethod(
			module = "data",
			methodName = "myImid",
			description = description
	)
	public String myImid(@Param(type = ParamType.JSON_PARAM) String param,
			@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
		long myUid = LoginUtil.getUid();
		// Stays 0 when the cache has no info for that uid, so 0 means unknown rather than an
		// error.
		long imid = 0;
		UserInfo userInfo = ICoreManagerBase.getUserCore().getCacheUserInfoByUid(myUid);
		if (userInfo != null) {
			imid = userInfo.yyId;
		}
		if (callback != null) {
			// The callback gets the JsonParser form of the number, while the return value is its
			// plain decimal text.
			callback.invokeCallback(JsonParser.toJson(imid));
		}
		return String.valueOf(imid);
	}
}
