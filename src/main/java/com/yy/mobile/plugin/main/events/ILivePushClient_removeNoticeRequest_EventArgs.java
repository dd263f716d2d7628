package com.yy.mobile.plugin.main.events;

/** Bus event for {@code ILivePushClient.removeNoticeRequest}. */
public class ILivePushClient_removeNoticeRequest_EventArgs {
}
