// Stand-in for the app's cores: ILiveNotice, the live notice controller (the plug-in's LiveNoticeController implements it).
package com.yymobile.core.base;

public interface ILiveNotice {
    void requestNoticeData();
    void requestLiveNotice();
    void requestNoticeDataImmediately();
    void removeRequest();
}
