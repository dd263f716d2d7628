package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IWebViewClient.applyTreasureDiaglog}. */
public class IWebViewClient_applyTreasureDiaglog_EventArgs {
}
