/*
 * Carries three strings about the page back mode: the real home URL, the back mode and the last
 * layer URL. The constructor takes them in that order, and because all three are Strings, passing
 * them in the wrong order still compiles.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code ISettingClient.onSetPageBackMode}. */
public class ISettingClient_onSetPageBackMode_EventArgs {
    private final String realHomeUrl;
    private final String backMode;
    private final String lastLayerUrl;

    public ISettingClient_onSetPageBackMode_EventArgs(
            String realHomeUrl,
            String backMode,
            String lastLayerUrl) {
        this.realHomeUrl = realHomeUrl;
        this.backMode = backMode;
        this.lastLayerUrl = lastLayerUrl;
    }

    public String getRealHomeUrl() {
        return realHomeUrl;
    }

    public String getBackMode() {
        return backMode;
    }

    public String getLastLayerUrl() {
        return lastLayerUrl;
    }
}
