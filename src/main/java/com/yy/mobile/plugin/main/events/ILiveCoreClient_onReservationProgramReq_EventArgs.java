/*
 * Carries a map from Integer keys to Boolean status values; the map is stored by reference, not
 * copied, and getStatusMap returns it as is.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

/** Bus event for {@code ILiveCoreClient.onReservationProgramReq}. */
public class ILiveCoreClient_onReservationProgramReq_EventArgs {
    private final Map<Integer, Boolean> statusMap;

    public ILiveCoreClient_onReservationProgramReq_EventArgs(Map<Integer, Boolean> statusMap) {
        this.statusMap = statusMap;
    }

    public Map<Integer, Boolean> getStatusMap() {
        return statusMap;
    }
}
