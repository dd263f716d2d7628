// Stand-in for the app's cores: LinkUriProvider, web addresses of the live-room pages (under UriProvider.SERVER).
package com.yymobile.core;

public class LinkUriProvider {
    public static final String LIVE_ROOM_MANAGE = UriProvider.SERVER + "/liveroom/manage";
    public static final String LIVE_ROOM_SETTING = UriProvider.SERVER + "/liveroom/setting?page=setting";
    public static final String REPORT_PIC_UPLOAD = UriProvider.SERVER + "/report/upload";
    public static final String LOCAL_PRIVACY = UriProvider.SERVER + "/privacy";
    public static final String LIANMAI_AUTH_FAILURE = UriProvider.SERVER + "/lianmai/auth/failure";
    /** Takes the guild's yy id. */
    public static final String FORMAT_PAGE_H5_GUILD = UriProvider.SERVER + "/guild/%s";
}
