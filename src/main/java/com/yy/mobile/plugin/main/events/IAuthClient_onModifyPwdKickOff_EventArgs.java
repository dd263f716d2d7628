package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IAuthClient.onModifyPwdKickOff}. */
public class IAuthClient_onModifyPwdKickOff_EventArgs {
}
