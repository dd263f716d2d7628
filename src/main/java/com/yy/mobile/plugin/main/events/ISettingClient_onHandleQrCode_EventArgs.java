/*
 * Reports the outcome of QR-code handling as a map of string keys to Gson JsonElements together
 * with an Exception; both are stored unchecked, so either may be null.
 */
package com.yy.mobile.plugin.main.events;

import com.google.gson.JsonElement;
import java.util.Map;

/** Bus event for {@code ISettingClient.onHandleQrCode}. */
public class ISettingClient_onHandleQrCode_EventArgs {
    private final Map<String, JsonElement> entryMap;
    /**
     * The exception is only stored here, never thrown, so a receiver has to inspect getE itself to
     * notice a failure.
     */
    private final Exception e;

    public ISettingClient_onHandleQrCode_EventArgs(Map<String, JsonElement> entryMap, Exception e) {
        this.entryMap = entryMap;
        this.e = e;
    }

    public Map<String, JsonElement> getEntryMap() {
        return entryMap;
    }

    public Exception getE() {
        return e;
    }
}
