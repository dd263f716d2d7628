/*
 * Dispatches the single "query" call of the "mobileAct" module to a Query handler that is created
 * on first use and cached under its class name. inject must run before invoke, since it creates
 * the map and the name list that contains reads. release forwards to the cached Query if it
 * implements JsLifecycleProvider.
 */
package com.yy.mobile.plugin.main;

import android.content.Context;

import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinder;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.mobileactmodulemetod.Query;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.List;
import java.util.Map;

public class mobileAct$$Binder implements JsBinder {

	private Map<String, Object> objects;
	private List<String> methods;

	@Override
	public void inject() {
		if (objects == null) {
			objects = new java.util.concurrent.ConcurrentHashMap<String, Object>();
		}
		objects.clear();

		if (methods == null) {
			methods = new java.util.concurrent.CopyOnWriteArrayList<String>();
		}
		methods.clear();

		// The only registered name; contains returns false for any other name.
		methods.add("query");
	}

	@Override
	public String invoke(String method, String param, IApiModule.IJSCallback callback, JsApiParam jsApiParam) {
		// A null name returns null, while any other unmatched name gets the error string below.
		if (method == null)
			return null;

		String returnValue = null;
		Context context = null;
		if ("query".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.mobileactmodulemetod.Query") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.mobileactmodulemetod.Query", new Query());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			// Unlike a plain callback call, this passes the raw param string on to query along
			// with the callback, and returns its result unchanged.
			returnValue = ((Query) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.mobileactmodulemetod.Query")).query(param, callback);
		} else {
			return "error:not match the method";
		}
		return returnValue;
	}

	@Override
	public void release() {
		if (objects != null && objects.values() != null) {
			for (Object object : objects.values()) {
				if (object != null && object instanceof JsLifecycleProvider) {
					((JsLifecycleProvider) object).release();
				}
			}
		}
	}

	@Override
	public boolean contains(String method) {
		if (methods != null) {
			return methods.contains(method);
		}
		return false;
	}

	@Override
	public String getModuleName() {
		return "mobileAct";
	}
}
