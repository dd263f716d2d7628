package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IAuthClient.onLoginCancel}. */
public class IAuthClient_onLoginCancel_EventArgs {
}
