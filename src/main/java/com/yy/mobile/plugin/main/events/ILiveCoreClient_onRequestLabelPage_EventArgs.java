/*
 * Carries one page of LineData rows for a label request, along with isLast, a tag string and the
 * page number; the constructor stores all four and the getters return them as passed.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.live.livedata.LineData;
import java.util.List;

/** Bus event for {@code ILiveCoreClient.onRequestLabelPage}. */
public class ILiveCoreClient_onRequestLabelPage_EventArgs {
    /**
     * The list is not copied, so the event shares the same list object with whoever built it.
     */
    private final List<LineData> data;
    private final int isLast;
    private final String tag;
    private final int page;

    public ILiveCoreClient_onRequestLabelPage_EventArgs(
            List<LineData> data,
            int isLast,
            String tag,
            int page) {
        this.data = data;
        this.isLast = isLast;
        this.tag = tag;
        this.page = page;
    }

    public List<LineData> getData() {
        return data;
    }

    public int getIsLast() {
        return isLast;
    }

    public String getTag() {
        return tag;
    }

    public int getPage() {
        return page;
    }
}
