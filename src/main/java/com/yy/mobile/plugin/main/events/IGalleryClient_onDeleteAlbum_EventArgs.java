/*
 * Immutable event that carries a boolean result, a String message and two long ids, anchor then
 * album.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IGalleryClient.onDeleteAlbum}. */
public class IGalleryClient_onDeleteAlbum_EventArgs {
    private final boolean result;
    private final String msg;
    private final long anchorId;
    private final long albumId;

    /**
     * Here anchorId comes before albumId, while the modify-album event orders the same two ids the
     * other way. Argument lists must not be copied between the two, because a swap compiles
     * unnoticed.
     */
    public IGalleryClient_onDeleteAlbum_EventArgs(
            boolean result,
            String msg,
            long anchorId,
            long albumId) {
        this.result = result;
        this.msg = msg;
        this.anchorId = anchorId;
        this.albumId = albumId;
    }

    public boolean getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public long getAlbumId() {
        return albumId;
    }
}
