// Stand-in for the app's cores: IPhotoWatchCountCore, counts photo views and reports them to the server.
package com.yymobile.core.gallery;

public interface IPhotoWatchCountCore {
    void addGalleryStatics(long anchorId, long photoId, int count);
    void sendGalleryStatics();
}
