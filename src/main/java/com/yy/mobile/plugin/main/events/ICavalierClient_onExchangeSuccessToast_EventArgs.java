package com.yy.mobile.plugin.main.events;

/** Bus event for {@code ICavalierClient.onExchangeSuccessToast}. */
public class ICavalierClient_onExchangeSuccessToast_EventArgs {
}
