/*
 * Exposes the "device" JavaScript API module as one lazily created instance. Each call goes by
 * method name to a JsModuleFinder, which runs the matching method and returns its result; the
 * not-found sentinel is turned into a ResultData error.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device;

import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.js.JsModuleFinder;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

/**
* web页面 功能操作。
*/
public class DeviceModule extends EmptyEventCompat implements IApiModule {
    /**
     * MODULE_NAME is a compile-time constant and is inlined here, so declaring it on the next line
     * does not leave the finder with a null name.
     */
    private JsModuleFinder finder = new JsModuleFinder(MODULE_NAME);
    public static final String MODULE_NAME = "device";

    private static DeviceModule _Instance;

    private DeviceModule() {
    }

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static DeviceModule sharedInstance() {
        if (_Instance == null) {
            _Instance = new DeviceModule();
        }
        return _Instance;
    }

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    /**
     * The last finder argument is always null. A result equal to JsBinders' NOT_FOUND_METHOD
     * becomes the JSON of ResultData(-1); any other result, including null, is passed back
     * unchanged.
     */
    public String invoke(String method, String args, IApiModule.IJSCallback call) {
        final String returnValue = finder.invoke(method, args, call, null);
        if (JsBinders.INSTANCE.getNOT_FOUND_METHOD().equals(returnValue)) {
            return JsonParser.toJson(new ResultData(-1));
        } else {
            return returnValue;
        }
    }

    @Override
    public void release() {
        // The finder is never reassigned, but the check keeps release tolerant of a null finder.
        if (finder != null) {
            finder.release();
        }
    }
}
