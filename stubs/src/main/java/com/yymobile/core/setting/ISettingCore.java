// Stand-in for the app's cores: ISettingCore, the user's settings (push switches, page back mode, cache).
package com.yymobile.core.setting;

public interface ISettingCore {
    int getPushStatus();
    void reqQueryPushStatus(long uid);
    void reqUpdatePushStatus(int status);
    void setPushChangeStatus(boolean changed);
    Boolean getMomentPushStatus();
    void reqQueryMomentPushStatus(long uid);
    void reqUpdateMomentPushStatus(Boolean open);
    void setPageBackMode(String mode, String lastLayerUrl, String realHomeUrl);
    void delayCacheShrink();
    void cleanCache();
}
