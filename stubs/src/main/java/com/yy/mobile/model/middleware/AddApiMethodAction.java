// Stand-in for the app's SDK: adds a JavaScript API method to the data or ui module of HostStore's state.
package com.yy.mobile.model.middleware;

import com.yy.mobile.model.Action;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class AddApiMethodAction implements Action<Void> {
    public static final String DATA = "data";
    public static final String UI = "ui";

    private final String module;
    private final IApiModule.IApiMethod method;

    public AddApiMethodAction(String module, IApiModule.IApiMethod method) {
        this.module = module;
        this.method = method;
    }

    public String getModule() {
        return module;
    }

    public IApiModule.IApiMethod getMethod() {
        return method;
    }
}
