// Stand-in for the app's cores: BannerInfo, a picture of a banner (parsed from JSON).
package com.yymobile.core.live.gson;

public class BannerInfo {
    public String thumb;
}
