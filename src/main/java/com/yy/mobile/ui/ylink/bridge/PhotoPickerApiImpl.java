/*
 * Forwards every call to the PhotoPickHelper singleton, passing context, bucket id and callback
 * through unchanged. Query results reach the caller through IPhotoPickCallback rather than as
 * return values.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.content.Context;

import com.yy.mobile.ui.widget.photopicker.AlbumInfo;
import com.yy.mobile.ui.widget.photopicker.IPhotoPickCallback;
import com.yy.mobile.ui.widget.photopicker.PhotoInfo;
import com.yy.mobile.ui.widget.photopicker.PhotoPickHelper;
import com.yy.mobile.ylink.bridge.coreapi.PhotoPickerApi;

import java.util.List;

/**
 * The bridge to the plug-in's local photo queries: albums, all photos, the photos of one album,
 * and the last lists found.
 */
public class PhotoPickerApiImpl extends PhotoPickerApi {

    public void queryLocalAlbum(Context context, IPhotoPickCallback callback) {
        PhotoPickHelper.getInstance().queryLocalAlbum(context, callback);
    }

    public void queryAllPhotos(Context context, IPhotoPickCallback callback) {
        PhotoPickHelper.getInstance().queryAllPhotos(context, callback);
    }

    public void queryPhotos(Context context, String bucketId, IPhotoPickCallback callback) {
        PhotoPickHelper.getInstance().queryPhotos(context, bucketId, callback);
    }

    /**
     * Starts no query and returns the list the helper holds at the moment of the call.
     */
    public List<AlbumInfo> getAlbumInfos() {
        return PhotoPickHelper.getInstance().getAlbumInfos();
    }

    public List<PhotoInfo> getPhotoInfos() {
        return PhotoPickHelper.getInstance().getPhotoInfos();
    }
}
