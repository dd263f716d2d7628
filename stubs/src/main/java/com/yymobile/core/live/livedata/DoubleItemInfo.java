// Stand-in for the app's cores: DoubleItemInfo, a row of two home page items (the second may be missing).
package com.yymobile.core.live.livedata;

public class DoubleItemInfo {
    public HomeItemInfo first;
    public HomeItemInfo second;

    public DoubleItemInfo(HomeItemInfo first, HomeItemInfo second) {
        this.first = first;
        this.second = second;
    }
}
