// Stand-in for the app's cores: BannerItemInfo, one picture of a banner with the route it opens.
package com.yymobile.core.live.livedata;

public class BannerItemInfo {
    public int id;
    public String url;
}
