/*
 * Immutable event that carries an int result, a String error message and a long photo id, all set
 * once in the constructor.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IGalleryClient.onPhotoPrase}. */
public class IGalleryClient_onPhotoPrase_EventArgs {
    private final int result;
    /**
     * The message is stored as passed. Nothing here substitutes text when it is null or empty.
     */
    private final String errorMsg;
    private final long photoId;

    public IGalleryClient_onPhotoPrase_EventArgs(int result, String errorMsg, long photoId) {
        this.result = result;
        this.errorMsg = errorMsg;
        this.photoId = photoId;
    }

    public int getResult() {
        return result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public long getPhotoId() {
        return photoId;
    }
}
