package com.yy.mobile.plugin.main.events;

/** Asks the chat settings screen, named by its context tag, for a screenshot to report. */
public class IReportClientOnChatSettingGetScreenShotEventArgs {
    private final String contextTag;

    /**
     * The tag is stored unchecked; a null or empty tag passes through.
     */
    public IReportClientOnChatSettingGetScreenShotEventArgs(String contextTag) {
        this.contextTag = contextTag;
    }

    public String getContextTag() {
        return contextTag;
    }
}
