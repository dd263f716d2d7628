// Stand-in for the app's cores: NewUpdateInfo, a new version of the app offered by the server.
package com.yymobile.core.update;

public class NewUpdateInfo {
    public enum SilentDownloadState {
        NONE, DOWNLOADING, DOWNLOADED, NETWORK_ERROR
    }

    public SilentDownloadState downloadState = SilentDownloadState.NONE;
    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
