package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IAuthClient.onLoginFail}. */
public class IAuthClient_onLoginFail_EventArgs {
}
