package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IJscallMethodClient.ys_showTopWebView}. */
public class IJscallMethodClient_ys_showTopWebView_EventArgs {
}
