/*
 * Carries one string for an upload-failure event; the constructor stores it without checks, so
 * getContext may return null.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IReportUploadClient.onUploadFail}. */
public class IReportUploadClient_onUploadFail_EventArgs {
    private final String context;

    public IReportUploadClient_onUploadFail_EventArgs(String context) {
        this.context = context;
    }

    public String getContext() {
        return context;
    }
}
