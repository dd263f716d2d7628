package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IWebViewClient.onCloseTaskWebDialog}. */
public class IWebViewClient_onCloseTaskWebDialog_EventArgs {
}
