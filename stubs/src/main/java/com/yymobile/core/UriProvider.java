// Stand-in for the app's cores: UriProvider, the app's web addresses, all under the one base address of the
// app's requests (HttpBase: the system property "yy.http.base", default this machine).
package com.yymobile.core;

import com.yy.mobile.http.HttpBase;

public class UriProvider {

    /** Base address of the app's web servers. */
    public static final String SERVER = HttpBase.base();

    public static final String ANCHOR_BAIKE_URL = SERVER + "/anchor/baike/";
    public static final String ANCHOR_BAIKE_REQ = SERVER + "/anchor/baike/query";
    public static final String ARTIST_SIGN_CALENDER_ANCHOR = SERVER + "/artist/sign/anchor";
    public static final String ARTIST_SIGN_CALENDER_FANS = SERVER + "/artist/sign/fans";
    public static final String SAFE_CENTER_VIOLATION_QUERY = SERVER + "/safecenter/violation";
    public static final String YY_UDB_BINDPHONE_URL = SERVER + "/udb/bindphone";
    public static final String CONTACT_US_URL = SERVER + "/contact";
    public static final String MOBILE_LIVE_SET_MOBILE_LIVE_LIANMAI_PERMISSIONS = SERVER + "/mobilelive/lianmai/permissions";
    public static final String ABOUT_POLICY_URL = SERVER + "/about/policy";
    public static final String PARENTSMODE_VERIFY_PSW_CALLBACK = SERVER + "/parentsmode/verify/callback";
    public static final String MOBILE_LIVE_PREVIEW_SHARE = SERVER + "/mobilelive/preview/share/";
    public static final String MOBILE_LIVE_H5_SHARE_NEW = SERVER + "/mobilelive/share";
    public static final String USER_INFO_VERIFY = SERVER + "/userinfo/verify";
    public static final String USER_INFO_UNDERAGE = SERVER + "/userinfo/underage";
}
