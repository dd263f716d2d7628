/*
 * Immutable event that bundles an int result, a String error message, a CommentInfo, and two long
 * ids for the anchor and the photo. Each value is assigned once.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.gallery.module.CommentInfo;

/** Bus event for {@code IGalleryClient.onAddPhotoComment}. */
public class IGalleryClient_onAddPhotoComment_EventArgs {
    private final int result;
    private final String errorMsg;
    private final CommentInfo commentInfo;
    private final long anchorId;
    private final long photoId;

    /**
     * anchorId and photoId are both long, so passing them in reverse compiles without error.
     * commentInfo and errorMsg may be null, since nothing checks them.
     */
    public IGalleryClient_onAddPhotoComment_EventArgs(
            int result,
            String errorMsg,
            CommentInfo commentInfo,
            long anchorId,
            long photoId) {
        this.result = result;
        this.errorMsg = errorMsg;
        this.commentInfo = commentInfo;
        this.anchorId = anchorId;
        this.photoId = photoId;
    }

    public int getResult() {
        return result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public long getPhotoId() {
        return photoId;
    }
}
