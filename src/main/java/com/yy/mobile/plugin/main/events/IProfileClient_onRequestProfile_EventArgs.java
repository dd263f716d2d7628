/*
 * Wraps one EntUserInfo for a profile-request event; the constructor stores the reference as
 * given, with no copy or null check, and getInfo returns that same object.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.profile.EntUserInfo;

/** Bus event for {@code IProfileClient.onRequestProfile}. */
public class IProfileClient_onRequestProfile_EventArgs {
    private final EntUserInfo info;

    public IProfileClient_onRequestProfile_EventArgs(EntUserInfo info) {
        this.info = info;
    }

    public EntUserInfo getInfo() {
        return info;
    }
}
