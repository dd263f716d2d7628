// Stand-in for the app's cores: the photo view counter: counts views per photo and, with no server, drops them when asked to report.
package com.yymobile.core.gallery;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PhotoWatchCountCoreImpl implements IPhotoWatchCountCore {
    private final Map<String, Integer> mCounts = new ConcurrentHashMap<>();

    @Override
    public void addGalleryStatics(long anchorId, long photoId, int count) {
        mCounts.merge(anchorId + ":" + photoId, count, Integer::sum);
    }

    @Override
    public void sendGalleryStatics() {
        mCounts.clear();
    }
}
