/*
 * Carries a further page of sub-navigation LineData rows with its pageId, an int isLast and the
 * page number; the constructor takes them in that order and the getters return each unchanged.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.live.livedata.LineData;
import java.util.List;

/** Bus event for {@code ILiveCoreClient.onRequstSubNavMorePages}. */
public class ILiveCoreClient_onRequstSubNavMorePages_EventArgs {
    private final List<LineData> data;
    private final String pageId;
    /**
     * Here pageId comes before isLast, the reverse of the onRequestMorePage constructor; because
     * the two have different types, a call with them swapped fails to compile.
     */
    private final int isLast;
    private final int page;

    public ILiveCoreClient_onRequstSubNavMorePages_EventArgs(
            List<LineData> data,
            String pageId,
            int isLast,
            int page) {
        this.data = data;
        this.pageId = pageId;
        this.isLast = isLast;
        this.page = page;
    }

    public List<LineData> getData() {
        return data;
    }

    public String getPageId() {
        return pageId;
    }

    public int getIsLast() {
        return isLast;
    }

    public int getPage() {
        return page;
    }
}
