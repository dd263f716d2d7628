// Stand-in for the app's cores: PeopleItemInfo, a person of the nearby page.
package com.yymobile.core.social.data;

public class PeopleItemInfo {
    public long uid;
    public int pos;
    public String name;
    public String avatar;
    public int age;
    /** 1 male. */
    public int sex;
    public String desc;
    public String distance;
    public String meter;
    public String time;
    /** 1 watching a live (title is the live), 3 living. */
    public int liveType;
    public String title;
}
