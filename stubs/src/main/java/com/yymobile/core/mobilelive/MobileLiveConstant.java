// Stand-in for the app's cores: MobileLiveConstant, where a replay page was opened from.
package com.yymobile.core.mobilelive;

public class MobileLiveConstant {
    public static final int TO_MOBILE_LIVE_REPLAY_PATH_BY_TAB = 1;
    public static final int TO_MOBILE_LIVE_REPLAY_PATH_BY_ANCHOR_USER_INFO = 2;
    public static final int TO_MOBILE_LIVE_REPLAY_PATH_BY_NORMAL_USER_INFO = 3;
}
