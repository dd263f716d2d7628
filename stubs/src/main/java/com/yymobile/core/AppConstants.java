// Stand-in for the app's cores: AppConstants, names the app's shared constants.
package com.yymobile.core;

public class AppConstants {
    /** Folder name (under the app's disk cache) for the face-value audio cache. */
    public static final String FACE_VALUE_CACHE_DIR = "facevalue";
}
