package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IAuthClient.onLogout}. */
public class IAuthClient_onLogout_EventArgs {
}
