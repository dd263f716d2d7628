// Stand-in for the app's SDK: the notification-bar A/B layer (default group): tracks whether the bar is launched.
package com.yy.mobile.abtest.notifybar;

import com.duowan.mobile.main.kinds.Kind;

public class NotifyBarAbtest implements Kind {
    private volatile boolean mLaunched;

    @Override
    public String getName() {
        return "NotifyBarAbtest";
    }

    public void launchNotificationBar() {
        mLaunched = true;
    }

    public void hideNotificationBar() {
        mLaunched = false;
    }
}
