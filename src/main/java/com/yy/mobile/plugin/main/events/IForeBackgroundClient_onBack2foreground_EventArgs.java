package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IForeBackgroundClient.onBack2foreground}. */
public class IForeBackgroundClient_onBack2foreground_EventArgs {
}
