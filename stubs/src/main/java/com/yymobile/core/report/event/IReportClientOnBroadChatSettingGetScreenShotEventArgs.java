// Stand-in for the app's cores: bus event carrying a screenshot taken for a chat-setting report.
package com.yymobile.core.report.event;

public class IReportClientOnBroadChatSettingGetScreenShotEventArgs {
    private final String contextTag;
    private final String screenShotPath;

    public IReportClientOnBroadChatSettingGetScreenShotEventArgs(String contextTag, String screenShotPath) {
        this.contextTag = contextTag;
        this.screenShotPath = screenShotPath;
    }

    public String getContextTag() {
        return contextTag;
    }

    public String getScreenShotPath() {
        return screenShotPath;
    }
}
