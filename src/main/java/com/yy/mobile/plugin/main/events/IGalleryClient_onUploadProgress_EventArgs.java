/*
 * Reports upload progress as a current index and a total count, both fixed at construction and
 * returned by the getters.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IGalleryClient.onUploadProgress}. */
public class IGalleryClient_onUploadProgress_EventArgs {
    /**
     * No range check is made, so the index is not held below totalUploadCount, and nothing here
     * fixes whether it counts from zero or one; readers follow the poster's convention.
     */
    private final int currentUploadingIndex;
    private final int totalUploadCount;

    public IGalleryClient_onUploadProgress_EventArgs(
            int currentUploadingIndex,
            int totalUploadCount) {
        this.currentUploadingIndex = currentUploadingIndex;
        this.totalUploadCount = totalUploadCount;
    }

    public int getCurrentUploadingIndex() {
        return currentUploadingIndex;
    }

    public int getTotalUploadCount() {
        return totalUploadCount;
    }
}
