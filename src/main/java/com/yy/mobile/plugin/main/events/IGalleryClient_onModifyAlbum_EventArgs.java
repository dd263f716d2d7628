/*
 * Immutable event with a boolean result, a String message, two long ids and a new name string.
 * Each is fixed once and returned unchanged.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IGalleryClient.onModifyAlbum}. */
public class IGalleryClient_onModifyAlbum_EventArgs {
    private final boolean result;
    private final String msg;
    private final long albumId;
    private final long anchorId;
    private final String newName;

    /**
     * albumId comes before anchorId here, the reverse of the delete-album event. Both are long, so
     * a swapped call compiles and delivers the ids reversed.
     */
    public IGalleryClient_onModifyAlbum_EventArgs(
            boolean result,
            String msg,
            long albumId,
            long anchorId,
            String newName) {
        this.result = result;
        this.msg = msg;
        this.albumId = albumId;
        this.anchorId = anchorId;
        this.newName = newName;
    }

    public boolean getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public long getAlbumId() {
        return albumId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public String getNewName() {
        return newName;
    }
}
