/*
 * Provides two bridge calls that close the web popup component of the hosting FragmentActivity
 * through IWebViewPopupCore. Both need a FragmentActivity context. For any other context, or when
 * an exception is caught, they send false to the page through h5SystemCallBack. On success neither
 * one calls the callback. closeWebPopupWindow posts the close to the UI thread and returns JSON
 * true. closeWebView calls the core directly, returns nothing, and shows a toast without closing
 * when there is no network.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.webview.popup.IWebViewPopupCore;

import org.json.JSONObject;

public class CloseWebViewPopupApiModule {

	public final static String TAG = "CloseWebViewPopupApiModule";

	private static final String description = "关闭web弹窗";
	private static final String description2 = "根据url关闭web弹窗";

	/**
	 * The returned string is always JSON true, so the page can only see failure through the
	 * callback's false.
	 */
	@JsMethod(module = "ui", methodName = "closeWebPopupWindow",
			description = description)
	public String invoke(@Param(type = ParamType.JS_PARAM) UiJsParam jsParam,
								 @Param(type = ParamType.JSON_PARAM) String param,
								 @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context activity,
								 @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
		MLog.info(TAG, "WebViewClosePopupApiModule_param=%s", param);



		// 判断网络
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			// A missing network is only logged here; the close still goes ahead.
			MLog.info(TAG, "network is bad.");
		}
		try {
			if (activity != null && activity instanceof FragmentActivity) {

				((FragmentActivity)activity).runOnUiThread(new Runnable() {
					@Override
					public void run() {


						// The close runs on the UI thread. An exception thrown inside run happens
						// after the surrounding try has finished, so it is not turned into a false
						// callback.
						ICoreManagerBase.getCore(IWebViewPopupCore.class).closeWebViewPopupComponent((FragmentActivity) activity);
					}
				});
			} else {
				h5SystemCallBack(callback, false);
			}
		} catch (Throwable e) {
			h5SystemCallBack(callback, false);
			MLog.error(TAG, e);
		}

		return JsonParser.toJson(true);
	}

	/**
	 * Closes the same popup component as closeWebPopupWindow, but on the calling thread and only
	 * when the network is available.
	 */
	@JsMethod(module = "ui", methodName = "closeWebView",
			description = description2)
	public void closeWebView(@Param(type = ParamType.JS_PARAM) UiJsParam jsParam,
								@Param(type = ParamType.JSON_PARAM) String param,
								@Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context activity,
								 @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

		// 判断网络
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			// Without a network the page gets a toast and no callback at all.
			SingleToastUtil.showToast(R.string.str_network_not_capable);
		} else {
			try {
				MLog.info(TAG, "closeWebView=" + param);
				if (activity instanceof FragmentActivity) {
					// A null or malformed param makes the JSONObject constructor throw, which ends
					// in the catch and a false callback.
					JSONObject jsonObject = new JSONObject(param);

					String url = jsonObject.isNull("url") ? "" : jsonObject
							.optString("url");
					ICoreManagerBase.getCore(IWebViewPopupCore.class).closeWebViewPopupComponent((FragmentActivity) activity);
				} else {
					h5SystemCallBack(callback, false);
				}
			} catch (Throwable e) {
				h5SystemCallBack(callback, false);
				MLog.error(TAG, e);
			}
		}
	}

	/**
	 * Sends the boolean as bare JSON, for example false, without the single quotes the other calls
	 * in this package add.
	 */
	private void h5SystemCallBack(IApiModule.IJSCallback callback, boolean result) {
		if (callback != null) {
			callback.invokeCallback(JsonParser.toJson(result));
		}
	}

}
