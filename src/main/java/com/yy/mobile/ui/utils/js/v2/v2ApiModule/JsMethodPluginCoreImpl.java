package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IApiMethod;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The extra "data" and "ui" methods that other parts add to this plug-in's web pages, by method
 * name. The data and ui modules look a name up here when their own methods do not have it.
 */
@DartsRegister(dependent = IJsMethodPluginCore.class)
public class JsMethodPluginCoreImpl implements IJsMethodPluginCore {

    /**
     * ConcurrentHashMap allows methods to be added and looked up from different threads without
     * locking. It refuses null names and null methods.
     */
    private final Map<String, IApiMethod> mDataMethods = new ConcurrentHashMap<>();
    private final Map<String, IApiMethod> mUIMethods = new ConcurrentHashMap<>();

    /** The data methods by name; put a method in to add it. */
    @Override
    public Map<String, IApiMethod> getDataMethods() {
        // This is the live map, not a copy. A put takes effect at once, and a put under an
        // existing name replaces that method.
        return mDataMethods;
    }

    /** The ui methods by name; put a method in to add it. */
    @Override
    public Map<String, IApiMethod> getUIMethods() {
        return mUIMethods;
    }
}
