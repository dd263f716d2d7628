/*
 * Wraps one NotifyInfo reference, stored as passed and returned by getInfo.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.ui.notify.NotifyInfo;

/** Bus event for {@code INotifyClient.onNotify}. */
public class INotifyClient_onNotify_EventArgs {
    private final NotifyInfo info;

    public INotifyClient_onNotify_EventArgs(NotifyInfo info) {
        this.info = info;
    }

    public NotifyInfo getInfo() {
        return info;
    }
}
