package com.yy.mobile.plugin.main.events;

import com.yy.mobile.ui.basicfunction.livenotice.model.SubscriptionInfo;

/** The followed anchor that the live notice view now shows. */
public class NewUpdateLiveNoticeViewEventArgs {
    /**
     * Kept as given: the constructor neither copies it nor checks it for null.
     */
    private final SubscriptionInfo info;

    public NewUpdateLiveNoticeViewEventArgs(SubscriptionInfo info) {
        this.info = info;
    }

    public SubscriptionInfo getInfo() {
        return info;
    }
}
