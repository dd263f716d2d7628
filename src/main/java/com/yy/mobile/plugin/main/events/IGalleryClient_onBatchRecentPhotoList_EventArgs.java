/*
 * Immutable event for one page of PhotoInfo entries, together with an int page number and a
 * boolean end flag. Each is assigned once in the constructor.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.gallery.module.PhotoInfo;
import java.util.List;

/** Bus event for {@code IGalleryClient.onBatchRecentPhotoList}. */
public class IGalleryClient_onBatchRecentPhotoList_EventArgs {
    /**
     * The list is not copied, so edits made through getPhotoList reach every holder of the event.
     * A null list passes through unchanged.
     */
    private final List<PhotoInfo> photoList;
    private final int pageNo;
    private final boolean isEnd;

    public IGalleryClient_onBatchRecentPhotoList_EventArgs(
            List<PhotoInfo> photoList,
            int pageNo,
            boolean isEnd) {
        this.photoList = photoList;
        this.pageNo = pageNo;
        this.isEnd = isEnd;
    }

    public List<PhotoInfo> getPhotoList() {
        return photoList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public boolean getIsEnd() {
        return isEnd;
    }
}
