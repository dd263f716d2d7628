/*
 * Immutable event for one page of AlbumInfo entries. It carries the list, an int page number, a
 * boolean end flag and the long anchor id, all set once.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.gallery.module.AlbumInfo;
import java.util.List;

/** Bus event for {@code IGalleryClient.onQueryGalleryMainList}. */
public class IGalleryClient_onQueryGalleryMainList_EventArgs {
    /**
     * The list is kept by reference without copying, so changes to it after posting are visible
     * through getGalleryList.
     */
    private final List<AlbumInfo> galleryList;
    private final int pageNo;
    private final boolean isEnd;
    private final long anchorId;

    /**
     * pageNo and anchorId differ in type, so the compiler checks their relative order, but the
     * list itself may be null.
     */
    public IGalleryClient_onQueryGalleryMainList_EventArgs(
            List<AlbumInfo> galleryList,
            int pageNo,
            boolean isEnd,
            long anchorId) {
        this.galleryList = galleryList;
        this.pageNo = pageNo;
        this.isEnd = isEnd;
        this.anchorId = anchorId;
    }

    public List<AlbumInfo> getGalleryList() {
        return galleryList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public boolean getIsEnd() {
        return isEnd;
    }

    public long getAnchorId() {
        return anchorId;
    }
}
