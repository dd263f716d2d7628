/*
 * Builds a ResultData for the JS method "data.getVipInfo" from the cached logged-in user: credits,
 * YY id, a level derived from credits and nickname, all as strings. The callback receives it
 * wrapped in single quotes, and the method returns it unquoted.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.UserGradeDrawer;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.user.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 获取YY积分、等级、等级图片等信息v7.7
 */
public class GetVipInfo {

	private static final String TAG = "GetVipInfo";

	private static final String description = "获取YY积分、等级、等级图片等信息v7.7";

	@JsMethod(
			module = "data",
			methodName = "getVipInfo",
			description = description
	)
	public String getVipInfo(@Param(type = ParamType.JSON_PARAM) String param,
			@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
		ResultData resultData = new ResultData();
		try {
			UserInfo userInfo = ICoreManagerBase.getUserCore().getCacheLoginUserInfo();
			// With no cached login user the result has code -1 and no data.
			if (userInfo == null) {
				resultData.code = -1;
			} else {
				Map<String, String> object = new HashMap<String, String>();
				object.put("credit", userInfo.credits + "");
				object.put("number", userInfo.yyId + "");
				// The level is computed from credits by UserGradeDrawer rather than read from the
				// user record.
				object.put("level", UserGradeDrawer.convertExpToLevel(userInfo.credits) + "");
				object.put("nickname", userInfo.nickName);
				resultData.data = object;
				resultData.msg = "";
				resultData.code = 0;
			}
		} catch (Exception e) {
			// Any exception while reading the user also ends in code -1.
			MLog.error(TAG, e);
			resultData.code = -1;
		}
		if (jsCallback != null) {
			// Only the callback copy is wrapped in single quotes; the return value is the bare
			// JSON.
			jsCallback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
		}
		return JsonParser.toJson(resultData);
	}

}
