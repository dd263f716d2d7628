/*
 * A process-wide singleton for the "mobileAct" JS module. Every call is forwarded to a
 * JsModuleFinder bound to that name with no param object. Its result, including the not-found
 * sentinel, is returned unchanged.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.content.Context;

import com.yy.mobile.js.JsBinders;
import com.yy.mobile.js.JsModuleFinder;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class MobileAct implements IApiModule {
    private static MobileAct _Instance = null;

    private JsModuleFinder finder = new JsModuleFinder("mobileAct");
    private static final String TAG = "MobileAct";

    private MobileAct() {

    }

    /**
     * Synchronized lazy creation yields one instance per process. release frees the finder, but
     * the instance stays cached for later callers.
     */
    public static synchronized MobileAct sharedInstance() {
        if (_Instance == null)
            _Instance = new MobileAct();
        return _Instance;
    }

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    @Override
    public void release() {
        if (finder != null) {
            finder.release();
        }
    }

    private Context getContext() {
        return null;
    }

    public String invoke(String method, String param, IJSCallback callback) {
        String returnValue = "";
        returnValue = finder.invoke(method, param, callback, null);
        if (JsBinders.INSTANCE.getNOT_FOUND_METHOD().equals(returnValue)) {
            return returnValue;
        } else {
            return returnValue;
        }
    }

    public static final String MODULE_NAME = "mobileAct";
}
