// Stand-in for the app's cores: HomeTagInfo, a tag (hot spot) shown on the nearby page.
package com.yymobile.core.live.livedata;

public class HomeTagInfo {
    public int id;
    public String name;
    public String url;
    public int hotSpot;
}
