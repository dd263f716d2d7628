package com.yy.mobile.ui.widget.photopicker.loader.album;

import com.yy.mobile.ui.widget.photopicker.AlbumInfo;

import java.util.List;

/**
 * Told the albums found on the device, once they are loaded.
 */
public interface AlbumCallback {

    /**
     * Called once the album list is loaded, with one entry per album.
     */
    void onAlbumInfo(List<AlbumInfo> infos);
}
