// Stand-in for the app's SDK: reports ad exposures and clicks to third-party monitors.
package com.yy.mobile.plugin.homeapi.core;

public interface IAdPosMonitorCore {
    void reportTo3rd(String adId, boolean isExposure, boolean isClick, String from);
}
