// Stand-in for the app's cores: GalleryConfig, the gallery switches sent by the server (none here, so all stay off).
package com.yymobile.core.gallery;

public class GalleryConfig {
    private static final GalleryConfig sInstance = new GalleryConfig();

    public static GalleryConfig getInstance() {
        return sInstance;
    }

    /** Set once the switches were fetched. */
    public boolean isPullGalleryKey;
    public boolean galleryCombineKey;

    /** The switches come from the server, which this stand-in does not reach. */
    public void reqGalleryConfig() {
    }
}
