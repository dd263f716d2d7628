/*
 * Immutable event that carries an int code, a list of Modules and a boolean refresh flag. All
 * three are fixed in the constructor and returned unchanged.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.community.entity.Modules;
import java.util.List;

/** Bus event for {@code IDiscoveryClient.onGetDiscoveryInfo}. */
public class IDiscoveryClient_onGetDiscoveryInfo_EventArgs {
    private final int code;
    /**
     * The list is held by reference, with no copy or null check, so subscribers share the
     * publisher's list object.
     */
    private final List<Modules> data;
    private final boolean refresh;

    public IDiscoveryClient_onGetDiscoveryInfo_EventArgs(
            int code,
            List<Modules> data,
            boolean refresh) {
        this.code = code;
        this.data = data;
        this.refresh = refresh;
    }

    public int getCode() {
        return code;
    }

    public List<Modules> getData() {
        return data;
    }

    public boolean getRefresh() {
        return refresh;
    }
}
