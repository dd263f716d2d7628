/*
 * Immutable event that carries an int result plus the anchor and photo ids it applies to, all
 * fixed at construction.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IGalleryClient.onOpenComment}. */
public class IGalleryClient_onOpenComment_EventArgs {
    private final int result;
    private final long anchorId;
    private final long photoId;

    /**
     * This has the same shape and parameter order as the publish-comment and cancel-comment
     * events. Both ids are long, so their order is not type-checked.
     */
    public IGalleryClient_onOpenComment_EventArgs(int result, long anchorId, long photoId) {
        this.result = result;
        this.anchorId = anchorId;
        this.photoId = photoId;
    }

    public int getResult() {
        return result;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public long getPhotoId() {
        return photoId;
    }
}
