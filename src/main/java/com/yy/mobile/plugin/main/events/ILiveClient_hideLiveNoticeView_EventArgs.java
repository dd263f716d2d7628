package com.yy.mobile.plugin.main.events;

/** Bus event for {@code ILiveClient.hideLiveNoticeView}. */
public class ILiveClient_hideLiveNoticeView_EventArgs {
}
