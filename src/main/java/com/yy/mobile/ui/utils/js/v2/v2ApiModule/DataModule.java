/*
 * Serves the "data" JS module: a page calls invoke with a method name and a JSON string param.
 * Built-in handlers cover web cache reads and writes, sending web data out, web-bus registration,
 * push registration and a lazily created timer. Other names go to the page callback when
 * JsMethodManager lists them, then to a JsModuleFinder for "data", and last to the plugin-core and
 * host-store method maps. Most handlers both call the JS callback and return a JSON result string.
 * An IDataCallback from the host page does the actual cache and messaging work. release
 * unregisters the web-bus id, frees the timer and finder, and drops both callbacks.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.content.Context;

import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.js.JsModuleFinder;
import com.yy.mobile.model.store.HostStore;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.SetTimer;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;
import com.yymobile.core.webbus.IWebBusCore;
import com.yymobile.core.webbus.WebComponentProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 数据相关的API模块
 */
public class DataModule extends EmptyEventCompat implements IApiModule {
    private static final String TAG = "DataModule";

    /**
     * Consulted only after every built-in name and the page-callback route have failed to match.
     */
    private JsModuleFinder finder = new JsModuleFinder("data");

    /**
     * Without a callback, getWebCache answers with its empty default and updateWebCache stores
     * nothing. Web data and web-bus JS calls are dropped.
     */
    public DataModule() {
        onEventBind();
        MLog.debug(TAG, "init dataModule");
    }

    public DataModule(IDataCallback callback) {
        mCallback = callback;
        onEventBind();
        MLog.debug(TAG, "init dataModule with callback");
    }

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    /**
     * 数据相关的API模块处理
     */
    public static interface IDataCallback {
        /**
         * 发送消息到外部去
         */
        void onActWebData(String jsonData);

        /**
         * 更新web缓存
         */
        void updateWebCache(String key, String data);

        /**
         * 获取web缓存
         */
        String getWebCache(String key);

        /**
         * 注册回调
         */
        void registerCallBackEvent(final String actionName, IJSCallback callback);

        /**
         * native调用JS方法
         *
         * @param method 方法名
         * @param param  参数
         */
        void invokeJs(String method, JSONObject param);

        /**
         * h5请求调用native
         *
         * @param moduleName h5的module名
         * @param method     h5的方法名
         * @param param      参数
         * @param callback   回调
         */
        String invokeFromWebPage(String moduleName, String method, String param, IJSCallback callback, Context context);
    }

    /**
     * Set only by the second constructor and nulled by release. Every use below checks it for null
     * first.
     */
    private IDataCallback mCallback;

    private IApiMethod getWebCache = new IApiMethod() {
        @Override
        public String methodName() {
            return "getWebCache";
        }

        @Override
        public String invoke(String param, IJSCallback callback, Context activity) {
            String cacheResult = "";
            try {
                if (mCallback != null) {
                    // The param must be a JSON object such as {"key":"score"}; a missing key is
                    // read as the empty string by optString.
                    if (!FP.empty(param)) {
                        JSONObject jsonObject = new JSONObject(param);
                        String value = mCallback.getWebCache(jsonObject.optString("key"));
                        MLog.info(TAG, "[DataModule].getWebCache key=" + jsonObject.optString("key") + ",value=" + value);
                        if (callback != null) {
                            // quote() escapes the JSON so the callback receives it as
                            // a JS string literal.
                            callback.invokeCallback(JSONObject.quote(JsonParser.toJson(value)));
                        }
                        // The return value is the plain JSON form, while the callback received the
                        // quote()-escaped form.
                        cacheResult = JsonParser.toJson(value);
                        return cacheResult;
                    }
                }
            } catch (Throwable t) {
                MLog.error(TAG, "[getWebCache].error=" + t);
            }
            // Reached when there is no callback target, the param is empty, or parsing threw. The
            // JS callback then gets the literal '[]', but the return value is the JSON form of an
            // empty string.
            if (callback != null) {
                callback.invokeCallback("'[]'");
            }
            cacheResult = JsonParser.toJson("");
            return cacheResult;
        }
    };
    private IApiMethod updateWebCache = new IApiMethod() {
        @Override
        public String methodName() {
            return "updateWebCache";
        }

        @Override
        public String invoke(String param, IJSCallback callback, Context activity) {
            MLog.debug(TAG, "updateWebCache param = " + param + " callback = " + callback);

            // Each top-level key is stored separately, with its value turned into a string by
            // optString. For example, {"a":1,"b":"x"} stores a="1" and b="x".
            ResultData resultData = new ResultData();
            try {
                JSONObject pramObj = new JSONObject(param);
                Iterator<String> it = pramObj.keys();
                if (it != null) {
                    while (it.hasNext()) {
                        String key = it.next();
                        if (mCallback != null) {
                            mCallback.updateWebCache(key, pramObj.optString(key));
                        }
                    }
                }
                if (callback != null) {
                    callback.invokeCallback(JSONObject.quote(JsonParser.toJson(resultData)));
                }
            } catch (Throwable e) {
                // Reached on an unparsable param or a throwing callback. Keys stored before the
                // throw stay stored.
                resultData.code = -1;
                resultData.msg = "invalid param";
                MLog.error(TAG, "[WebInterface].[DataModule].[setWebCache] error=" + e);
                if (callback != null) {
                    callback.invokeCallback(JSONObject.quote(JsonParser.toJson(resultData)));
                    MLog.debug(TAG, "update web cache invoke when exception");
                }
            }
            return JsonParser.toJson(resultData);
        }
    };

    private IApiMethod webDataToServer = new IApiMethod() {
        @Override
        public String methodName() {
            return "webDataToServer";
        }

        @Override
        public String invoke(String param, IJSCallback callback, Context activity) {
            ResultData resultData = new ResultData();

            MLog.info(TAG, "webDataToServer invoke param = " + param + "callback = " + callback);

            // Parsing only decides the result code. The raw param string is forwarded below even
            // when it is not valid JSON.
            try {
                JSONObject jsonObject = new JSONObject(param);
            } catch (Exception e) {
                resultData.code = -1;
                resultData.msg = "invalid json param";
            }

            if (callback != null) {
                // The result is wrapped in plain single quotes here, unlike the quote() escaping
                // used by the cache handlers. The JS callback runs before the data is handed to
                // mCallback.
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }

            if (mCallback != null) {
                mCallback.onActWebData(param);
            }

            return JsonParser.toJson(resultData);
        }
    };

    private IApiMethod webBusRegister = new IApiMethod() {
        @Override
        public String methodName() {
            return "webBusRegister";
        }

        @Override
        public String invoke(String param, IJSCallback callback, Context activity) {
            MLog.info(methodName(), "param:" + param);
            ResultData resultData = new ResultData();

            try {
                JSONObject jsonObject = new JSONObject(param);
                // Both "webid" and "methods" are required, as in
                // {"webid":"w1","methods":["a","b"]}. Without either, the default ResultData is
                // returned and nothing is registered.
                if (jsonObject.has("webid") && jsonObject.has("methods")) {
                    // Overwritten on each call, so release unregisters only the latest id. If
                    // "methods" is not an array, optJSONArray gives null and the loop throws into
                    // the catch after this assignment.
                    mWebId = jsonObject.optString("webid");
                    JSONArray jsonArray = jsonObject.optJSONArray("methods");
                    List<String> methods = new ArrayList<String>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        methods.add(jsonArray.getString(i));
                    }

                    // Code 0 stands when no web-bus core exists; otherwise the core's return value
                    // becomes the code.
                    resultData.code = 0;

                    if (ICoreManagerBase.getCore(IWebBusCore.class) != null) {
                        resultData.code = ICoreManagerBase.getCore(IWebBusCore.class).registerWebComponent(mWebId,
                                methods, new WebComponentProxy() {
                                    @Override
                                    public void invokeJsMethod(String method, JSONObject param) {
                                        if (mCallback != null) {
                                            mCallback.invokeJs(method, param);
                                        }
                                    }
                                });
                    }
                }
            } catch (Throwable t) {
                MLog.error(methodName(), "error=" + t);
            }

            String resultJson = JsonParser.toJson(resultData);
            if (callback != null) {
                callback.invokeCallback("'" + resultJson + "'");
            }

            return resultJson;
        }
    };
    /**
     * 注册到web消息总机的web id
     */
    private String mWebId;

    /**
     * Always null, so every handler in this module receives a null Context.
     */
    private Context getContext() {
        return null;
    }

    public String invoke(final String method, final String param, final IJSCallback callback) {
        MLog.debug(TAG, "dataModule invoke method = " + method + " param = " + param);
        String returnValue = "";

        // Built-in names are checked first, so a finder, plugin or host-store method with the same
        // name is never reached.
        if (webDataToServer.methodName().equals(method)) {
            /**
             * 发消息到web服务器
             */
            returnValue = webDataToServer.invoke(param, callback, getContext());
        } else if (updateWebCache.methodName().equals(method)) {
            /**
             * 更新web缓存
             */
            returnValue = updateWebCache.invoke(param, callback, getContext());
        } else if (getWebCache.methodName().equals(method)) {
            /**
             * 请求web缓存
             */
            returnValue = getWebCache.invoke(param, callback, getContext());
        } else if (webBusRegister.methodName().equals(method)) {
            /**
             * 注册web消息总机
             */
            returnValue = webBusRegister.invoke(param, callback, getContext());
        } else if (mh5RegisterPushMethod.methodName().equals(method)) {
            returnValue = mh5RegisterPushMethod.invoke(param, callback, getContext());
        } else if ("setTimer".equals(method)) {
            if (setTimer == null) {
                setTimer = new SetTimer();
            }
            returnValue = setTimer.invoke(param, callback, getContext());
        } else if (JsMethodManager.isHasDataMethod(method) && mCallback != null) {//交给页面回调处理
            returnValue = mCallback.invokeFromWebPage(MODULE_NAME, method, param, callback, getContext());
        } else {
            returnValue = finder.invoke(method, param, callback, null);
            // Only the NOT_FOUND sentinel triggers the fallbacks, and plugin-core methods win over
            // host-store ones. If neither map has the name, the sentinel itself is returned.
            if (JsBinders.INSTANCE.getNOT_FOUND_METHOD().equals(returnValue)) {
                Map<String, IApiMethod> methods = ICoreManagerBase.getCore(IJsMethodPluginCore.class).getDataMethods();
                if (methods != null) {
                    IApiMethod apiMethod = methods.get(method);
                    if (apiMethod != null) {
                        returnValue = apiMethod.invoke(param, callback, getContext());
                        return returnValue;
                    }
                }
                Map<String, IApiMethod> methods2 = HostStore.INSTANCE.getState().getDataModuleApiMethods();
                if (methods2 != null) {
                    IApiMethod apiMethod = methods2.get(method);
                    if (apiMethod != null) {
                        returnValue = apiMethod.invoke(param, callback, getContext());
                        return returnValue;
                    }
                }
            }
        }

        return returnValue;
    }

    /**
     * h5 的推送注册消息处理
     */
    private IApiMethod mh5RegisterPushMethod = new IApiMethod() {

        @Override
        public String methodName() {
            return "registerPush";
        }

        @Override
        public String invoke(String param, IJSCallback callback, Context activity) {
            // Both the JS callback and the return value are the method name "registerPush",
            // whether or not a push callback is set.
            if (mH5RegisterPushCallback != null) {
                MLog.info(TAG, "mh5RegisterPushMethod invoke, param: %s", param);
                mH5RegisterPushCallback.onRegisterH5Push(param);
            } else {
                MLog.error(TAG, "mh5RegisterPushMethod invoke, h5 register callback is null");
            }

            if (callback != null) {
                callback.invokeCallback(methodName());
            }
            return methodName();
        }

    };

    private IApiMethod setTimer;

    /**
     * h5 push注册回调
     */
    public interface H5RegisterPushCallback {
        /**
         * 注册回调，param:业务侧传递过来的json串
         */
        public void onRegisterH5Push(String pushInfoJsonParam);
    }

    /**
     * Must be set before a registerPush call to take effect; release clears it.
     */
    public void setH5RegisterPushCallback(H5RegisterPushCallback h5RegisterPushCallback) {
        this.mH5RegisterPushCallback = h5RegisterPushCallback;
    }

    /**
     * h5 push推送注册消息的回调
     */
    private H5RegisterPushCallback mH5RegisterPushCallback;

    @Override
    public void release() {
        onEventUnBind();

        if (ICoreManagerBase.getCore(IWebBusCore.class) != null) {
            ICoreManagerBase.getCore(IWebBusCore.class).unRegisterWebComponent(mWebId);
        }
        // Only a created timer that implements JsLifecycleProvider is released; a null timer fails
        // instanceof and is skipped.
        if (setTimer instanceof JsLifecycleProvider) {
            ((JsLifecycleProvider) setTimer).release();
        }
        if (finder != null) {
            finder.release();
        }
        mH5RegisterPushCallback = null;
        mCallback = null;
    }

    /**
     * Name matched by JS callers and passed to the page callback as the module name.
     */
    public static final String MODULE_NAME = "data";
}
