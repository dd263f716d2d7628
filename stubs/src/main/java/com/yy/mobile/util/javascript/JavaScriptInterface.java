// Stand-in for the app's SDK: the object a WebView exposes to pages; calls go to the added modules by name,
// and each module's answer reaches the page's callback function.
package com.yy.mobile.util.javascript;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.javascript.apiModule.INewJSCallback;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JavaScriptInterface {
    private static final String TAG = "JavaScriptInterface";

    protected WeakReference<WebView> webViewHolder;
    private final Map<String, IApiModule> mModules = new ConcurrentHashMap<>();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public JavaScriptInterface(WebView webView) {
        webViewHolder = new WeakReference<>(webView);
    }

    public void addApiModule(IApiModule module) {
        if (module != null) {
            mModules.put(module.moduleName(), module);
        }
    }

    public void removeApiModule(String moduleName) {
        IApiModule module = moduleName == null ? null : mModules.remove(moduleName);
        if (module != null) {
            module.release();
        }
    }

    /** Releases every module and forgets them. */
    public void release() {
        for (IApiModule module : mModules.values()) {
            module.release();
        }
        mModules.clear();
    }

    @JavascriptInterface
    public String invoke(String modName, String funcName, String jsonStr, String callback) {
        IApiModule module = modName == null ? null : mModules.get(modName);
        if (module == null) {
            MLog.warn(TAG, "no module %s for %s", modName, funcName);
            return JsonParser.toJson(new ResultData(-1));
        }
        try {
            return module.invoke(funcName, jsonStr, callback == null || callback.isEmpty() ? null : new PageCallback(callback));
        } catch (Throwable t) {
            MLog.error(TAG, "invoke " + modName + "." + funcName + " failed", t);
            return JsonParser.toJson(new ResultData(-1));
        }
    }

    /** Calls the page's function with the result, on the WebView's (main) thread. */
    private final class PageCallback implements INewJSCallback {
        private final String mFunction;

        PageCallback(String function) {
            mFunction = function;
        }

        @Override
        public void invokeCallback(String result) {
            evaluate(mFunction + "(" + (result == null ? "''" : result) + ");");
        }

        @Override
        public void invokeCallbackWithoutJsonParse(String result) {
            evaluate(mFunction + "(" + (result == null ? "''" : JSONObject.quote(result)) + ");");
        }

        private void evaluate(final String script) {
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    WebView webView = webViewHolder == null ? null : webViewHolder.get();
                    if (webView != null) {
                        webView.evaluateJavascript(script, null);
                    }
                }
            });
        }
    }
}
