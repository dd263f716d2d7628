// Stand-in for the app's cores: ILivePushCore, the "followed anchor is live" notices (server side) and their display state.
package com.yymobile.core.livepush;

public interface ILivePushCore {
    void onLivePushList(long uid, int pageNo, int pageSize);
    void reinvokeNoticeReq();
    void removeNoticeReq();
    void getTimeConfig();
    boolean isDisplayedFirst();
    void setDisplayStateFirst(boolean first);
    long getTime();
    void setTime(long time);
}
