/*
 * Carries the answer to a live-push list query: an int result, a list of SubscriptionInfo and a
 * uid, all final and returned unchanged by the getters.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.ui.basicfunction.livenotice.model.SubscriptionInfo;
import java.util.List;

/** Bus event for {@code ILivePushClient.onQueryLivePushList}. */
public class ILivePushClient_onQueryLivePushList_EventArgs {
    private final int result;
    /**
     * The list is kept by reference rather than copied, so the poster and the readers share it.
     */
    private final List<SubscriptionInfo> list;
    private final long uid;

    public ILivePushClient_onQueryLivePushList_EventArgs(
            int result,
            List<SubscriptionInfo> list,
            long uid) {
        this.result = result;
        this.list = list;
        this.uid = uid;
    }

    public int getResult() {
        return result;
    }

    public List<SubscriptionInfo> getList() {
        return list;
    }

    public long getUid() {
        return uid;
    }
}
