/*
 * Wraps one ShareLanguagePersonalInfo object for a share-text event. The constructor stores the
 * reference directly, so the getter returns that same object rather than a copy.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.share.ShareLanguagePersonalInfo;

/** Bus event for {@code IShareTextClient.onShareLanguagePersonalInfo}. */
public class IShareTextClient_onShareLanguagePersonalInfo_EventArgs {
    private final ShareLanguagePersonalInfo personalInfo;

    public IShareTextClient_onShareLanguagePersonalInfo_EventArgs(
            ShareLanguagePersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    public ShareLanguagePersonalInfo getPersonalInfo() {
        return personalInfo;
    }
}
