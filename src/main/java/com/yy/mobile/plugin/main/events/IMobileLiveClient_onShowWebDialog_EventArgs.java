/*
 * Carries a url with four int sizes, width and height plus lWidth and lHeight, all set once by the
 * constructor and returned by getters.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IMobileLiveClient.onShowWebDialog}. */
public class IMobileLiveClient_onShowWebDialog_EventArgs {
    private final String url;
    /**
     * None of the four sizes is checked, so zero or negative values pass through to readers
     * unchanged; in both pairs the width comes before the height.
     */
    private final int width;
    private final int height;
    private final int lWidth;
    private final int lHeight;

    public IMobileLiveClient_onShowWebDialog_EventArgs(
            String url,
            int width,
            int height,
            int lWidth,
            int lHeight) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.lWidth = lWidth;
        this.lHeight = lHeight;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLWidth() {
        return lWidth;
    }

    public int getLHeight() {
        return lHeight;
    }
}
