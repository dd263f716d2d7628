// Stand-in for the app's SDK: bus event carrying the badge state the server answered.
package com.yy.mobile.plugin.homeapi.events;

import com.yy.mobile.ui.badge.BadgeMsg;

public class BadgeTipsEventArgs {
    private final BadgeMsg badgeMsg;

    public BadgeTipsEventArgs(BadgeMsg badgeMsg) {
        this.badgeMsg = badgeMsg;
    }

    public BadgeMsg getBadgeMsg() {
        return badgeMsg;
    }
}
