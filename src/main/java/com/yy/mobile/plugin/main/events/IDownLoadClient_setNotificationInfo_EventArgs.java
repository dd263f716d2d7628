/*
 * Immutable event that wraps one DownLoadFileInfo reference. The constructor stores it as given,
 * with no copy or null check, and getDownLoadFileInfo returns that same object.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.download.DownLoadFileInfo;

/** Bus event for {@code IDownLoadClient.setNotificationInfo}. */
public class IDownLoadClient_setNotificationInfo_EventArgs {
    private final DownLoadFileInfo downLoadFileInfo;

    public IDownLoadClient_setNotificationInfo_EventArgs(DownLoadFileInfo downLoadFileInfo) {
        this.downLoadFileInfo = downLoadFileInfo;
    }

    public DownLoadFileInfo getDownLoadFileInfo() {
        return downLoadFileInfo;
    }
}
