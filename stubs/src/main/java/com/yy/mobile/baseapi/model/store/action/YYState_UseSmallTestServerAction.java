// Stand-in for the app's SDK: sets YYState's use-small-test-server flag.
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.Action;

public class YYState_UseSmallTestServerAction implements Action<Void> {
    private final boolean useSmallTestServer;

    public YYState_UseSmallTestServerAction(boolean useSmallTestServer) {
        this.useSmallTestServer = useSmallTestServer;
    }

    public boolean isUseSmallTestServer() {
        return useSmallTestServer;
    }
}
