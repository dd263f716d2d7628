// Stand-in for the app's cores: UrlSettings, data and page addresses (under UriProvider.SERVER).
package com.yymobile.core;

public class UrlSettings {
    public static final String ACTIVITY_ENTRANCE_ABTEST_SEETING_URL = UriProvider.SERVER + "/activity/entrance/abtest";
    public static final String PERSONAL_PAGE_FAKE_USER_URL = UriProvider.SERVER + "/personal/fakeuser";
    public static final String UDB_PHONE_BIND_STATE_URL = UriProvider.SERVER + "/udb/phone/bindstate";
    public static final String PRIVACY_DIALOG_COMPANY_CHANGE_CLEAR = UriProvider.SERVER + "/privacy/company/clear";
    public static final String FOLLOW_HOST_URL = UriProvider.SERVER + "/follow";
    public static final String LOLLIPOP_LIVING_TOPIC_SHARE = UriProvider.SERVER + "/topic/share/";
    public static final String LOLLIPOP_MOBILE_LIVE = UriProvider.SERVER + "/mobilelive";
    public static final String YY_NEWS_URL = UriProvider.SERVER + "/news";
    public static final String STAR_TAB_URL = UriProvider.SERVER + "/star";
    public static final String DISCOVERY_BANNER_URL = UriProvider.SERVER + "/discovery/banner";
}
