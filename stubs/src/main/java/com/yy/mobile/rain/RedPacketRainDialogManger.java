// Stand-in for the app's SDK: the red-packet-rain popup of the nearby page (no campaign is running here:
// it only tracks the page's scrolling).
package com.yy.mobile.rain;

public final class RedPacketRainDialogManger {
    public static final RedPacketRainDialogManger INSTANCE = new RedPacketRainDialogManger();
    private volatile boolean mNearByScrolled;
    private volatile int mLastNearbyPos;

    private RedPacketRainDialogManger() {
    }

    public boolean isNearByScrolled() {
        return mNearByScrolled;
    }

    public void setNearByScrolled(boolean scrolled) {
        mNearByScrolled = scrolled;
    }

    /** The nearby list was refreshed: scrolling starts over. */
    public void dealRefresh() {
        mNearByScrolled = false;
        mLastNearbyPos = 0;
    }

    public void dealNearbySlideDown(int position) {
        mLastNearbyPos = Math.max(mLastNearbyPos, position);
    }
}
