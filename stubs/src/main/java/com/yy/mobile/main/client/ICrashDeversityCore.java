// Stand-in for the app's SDK: host crash reporting service.
package com.yy.mobile.main.client;

public interface ICrashDeversityCore {
    String getDeviceId();

    void addCrashExtInfo();

    void testNativeCrash();
}
