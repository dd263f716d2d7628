/*
 * Carries a LinkedHashMap from integer keys to strings; because it is a LinkedHashMap, iterating
 * getTypes yields entries in the order the sender inserted them.
 */
package com.yy.mobile.plugin.main.events;

import java.util.LinkedHashMap;

/** Bus event for {@code IReportClient.updateReportTypeList}. */
public class IReportClient_updateReportTypeList_EventArgs {
    private final LinkedHashMap<Integer, String> types;

    public IReportClient_updateReportTypeList_EventArgs(LinkedHashMap<Integer, String> types) {
        this.types = types;
    }

    public LinkedHashMap<Integer, String> getTypes() {
        return types;
    }
}
