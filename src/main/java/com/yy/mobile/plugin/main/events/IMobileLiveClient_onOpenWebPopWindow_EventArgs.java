/*
 * Holds a final url plus a flag that callers can set.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IMobileLiveClient.onOpenWebPopWindow}. */
public class IMobileLiveClient_onOpenWebPopWindow_EventArgs {
    private final String url;
    /**
     * The constructor does not set this, so it stays false unless a caller assigns it before
     * readers see the event.
     */
    public boolean isGoHistory;

    public IMobileLiveClient_onOpenWebPopWindow_EventArgs(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
