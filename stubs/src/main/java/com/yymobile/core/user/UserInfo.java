// Stand-in for the app's cores: UserInfo, a user's basic details (names, avatars, birthday, level).
package com.yymobile.core.user;

public class UserInfo {

    public enum OnlineState {
        Online, Invisible, Offline
    }

    public long userId;
    public long yyId;
    public String nickName;
    /** The remark the logged-in user gave this user. */
    public String reserve1;
    public String signature;
    public String description;
    public Gender gender = Gender.Unknown;
    /** yyyyMMdd. */
    public int birthday;
    public int credits;
    /** 0 when the user set a custom avatar (the iconUrl fields); else a built-in avatar's index. */
    public int iconIndex;
    public String iconUrl;
    public String iconUrl_100_100;
    public String iconUrl_144_144;
    public String iconUrl_640_640;
}
