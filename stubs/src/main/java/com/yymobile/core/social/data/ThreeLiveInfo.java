// Stand-in for the app's cores: ThreeLiveInfo, a row of up to three nearby lives.
package com.yymobile.core.social.data;

public class ThreeLiveInfo {
    public LiveItemInfo left;
    public LiveItemInfo middle;
    public LiveItemInfo right;
}
