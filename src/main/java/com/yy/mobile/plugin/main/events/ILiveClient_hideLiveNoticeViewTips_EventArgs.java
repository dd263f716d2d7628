package com.yy.mobile.plugin.main.events;

/** Bus event for {@code ILiveClient.hideLiveNoticeViewTips}. */
public class ILiveClient_hideLiveNoticeViewTips_EventArgs {
}
