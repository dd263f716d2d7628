/*
 * Immutable event that carries an int result code, a String error message and a PhotoInfo. Each is
 * set once in the constructor and returned unchanged.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.gallery.module.PhotoInfo;

/** Bus event for {@code IGalleryClient.onNewQueryPhotoDec}. */
public class IGalleryClient_onNewQueryPhotoDec_EventArgs {
    private final int resultCode;
    private final String errorMsg;
    /**
     * The field is spelled with a lowercase i, and the getter getPhotoinfo keeps that spelling.
     * The object is shared, not copied, and may be null.
     */
    private final PhotoInfo photoinfo;

    public IGalleryClient_onNewQueryPhotoDec_EventArgs(
            int resultCode,
            String errorMsg,
            PhotoInfo photoinfo) {
        this.resultCode = resultCode;
        this.errorMsg = errorMsg;
        this.photoinfo = photoinfo;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public PhotoInfo getPhotoinfo() {
        return photoinfo;
    }
}
