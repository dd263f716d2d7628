/*
 * Immutable event that pairs an int result with a list of MyChannelInfo. Both are assigned once in
 * the constructor and handed back unchanged.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.profile.MyChannelInfo;
import java.util.List;

/** Bus event for {@code IChannelOutClient.onQueryMyChannel}. */
public class IChannelOutClient_onQueryMyChannel_EventArgs {
    private final int result;
    private final List<MyChannelInfo> infoList;

    /**
     * The list is shared with the caller rather than copied, and it is not checked for null.
     */
    public IChannelOutClient_onQueryMyChannel_EventArgs(int result, List<MyChannelInfo> infoList) {
        this.result = result;
        this.infoList = infoList;
    }

    public int getResult() {
        return result;
    }

    public List<MyChannelInfo> getInfoList() {
        return infoList;
    }
}
