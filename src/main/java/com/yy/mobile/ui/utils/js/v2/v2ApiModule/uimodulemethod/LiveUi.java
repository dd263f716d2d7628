/*
 * Groups three ui methods for live pages. enableGoBackAndCloseModal forwards the page's enable
 * flag as a WebCloseButtonSettingEvent on RxBus, for whoever subscribes to it. The two parent-mode
 * methods are deprecated and only answer with constant values, without reading their inputs.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.ui.webviewutil.event.WebCloseButtonSettingEvent;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class LiveUi {
    private static final String description2 = "开启导航栏 < X 模式";
    private static final String description3 = "调用原生接口获取家长模式开关";
    private static final String description4 = "家长模式打开时，显示家长模式的提醒弹窗";

    private static final String TAG = "LiveUi";

	/**
	 * 直播间开启导航栏 X 模式
	 */
	@JsMethod(module = "ui", methodName = "enableGoBackAndCloseModal", description = description2)
	public String enableGoBackAndCloseModal(@Param(type = ParamType.JSON_PARAM) String jsonParam, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
		//rxbus
		try{
			JSONObject jsonObject =new JSONObject(jsonParam);
			// An absent enable field counts as false, so {} posts an event that disables the mode.
			boolean postValue = jsonObject.optBoolean("enable", false);
			WebCloseButtonSettingEvent event = new WebCloseButtonSettingEvent(postValue);
			RxBus.getDefault().post(event);
			// The callback gets an empty string on success and nothing when parsing fails. Either
			// way, the return value is the serialized "-1".
			if (callback != null) {
				callback.invokeCallback("");
			}
		}catch (Exception e){
			MLog.error(TAG, e);
		}

		return JsonParser.toJson("-1");
	}

    /**
     * 是否是家长模式
     */
    @Deprecated
    @JsMethod(module = "ui", methodName = "isParentMode", description = description3)
    public String isParentMode(@Param(type = ParamType.JSON_PARAM) String arg,
                                @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        //YY没有家长模式
        String result = "false";
        // Always reports "false", through the callback and as the return value.
        if (callback != null) {
            callback.invokeCallback(result);
        }
        return result;
    }


	@Deprecated
	@JsMethod(module = "ui", methodName = "showParentsModeDialog", description = description4)
	public String showParentsModeDialog(@Param(type = ParamType.JSON_PARAM) String jsonObj,
	                               @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback,
	                               @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context) {
		// No dialog is shown; the callback gets "0" and the return value is the serialized "0".
		if (callback != null) {
			callback.invokeCallback("0");
		}
		return JsonParser.toJson("0");
	}
}
