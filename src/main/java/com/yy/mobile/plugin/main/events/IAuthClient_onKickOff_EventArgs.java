package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IAuthClient.onKickOff}. */
public class IAuthClient_onKickOff_EventArgs {
}
