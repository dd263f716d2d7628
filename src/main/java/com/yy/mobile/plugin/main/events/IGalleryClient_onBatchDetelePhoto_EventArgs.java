/*
 * Immutable event for a batch outcome. It holds an anchor id, a success count, an int array of
 * photo ids, a result code, an error message and a long photoId.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IGalleryClient.onBatchDetelePhoto}. */
public class IGalleryClient_onBatchDetelePhoto_EventArgs {
    private final long anchorId;
    /**
     * The count is stored separately from the array, and nothing here ties succCount to
     * succPhotoIds.length.
     */
    private final int succCount;
    /**
     * The array is stored and returned by reference, so writing to it through getSuccPhotoIds
     * changes what every other holder of this event sees.
     */
    private final int[] succPhotoIds;
    private final int resultCode;
    private final String errorMsg;
    private final long photoId;

    public IGalleryClient_onBatchDetelePhoto_EventArgs(
            long anchorId,
            int succCount,
            int[] succPhotoIds,
            int resultCode,
            String errorMsg,
            long photoId) {
        this.anchorId = anchorId;
        this.succCount = succCount;
        this.succPhotoIds = succPhotoIds;
        this.resultCode = resultCode;
        this.errorMsg = errorMsg;
        this.photoId = photoId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public int getSuccCount() {
        return succCount;
    }

    public int[] getSuccPhotoIds() {
        return succPhotoIds;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public long getPhotoId() {
        return photoId;
    }
}
