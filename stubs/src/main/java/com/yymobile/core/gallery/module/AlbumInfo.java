// Stand-in for the app's cores: AlbumInfo, an album of an anchor's gallery.
package com.yymobile.core.gallery.module;

import java.util.ArrayList;
import java.util.List;

public class AlbumInfo {
    public long albumId;
    public String albumName;
    public int totalNum;
    public long lastUpdateTime;
    public PhotoInfo cover;
    public List<PhotoInfo> photos = new ArrayList<>();
}
