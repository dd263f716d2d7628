package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IBenchClient.showNewLoginDialog}. */
public class IBenchClient_showNewLoginDialog_EventArgs {
}
