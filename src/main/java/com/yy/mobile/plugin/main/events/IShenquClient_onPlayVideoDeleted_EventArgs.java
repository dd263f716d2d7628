/*
 * Carries one long named deleteVideo for a video-deleted event; as a primitive long it can never
 * be null.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IShenquClient.onPlayVideoDeleted}. */
public class IShenquClient_onPlayVideoDeleted_EventArgs {
    private final long deleteVideo;

    public IShenquClient_onPlayVideoDeleted_EventArgs(long deleteVideo) {
        this.deleteVideo = deleteVideo;
    }

    public long getDeleteVideo() {
        return deleteVideo;
    }
}
