/*
 * Pairs a key with a result string for persisted web data; both are final, set once by the
 * constructor and handed back unchanged by the getters.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IJscallMethodClient.onPersistWebData}. */
public class IJscallMethodClient_onPersistWebData_EventArgs {
    private final String key;
    private final String result;

    public IJscallMethodClient_onPersistWebData_EventArgs(String key, String result) {
        this.key = key;
        this.result = result;
    }

    public String getKey() {
        return key;
    }

    public String getResult() {
        return result;
    }
}
