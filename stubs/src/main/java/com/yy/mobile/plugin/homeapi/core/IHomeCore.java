// Stand-in for the app's SDK: state of the host's home screen shared with plug-ins.
package com.yy.mobile.plugin.homeapi.core;

import com.yymobile.core.live.livedata.DoubleItemInfo;

import java.util.List;

public interface IHomeCore {
    boolean isNowUpstairs();

    void setNowUpstairs(boolean upstairs);

    void setSubActivityIndex(int index);

    List<DoubleItemInfo> getStaticAllPostion(String pagerId);

    void removeStaticAllPosition(String pagerId);
}
