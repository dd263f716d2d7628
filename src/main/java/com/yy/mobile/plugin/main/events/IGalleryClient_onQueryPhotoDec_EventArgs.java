/*
 * Immutable event that carries an int result code, a String error message and an AlbumInfo. All
 * three are set once and returned unchanged.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.gallery.module.AlbumInfo;

/** Bus event for {@code IGalleryClient.onQueryPhotoDec}. */
public class IGalleryClient_onQueryPhotoDec_EventArgs {
    private final int resultCode;
    private final String errorMsg;
    /**
     * This field is typed AlbumInfo, while the onNewQueryPhotoDec event carries a PhotoInfo, so
     * the two events are not interchangeable.
     */
    private final AlbumInfo info;

    public IGalleryClient_onQueryPhotoDec_EventArgs(
            int resultCode,
            String errorMsg,
            AlbumInfo info) {
        this.resultCode = resultCode;
        this.errorMsg = errorMsg;
        this.info = info;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public AlbumInfo getInfo() {
        return info;
    }
}
