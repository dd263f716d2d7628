/*
 * Immutable event that wraps one DownLoadResult reference. The constructor stores it without
 * copying or a null check, and the getter returns the same object.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.download.DownLoadResult;

/** Bus event for {@code IDownLoadClient.onDownLoadResult}. */
public class IDownLoadClient_onDownLoadResult_EventArgs {
    private final DownLoadResult downLoadResult;

    public IDownLoadClient_onDownLoadResult_EventArgs(DownLoadResult downLoadResult) {
        this.downLoadResult = downLoadResult;
    }

    public DownLoadResult getDownLoadResult() {
        return downLoadResult;
    }
}
