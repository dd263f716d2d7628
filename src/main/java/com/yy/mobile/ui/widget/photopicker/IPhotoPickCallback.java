/*
 * Callback contract for delivering loaded album lists and photo lists to a listener.
 */
package com.yy.mobile.ui.widget.photopicker;

import java.util.List;

public interface IPhotoPickCallback {
    void onAlbumInfos(List<AlbumInfo> albumInfos);
    void onPhotoInfos(List<PhotoInfo> photoInfos);
}
