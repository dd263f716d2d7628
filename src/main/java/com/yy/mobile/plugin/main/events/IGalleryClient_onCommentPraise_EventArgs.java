/*
 * Immutable event that carries an int result and four long ids: a uid, an anchor, a photo and a
 * comment. Each is set once and returned unchanged.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IGalleryClient.onCommentPraise}. */
public class IGalleryClient_onCommentPraise_EventArgs {
    private final int result;
    private final long uid;
    private final long anchorId;
    private final long photoId;
    private final long commentId;

    /**
     * Four long parameters in a row share one type, so every caller must keep the order uid,
     * anchorId, photoId, commentId. A mix-up still compiles.
     */
    public IGalleryClient_onCommentPraise_EventArgs(
            int result,
            long uid,
            long anchorId,
            long photoId,
            long commentId) {
        this.result = result;
        this.uid = uid;
        this.anchorId = anchorId;
        this.photoId = photoId;
        this.commentId = commentId;
    }

    public int getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public long getPhotoId() {
        return photoId;
    }

    public long getCommentId() {
        return commentId;
    }
}
