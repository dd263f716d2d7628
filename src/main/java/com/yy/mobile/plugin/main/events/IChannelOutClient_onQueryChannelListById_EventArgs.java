/*
 * Immutable event that holds an int result, a long uid and a list of MyChannelInfo. All three are
 * fixed at construction and returned unchanged by their getters.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.profile.MyChannelInfo;
import java.util.List;

/** Bus event for {@code IChannelOutClient.onQueryChannelListById}. */
public class IChannelOutClient_onQueryChannelListById_EventArgs {
    private final int result;
    private final long uid;
    /**
     * The list is kept by reference, not copied, so getInfoList returns the exact object the
     * publisher passed, including null.
     */
    private final List<MyChannelInfo> infoList;

    public IChannelOutClient_onQueryChannelListById_EventArgs(
            int result,
            long uid,
            List<MyChannelInfo> infoList) {
        this.result = result;
        this.uid = uid;
        this.infoList = infoList;
    }

    public int getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public List<MyChannelInfo> getInfoList() {
        return infoList;
    }
}
