/*
 * Holds a report outcome as an int code plus a map of string pairs. The map reference is kept and
 * returned directly, so later edits by the sender show through getData.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

/** Bus event for {@code IReportClient.onReport}. */
public class IReportClient_onReport_EventArgs {
    private final int code;
    private final Map<String, String> data;

    public IReportClient_onReport_EventArgs(int code, Map<String, String> data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Map<String, String> getData() {
        return data;
    }
}
