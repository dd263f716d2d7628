/*
 * Carries the LineData rows of a sub-navigation home page with its pageId and a boolean
 * hasPageable; the three final fields are set by the constructor and read back by getters.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.live.livedata.LineData;
import java.util.List;

/** Bus event for {@code ILiveCoreClient.onRequestSubNavHomePage}. */
public class ILiveCoreClient_onRequestSubNavHomePage_EventArgs {
    private final List<LineData> data;
    private final String pageId;
    /**
     * Unlike the paged events beside it, this one has no page number or isLast value, only this
     * boolean.
     */
    private final boolean hasPageable;

    public ILiveCoreClient_onRequestSubNavHomePage_EventArgs(
            List<LineData> data,
            String pageId,
            boolean hasPageable) {
        this.data = data;
        this.pageId = pageId;
        this.hasPageable = hasPageable;
    }

    public List<LineData> getData() {
        return data;
    }

    public String getPageId() {
        return pageId;
    }

    public boolean getHasPageable() {
        return hasPageable;
    }
}
