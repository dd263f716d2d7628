/*
 * Carries one page of preview results: an int code, a list of SpeItemInfo entries, the page number
 * and an int isLast value, each set once and returned by its getter.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.live.livecore.SpeItemInfo;
import java.util.ArrayList;

/** Bus event for {@code ILiveCoreClient.onPreviewInfo}. */
public class ILiveCoreClient_onPreviewInfo_EventArgs {
    private final int code;
    /**
     * The ArrayList is kept by reference, not copied, so changes made to it after the event is
     * built are visible to readers.
     */
    private final ArrayList<SpeItemInfo> data;
    private final int page;
    private final int isLast;

    public ILiveCoreClient_onPreviewInfo_EventArgs(
            int code,
            ArrayList<SpeItemInfo> data,
            int page,
            int isLast) {
        this.code = code;
        this.data = data;
        this.page = page;
        this.isLast = isLast;
    }

    public int getCode() {
        return code;
    }

    public ArrayList<SpeItemInfo> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getIsLast() {
        return isLast;
    }
}
