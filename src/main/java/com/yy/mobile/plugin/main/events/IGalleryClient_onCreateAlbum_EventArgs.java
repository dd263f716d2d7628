/*
 * Immutable event with a boolean result, a String message, an AlbumInfo and an int identify value,
 * each assigned once in the constructor.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.gallery.module.AlbumInfo;

/** Bus event for {@code IGalleryClient.onCreateAlbum}. */
public class IGalleryClient_onCreateAlbum_EventArgs {
    private final boolean result;
    private final String msg;
    /**
     * The AlbumInfo is kept by reference and not checked, so it may be null, and subscribers share
     * the publisher's object.
     */
    private final AlbumInfo albumInfo;
    private final int identify;

    public IGalleryClient_onCreateAlbum_EventArgs(
            boolean result,
            String msg,
            AlbumInfo albumInfo,
            int identify) {
        this.result = result;
        this.msg = msg;
        this.albumInfo = albumInfo;
        this.identify = identify;
    }

    public boolean getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public AlbumInfo getAlbumInfo() {
        return albumInfo;
    }

    public int getIdentify() {
        return identify;
    }
}
