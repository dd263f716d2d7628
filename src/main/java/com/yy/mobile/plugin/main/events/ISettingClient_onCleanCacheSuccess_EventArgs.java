package com.yy.mobile.plugin.main.events;

/** Bus event for {@code ISettingClient.onCleanCacheSuccess}. */
public class ISettingClient_onCleanCacheSuccess_EventArgs {
}
