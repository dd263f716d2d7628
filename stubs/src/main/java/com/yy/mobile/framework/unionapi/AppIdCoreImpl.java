// Stand-in for the app's SDK: the app ids of the host's services (the customer-service id is set by the host; 0 until then).
package com.yy.mobile.framework.unionapi;

public class AppIdCoreImpl implements IAppIdCore {
    private static volatile int sCustomServiceAppId;

    @Override
    public int getCustomServiceAppId() {
        return sCustomServiceAppId;
    }
}
