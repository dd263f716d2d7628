// Stand-in for the app's SDK: dispatches a JS module's method call to the binders registered for that module.
package com.yy.mobile.js;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.List;

public class JsModuleFinder {
    private final String moduleName;
    private List<JsBinder> binders;

    public JsModuleFinder(String moduleName) {
        this.moduleName = moduleName;
    }

    private synchronized List<JsBinder> binders() {
        if (binders == null) {
            binders = JsBinders.INSTANCE.createBinders(moduleName);
        }
        return binders;
    }

    /** The first binder that lists the method handles it; otherwise the not-found marker. */
    public String invoke(String method, String param, IApiModule.IJSCallback callback, JsApiParam jsApiParam) {
        for (JsBinder binder : binders()) {
            if (binder.contains(method)) {
                return binder.invoke(method, param, callback, jsApiParam);
            }
        }
        return JsBinders.INSTANCE.getNOT_FOUND_METHOD();
    }

    public synchronized void release() {
        if (binders != null) {
            for (JsBinder binder : binders) {
                binder.release();
            }
            binders = null;
        }
    }
}
