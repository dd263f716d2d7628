// Stand-in for the app's SDK: the state HostStore keeps: the JavaScript API methods the host adds for pages.
package com.yy.mobile.model.store;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class HostState {
    private final Map<String, IApiModule.IApiMethod> dataModuleApiMethods;
    private final Map<String, IApiModule.IApiMethod> uiModuleApiMethods;

    public HostState(Map<String, IApiModule.IApiMethod> data, Map<String, IApiModule.IApiMethod> ui) {
        dataModuleApiMethods = Collections.unmodifiableMap(new HashMap<>(data));
        uiModuleApiMethods = Collections.unmodifiableMap(new HashMap<>(ui));
    }

    public Map<String, IApiModule.IApiMethod> getDataModuleApiMethods() {
        return dataModuleApiMethods;
    }

    public Map<String, IApiModule.IApiMethod> getUiModuleApiMethods() {
        return uiModuleApiMethods;
    }
}
