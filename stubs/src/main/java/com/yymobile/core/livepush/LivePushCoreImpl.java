// Stand-in for the app's cores: the live notice core without a server: list requests get no answer; it keeps the display state and time callers set.
package com.yymobile.core.livepush;

public class LivePushCoreImpl implements ILivePushCore {
    private volatile boolean mDisplayedFirst = true;
    private volatile long mTime;

    @Override
    public void onLivePushList(long uid, int pageNo, int pageSize) {
    }

    @Override
    public void reinvokeNoticeReq() {
    }

    @Override
    public void removeNoticeReq() {
    }

    @Override
    public void getTimeConfig() {
    }

    @Override
    public boolean isDisplayedFirst() {
        return mDisplayedFirst;
    }

    @Override
    public void setDisplayStateFirst(boolean first) {
        mDisplayedFirst = first;
    }

    @Override
    public long getTime() {
        return mTime;
    }

    @Override
    public void setTime(long time) {
        mTime = time;
    }
}
