/*
 * Carries a single int page number, set in the constructor and returned unchanged by getPageNo.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code ISocialCoreClient.onResetPageNo}. */
public class ISocialCoreClient_onResetPageNo_EventArgs {
    private final int pageNo;

    public ISocialCoreClient_onResetPageNo_EventArgs(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageNo() {
        return pageNo;
    }
}
