/*
 * Immutable event that pairs a StaggeredGridInfo with an int page number, both fixed in the
 * constructor.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.gallery.module.StaggeredGridInfo;

/** Bus event for {@code IGalleryClient.onQueryStaggerList}. */
public class IGalleryClient_onQueryStaggerList_EventArgs {
    private final StaggeredGridInfo staggeredInfo;
    private final int page;

    /**
     * The StaggeredGridInfo is shared with the caller by reference and is not checked for null
     * before subscribers read it.
     */
    public IGalleryClient_onQueryStaggerList_EventArgs(StaggeredGridInfo staggeredInfo, int page) {
        this.staggeredInfo = staggeredInfo;
        this.page = page;
    }

    public StaggeredGridInfo getStaggeredInfo() {
        return staggeredInfo;
    }

    public int getPage() {
        return page;
    }
}
