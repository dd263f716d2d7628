/*
 * Immutable event that carries two int values, code then data. Both are int, so swapping them at a
 * call site compiles without error.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IDiscoveryRedDotClient.showRedDotInfo}. */
public class IDiscoveryRedDotClient_showRedDotInfo_EventArgs {
    private final int code;
    private final int data;

    public IDiscoveryRedDotClient_showRedDotInfo_EventArgs(int code, int data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
