/*
 * Carries a styled text builder and a flag for updating a live-notice view, with room for a
 * SubscriptionInfo.
 */
package com.yy.mobile.plugin.main.events;

import android.text.SpannableStringBuilder;
import com.yy.mobile.ui.basicfunction.livenotice.model.SubscriptionInfo;

/** Bus event for {@code ILiveClient.updateLiveNoticeView}. */
public class ILiveClient_updateLiveNoticeView_EventArgs {
    private final SpannableStringBuilder builder;
    private final boolean isNewStartLive;
    /**
     * Unlike the other fields this one is public, not final and not set by the constructor, so it
     * stays null until a caller assigns it and can change after the event is posted.
     */
    public SubscriptionInfo subscriptionInfo;

    public ILiveClient_updateLiveNoticeView_EventArgs(
            SpannableStringBuilder builder,
            boolean isNewStartLive) {
        this.builder = builder;
        this.isNewStartLive = isNewStartLive;
    }

    public SpannableStringBuilder getBuilder() {
        return builder;
    }

    public boolean getIsNewStartLive() {
        return isNewStartLive;
    }
}
