/*
 * Delivers a list of ItemTypeData items together with an isLast flag. The list is held by
 * reference, not copied, and isLast is a plain boolean set once in the constructor.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.ui.common.baselist.ItemTypeData;
import java.util.List;

/** Bus event for {@code ISocialCoreClient.onRequestNearByLive}. */
public class ISocialCoreClient_onRequestNearByLive_EventArgs {
    private final List<ItemTypeData> data;
    /**
     * The flag is independent of the list, so an empty or null list can still arrive with isLast
     * either true or false.
     */
    private final boolean isLast;

    public ISocialCoreClient_onRequestNearByLive_EventArgs(
            List<ItemTypeData> data,
            boolean isLast) {
        this.data = data;
        this.isLast = isLast;
    }

    public List<ItemTypeData> getData() {
        return data;
    }

    public boolean getIsLast() {
        return isLast;
    }
}
