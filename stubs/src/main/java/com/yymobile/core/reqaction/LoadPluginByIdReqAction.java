// Stand-in for the app's cores: LoadPluginByIdReqAction, a store action that asks the host to load a plug-in by id.
package com.yymobile.core.reqaction;

import com.yy.mobile.model.Action;

public class LoadPluginByIdReqAction implements Action<Object> {
    public final boolean load;
    public final String pluginId;

    public LoadPluginByIdReqAction(boolean load, String pluginId) {
        this.load = load;
        this.pluginId = pluginId;
    }
}
