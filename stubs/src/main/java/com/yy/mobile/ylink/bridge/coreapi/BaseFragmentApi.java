// Stand-in for the app's SDK: the host's login screens, reached from plug-in fragments. Sign-in is the host's
// and is not rebuilt: the host's implementation here only logs the request.
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;
import android.util.Log;

public abstract class BaseFragmentApi extends BaseApi {
    private static final String TAG = "BaseFragmentApi";

    public abstract void showLoginDialog(Activity activity);

    public static class HostFragmentApi extends BaseFragmentApi {
        @Override
        public void showLoginDialog(Activity activity) {
            Log.i(TAG, "login requested from " + activity);
        }
    }

    public static class LoginFragmentBuilder {
        private final Activity activity;
        private long autoFollowTargetUid;

        private LoginFragmentBuilder(Activity activity) {
            this.activity = activity;
        }

        public static LoginFragmentBuilder create(Activity activity) {
            return new LoginFragmentBuilder(activity);
        }

        public LoginFragmentBuilder setAutoFollowTargetUid(long uid) {
            autoFollowTargetUid = uid;
            return this;
        }

        public void show() {
            Log.i(TAG, "login requested from " + activity + ", follow after login: " + autoFollowTargetUid);
        }
    }
}
