// Stand-in for the app's cores: StaggeredGridInfo, one page of an album's photos.
package com.yymobile.core.gallery.module;

public class StaggeredGridInfo extends AlbumInfo {
    /** 1 on the album's last page. */
    public int isEnd;
}
