// Stand-in for the app's cores: UploadStatus, progress of a batch of photo uploads.
package com.yymobile.core.gallery.module;

public class UploadStatus {
    public int currentUploadingIndex;
    public int uploadingCount;
}
