/*
 * Carries one page of LineData rows together with isLast, a pageId string and the page number; all
 * four are final and the getters hand them back as passed.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.live.livedata.LineData;
import java.util.List;

/** Bus event for {@code ILiveCoreClient.onRequestMorePage}. */
public class ILiveCoreClient_onRequestMorePage_EventArgs {
    /**
     * The list is stored by reference, so readers and the poster share the same list object.
     */
    private final List<LineData> data;
    private final int isLast;
    private final String pageId;
    private final int page;

    public ILiveCoreClient_onRequestMorePage_EventArgs(
            List<LineData> data,
            int isLast,
            String pageId,
            int page) {
        this.data = data;
        this.isLast = isLast;
        this.pageId = pageId;
        this.page = page;
    }

    public List<LineData> getData() {
        return data;
    }

    public int getIsLast() {
        return isLast;
    }

    public String getPageId() {
        return pageId;
    }

    public int getPage() {
        return page;
    }
}
