package com.yy.mobile.ui.widget.photopicker.loader.photo;

import com.yy.mobile.ui.widget.photopicker.PhotoInfo;

import java.util.List;

/**
 * Told the photos found (newest first), once they are loaded.
 */
public interface PhotoCallback {

    /**
     * Called once the queried photos are loaded.
     */
    void onPhotoInfo(List<PhotoInfo> photos);
}
