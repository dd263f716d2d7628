package com.yy.mobile.plugin.main.events;

/** Bus event for {@code ILivePushClient.onGetTimeConfig}. */
public class ILivePushClient_onGetTimeConfig_EventArgs {
}
