/*
 * Carries a comment's text with two long ids, anchorId and photoId; the constructor sets three
 * final fields and the getters only return them, so their values stay fixed after creation.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IGalleryClient.onSendComment}. */
public class IGalleryClient_onSendComment_EventArgs {
    private final String content;
    private final long anchorId;
    private final long photoId;

    public IGalleryClient_onSendComment_EventArgs(String content, long anchorId, long photoId) {
        this.content = content;
        this.anchorId = anchorId;
        this.photoId = photoId;
    }

    public String getContent() {
        return content;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public long getPhotoId() {
        return photoId;
    }
}
