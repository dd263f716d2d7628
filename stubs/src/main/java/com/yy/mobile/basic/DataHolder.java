// Stand-in for the app's SDK: shared flags (whether a live-room component is showing).
package com.yy.mobile.basic;

public class DataHolder {
    public static volatile boolean isInLiveComponent = false;
}
