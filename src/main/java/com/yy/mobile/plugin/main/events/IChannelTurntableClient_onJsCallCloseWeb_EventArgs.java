package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IChannelTurntableClient.onJsCallCloseWeb}. */
public class IChannelTurntableClient_onJsCallCloseWeb_EventArgs {
}
