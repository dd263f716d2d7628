// Stand-in for the app's SDK: the home-API view of who is signed in (same as LoginUtil; the last uid is remembered).
package com.yy.mobile.bizmodel.login;

public class LoginUtilHomeApi {
    private static volatile long sLastUid;

    public static long getUid() {
        long uid = LoginUtil.getUid();
        if (uid > 0) {
            sLastUid = uid;
        }
        return uid;
    }

    public static boolean isLogined() {
        return LoginUtil.isLogined();
    }

    /** The uid of the last account seen signed in, 0 if none. */
    public static long getLastLoginUid() {
        getUid();
        return sLastUid;
    }
}
