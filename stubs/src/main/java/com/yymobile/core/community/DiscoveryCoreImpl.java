// Stand-in for the app's cores: DiscoveryCoreImpl, loads the discovery page's entries from the server (no server: no answer).
package com.yymobile.core.community;

public class DiscoveryCoreImpl {
    private static final DiscoveryCoreImpl sInstance = new DiscoveryCoreImpl();

    public static DiscoveryCoreImpl get() {
        return sInstance;
    }

    public void getDiscoveryInfo(boolean refresh) {
    }
}
