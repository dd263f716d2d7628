// Stand-in for the app's SDK: sets YYState's last live anchor uid.
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.Action;

public class YYState_LastLiveAnchorUidAction implements Action<Void> {
    private final long lastLiveAnchorUid;

    public YYState_LastLiveAnchorUidAction(long lastLiveAnchorUid) {
        this.lastLiveAnchorUid = lastLiveAnchorUid;
    }

    public long getLastLiveAnchorUid() {
        return lastLiveAnchorUid;
    }
}
