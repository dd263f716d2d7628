// Stand-in for the app's cores: GalleryConst, the upload qualities of gallery photos.
package com.yymobile.core.gallery.module;

public class GalleryConst {
    public static final int[] QUALITY_CODE = {1, 2};
    public static final String[] QUALITY_NAME = {"普通", "高清"};
    public static final String[] QUALITY_DESC = {"上传更快", "画质更好"};

    public enum PhotoQuality {
        LIVE_COVER(720, 720, 80);

        public final int width;
        public final int height;
        public final int quality;

        PhotoQuality(int width, int height, int quality) {
            this.width = width;
            this.height = height;
            this.quality = quality;
        }
    }
}
