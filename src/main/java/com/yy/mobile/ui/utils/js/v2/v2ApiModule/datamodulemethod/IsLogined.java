/*
 * Reports the login state from LoginUtil to the JS method "data.isLogined" as the unquoted text
 * "true" or "false", both to the callback and as the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

/**
 * desc: 查询登录态
 */
public class IsLogined {

	private static final String TAG = "IsLogined";

	private static final String description = "查询登录状态";

	/**
	 * 功能描述：获取是否登录接口
	 */
	@JsMethod(
			module = "data",
			methodName = "isLogined",
			description = description
	)
	public String isLogined(@Param(type = ParamType.JSON_PARAM) String param,
			@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
		if (callback != null) {
			// The callback and the return value each query the login state anew.
			callback.invokeCallback(String.valueOf(LoginUtil.isLogined()));
		}
		return String.valueOf(LoginUtil.isLogined());
	}
}
