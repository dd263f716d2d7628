/*
 * Exposes the "ui" module's showDiscoComponent JS call. It reads one boolean from the page's JSON
 * argument and posts it on the RxBus as a show-disco-component event, so subscribers can act on
 * it. The JS call always gets the JSON form of true back.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_showDiscoComponent_EventArgs;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class ShowDiscoComponent {
	private static final String TAG = "ShowDiscoComponent";
	private static final String description = "活动条点击打开蹦迪半窗";

    @JsMethod(module = "ui", methodName = "showDiscoComponent", description = description)
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) final String param,
            @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback
            ) {

		MLog.info(TAG, "invoke ShowDiscoComponent, jsonParam:" + param);

		// Catching Throwable means a null or malformed param is only logged. In that case no event
		// is posted, and the return value does not change.
		try{
			JSONObject jo = new JSONObject(param);
			// A missing isOpenDisco key yields false rather than an exception.
			boolean isOpenDisco = jo.optBoolean("isOpenDisco", false);

			RxBus.getDefault().post(new IWebViewClient_showDiscoComponent_EventArgs(isOpenDisco));
		}catch (Throwable e){
			MLog.error(TAG, e);
		}

        return JsonParser.toJson(true);
    }

}
