/*
 * Holds one String param, set once by the constructor and returned unchanged by getParam.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IMobileLiveClient.onDismissWebDialog}. */
public class IMobileLiveClient_onDismissWebDialog_EventArgs {
    private final String param;

    public IMobileLiveClient_onDismissWebDialog_EventArgs(String param) {
        this.param = param;
    }

    public String getParam() {
        return param;
    }
}
