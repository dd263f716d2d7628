// Stand-in for the app's SDK: puts methods of AddApiMethodAction("data", …) into HostState's data-module map.
package com.yy.mobile.model.middleware;

import com.yy.mobile.model.Action;
import com.yy.mobile.model.Middleware;
import com.yy.mobile.model.store.HostState;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.HashMap;
import java.util.Map;

public class AddDataModuleApiMethodMiddleware implements Middleware<HostState> {
    @Override
    public HostState apply(Action<?> action, HostState state) {
        if (!(action instanceof AddApiMethodAction)) {
            return state;
        }
        AddApiMethodAction add = (AddApiMethodAction) action;
        if (!AddApiMethodAction.DATA.equals(add.getModule()) || add.getMethod() == null) {
            return state;
        }
        Map<String, IApiModule.IApiMethod> data = new HashMap<>(state.getDataModuleApiMethods());
        data.put(add.getMethod().methodName(), add.getMethod());
        return new HostState(data, state.getUiModuleApiMethods());
    }
}
