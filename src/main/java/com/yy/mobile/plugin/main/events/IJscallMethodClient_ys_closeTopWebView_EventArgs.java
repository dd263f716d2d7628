package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IJscallMethodClient.ys_closeTopWebView}. */
public class IJscallMethodClient_ys_closeTopWebView_EventArgs {
}
