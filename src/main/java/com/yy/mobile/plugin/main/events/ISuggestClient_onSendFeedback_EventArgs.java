package com.yy.mobile.plugin.main.events;

/** Bus event for {@code ISuggestClient.onSendFeedback}. */
public class ISuggestClient_onSendFeedback_EventArgs {
}
