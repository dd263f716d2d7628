/*
 * Dispatches JavaScript bridge calls for the "device" module to Java handler objects. inject
 * resets the shared handler cache and fills the list of accepted method names, which contains then
 * checks. invoke must run after inject, since it reads objects without a null check. It matches
 * the name in an if-else chain, creates the needed AudioJS, EnvironmentJS, GetLocation or
 * ApplicationInfo instance on first use, and returns that handler's string result. Several names
 * share one cached instance. release forwards to every cached handler that implements
 * JsLifecycleProvider.
 */
package com.yy.mobile.plugin.main;

import android.content.Context;

import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinder;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.EnvironmentJS;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.GetLocation;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.List;
import java.util.Map;

public class device$$Binder implements JsBinder {

	/**
	 * Handler instances keyed by their fully qualified class name, so at most one instance per
	 * class is cached between inject calls; it holds at most four entries, since only four handler
	 * classes appear in invoke.
	 */
	private Map<String, Object> objects;
	/**
	 * Method names this binder answers for; filled only by inject and read only by contains.
	 */
	private List<String> methods;

	/**
	 * Reuses an existing map and list but always clears both, so a repeated call starts with no
	 * cached handlers and rebuilds the same 19 names.
	 */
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

		// Each name added here has a matching branch in invoke, and the two must be kept in step:
		// a name listed here without a branch makes contains return true while invoke returns the
		// error string.
		methods.add("startRecordAudio");
		methods.add("stopRecordAudio");
		methods.add("isMobileYY");
		methods.add("environment");
		methods.add("isMobileOnePiece");
		methods.add("getLocation");
		methods.add("appVersion");
		methods.add("appBuild");
		methods.add("systemName");
		methods.add("systemVersion");
		methods.add("networkStatus");
		methods.add("hdid");
		methods.add("deviceMac");
		methods.add("deviceName");
		methods.add("imei");
		methods.add("imsi");
		methods.add("carrier");
		methods.add("carrierName");
		methods.add("deviceInfo");
	}

	/**
	 * Example: invoke("environment", p, cb, j) finds no EnvironmentJS key, stores a new
	 * EnvironmentJS, calls environment(cb) and returns its string; a later invoke("isMobileYY",
	 * ...) reuses that same instance. Every branch here passes only the callback, not param.
	 */
	@Override
	public String invoke(String method, String param, IApiModule.IJSCallback callback, JsApiParam jsApiParam) {
		// A null name yields null, which differs from the error string returned for an unknown
		// name.
		if (method == null)
			return null;

		String returnValue = null;
		Context context = null;
		// startRecordAudio and stopRecordAudio share the AudioJS entry, so the stop call reaches
		// the same instance the start call used, as long as inject has not run in between.
		if ("startRecordAudio".equals(method)) {
			// Check then store: the handler is created only when its key is absent, so later calls
			// reuse it.
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS", new AudioJS());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((AudioJS) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS")).startRecordAudio(callback);
		} else if ("stopRecordAudio".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS", new AudioJS());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((AudioJS) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS")).stopRecordAudio(callback);
		} else if ("isMobileYY".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.EnvironmentJS") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.EnvironmentJS", new EnvironmentJS());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((EnvironmentJS) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.EnvironmentJS")).isMobileYY(callback);
		} else if ("environment".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.EnvironmentJS") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.EnvironmentJS", new EnvironmentJS());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((EnvironmentJS) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.EnvironmentJS")).environment(callback);
		} else if ("isMobileOnePiece".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.EnvironmentJS") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.EnvironmentJS", new EnvironmentJS());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((EnvironmentJS) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.EnvironmentJS")).isMobileOnePiece(callback);
		} else if ("getLocation".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.GetLocation") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.GetLocation", new GetLocation());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((GetLocation) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.GetLocation")).invoke(callback);
		} else if ("appVersion".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new ApplicationInfo());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).appVersion(callback);
		} else if ("appBuild".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new ApplicationInfo());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).appBuild(callback);
		} else if ("systemName".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new ApplicationInfo());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).systemName(callback);
		} else if ("systemVersion".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new ApplicationInfo());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).systemVersion(callback);
		} else if ("networkStatus".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new ApplicationInfo());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).networkStatus(callback);
		} else if ("hdid".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new ApplicationInfo());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).hdid(callback);
		} else if ("deviceMac".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new ApplicationInfo());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).deviceMac(callback);
		} else if ("deviceName".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new ApplicationInfo());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).deviceName(callback);
		} else if ("imei".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new ApplicationInfo());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).imei(callback);
		} else if ("imsi".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new ApplicationInfo());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).imsi(callback);
		} else if ("carrier".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new ApplicationInfo());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).carrier(callback);
		} else if ("carrierName".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new ApplicationInfo());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).carrierName(callback);
		} else if ("deviceInfo".equals(method)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new ApplicationInfo());
			}

			if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
				context = (Context) jsApiParam.getContextHolder().get();
			}

			returnValue = ((ApplicationInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).deviceInfo(callback);
		} else {
			return "error:not match the method";
		}
		return returnValue;
	}

	/**
	 * Only cached handlers that implement JsLifecycleProvider get release; the others are skipped.
	 * The map is not cleared here, so the instances stay cached until the next inject.
	 */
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

	/**
	 * Returns false until inject has created the list; the match is by equals against the
	 * registered names.
	 */
	@Override
	public boolean contains(String method) {
		if (methods != null) {
			return methods.contains(method);
		}
		return false;
	}

	/**
	 * Fixed module name, returned regardless of whether inject has run.
	 */
	@Override
	public String getModuleName() {
		return "device";
	}
}
