/*
 * Immutable event that pairs a boolean result with a list of AlbumInfo, both fixed in the
 * constructor and returned unchanged.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.gallery.module.AlbumInfo;
import java.util.List;

/** Bus event for {@code IGalleryClient.onQueryAlbumInfos}. */
public class IGalleryClient_onQueryAlbumInfos_EventArgs {
    private final boolean result;
    /**
     * The list is stored by reference, so the publisher and every subscriber see the same list,
     * and nothing here guards against null.
     */
    private final List<AlbumInfo> albumInfos;

    public IGalleryClient_onQueryAlbumInfos_EventArgs(boolean result, List<AlbumInfo> albumInfos) {
        this.result = result;
        this.albumInfos = albumInfos;
    }

    public boolean getResult() {
        return result;
    }

    public List<AlbumInfo> getAlbumInfos() {
        return albumInfos;
    }
}
