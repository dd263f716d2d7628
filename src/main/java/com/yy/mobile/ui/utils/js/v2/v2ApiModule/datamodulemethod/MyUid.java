/*
 * Reports to the JS method "data.myUid" the logged-in user's uid, or 0 when no user is logged in.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

/**
 * desc: 当前登录用户的Uid
 */
public class MyUid {

	public static final String TAG = "MyUid";

	private static final String description = "当前登录用户的Uid";

	/***
	 * 功能描述：获取当前登录用户的uid
	 * 
	 */
	@JsMethod(
			module = "data",
			methodName = "myUid",
			description = description
	)
	public String myUid(@Param(type = ParamType.JSON_PARAM) String param,
			@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
		// Checking isLogined first makes a logged-out session read 0, whatever getUid holds.
		long myuid = LoginUtil.isLogined()? LoginUtil.getUid() : 0;
		if (callback != null) {
			// As in the return below, the number is sent unquoted, but here in its JsonParser form
			// rather than String.valueOf.
			callback.invokeCallback(JsonParser.toJson(myuid));
		}
		return String.valueOf(myuid);
	}
}
