// Stand-in for the app's SDK: puts methods of AddApiMethodAction("ui", …) into HostState's ui-module map.
package com.yy.mobile.model.middleware;

import com.yy.mobile.model.Action;
import com.yy.mobile.model.Middleware;
import com.yy.mobile.model.store.HostState;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.HashMap;
import java.util.Map;

public class AddUiModuleApiMethodMiddleware implements Middleware<HostState> {
    @Override
    public HostState apply(Action<?> action, HostState state) {
        if (!(action instanceof AddApiMethodAction)) {
            return state;
        }
        AddApiMethodAction add = (AddApiMethodAction) action;
        if (!AddApiMethodAction.UI.equals(add.getModule()) || add.getMethod() == null) {
            return state;
        }
        Map<String, IApiModule.IApiMethod> ui = new HashMap<>(state.getUiModuleApiMethods());
        ui.put(add.getMethod().methodName(), add.getMethod());
        return new HostState(state.getDataModuleApiMethods(), ui);
    }
}
