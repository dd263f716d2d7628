package com.yy.mobile.plugin.main.events;

/** Posted when a web page closes. */
public class IWebView_Page_Close_EventArgs {
}
