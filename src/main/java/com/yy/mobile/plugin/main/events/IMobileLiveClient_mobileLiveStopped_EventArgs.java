package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IMobileLiveClient.mobileLiveStopped}. */
public class IMobileLiveClient_mobileLiveStopped_EventArgs {
}
