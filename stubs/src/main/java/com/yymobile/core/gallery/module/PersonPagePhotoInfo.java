// Stand-in for the app's cores: PersonPagePhotoInfo, the photos shown on a personal page.
package com.yymobile.core.gallery.module;

import java.util.ArrayList;
import java.util.List;

public class PersonPagePhotoInfo {
    private final int totalNum;
    private final List<PhotoInfo> photos;

    public PersonPagePhotoInfo(int totalNum, List<PhotoInfo> photos) {
        this.totalNum = totalNum;
        this.photos = photos == null ? new ArrayList<PhotoInfo>() : photos;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public List<PhotoInfo> getPhotos() {
        return photos;
    }
}
