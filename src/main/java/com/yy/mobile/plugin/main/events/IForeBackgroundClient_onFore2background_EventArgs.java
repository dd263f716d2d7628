package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IForeBackgroundClient.onFore2background}. */
public class IForeBackgroundClient_onFore2background_EventArgs {
}
