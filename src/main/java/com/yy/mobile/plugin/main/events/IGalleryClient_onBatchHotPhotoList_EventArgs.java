/*
 * Immutable event for one page of PhotoInfo results: the list, its page number and an end flag.
 * All three are fixed at construction and returned unchanged.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.gallery.module.PhotoInfo;
import java.util.List;

/** Bus event for {@code IGalleryClient.onBatchHotPhotoList}. */
public class IGalleryClient_onBatchHotPhotoList_EventArgs {
    /**
     * The list is stored by reference, with no copy or null check, so the publisher and
     * subscribers share one list.
     */
    private final List<PhotoInfo> photoList;
    private final int pageNo;
    private final boolean isEnd;

    public IGalleryClient_onBatchHotPhotoList_EventArgs(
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
