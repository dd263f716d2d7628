/*
 * Wraps one LiveItemInfo for a nearby-live popup event; the object is stored and returned by
 * reference, with no null check.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.social.data.LiveItemInfo;

/** Bus event for {@code ISocialCoreClient.onNearByLivePopupNotice}. */
public class ISocialCoreClient_onNearByLivePopupNotice_EventArgs {
    private final LiveItemInfo info;

    public ISocialCoreClient_onNearByLivePopupNotice_EventArgs(LiveItemInfo info) {
        this.info = info;
    }

    public LiveItemInfo getInfo() {
        return info;
    }
}
