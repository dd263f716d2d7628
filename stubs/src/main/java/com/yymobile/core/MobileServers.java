// Stand-in for the app's cores: MobileServers, the developer service type chosen on the environment page.
package com.yymobile.core;

public class MobileServers {
    public static int SVC_TYPE_DEV = 60005;
    public static int DEV_APPID = SVC_TYPE_DEV;

    /** Values that depend on SVC_TYPE_DEV are derived again. */
    public static void initDevTypeAppid() {
        DEV_APPID = SVC_TYPE_DEV;
    }
}
