package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IAuthClient.onGetBackPwdSuccess}. */
public class IAuthClient_onGetBackPwdSuccess_EventArgs {
}
