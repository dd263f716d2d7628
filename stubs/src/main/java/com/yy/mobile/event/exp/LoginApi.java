// Stand-in for the app's SDK: the login API the host provides; without a host it is the logged-out stand-in.
package com.yy.mobile.event.exp;

import com.yy.mobile.bizmodel.login.LoginUtil;

public final class LoginApi {
    public static final LoginApi INSTANCE = new LoginApi();

    public interface ILoginApi {
        /** Whether the user may speak or edit their info (logged in); may prompt to log in when asked. */
        boolean hasSpeakOrModifyInfoAuth(boolean showTip);
    }

    private volatile ILoginApi mApi = new ILoginApi() {
        @Override
        public boolean hasSpeakOrModifyInfoAuth(boolean showTip) {
            return LoginUtil.isLogined();
        }
    };

    private LoginApi() {
    }

    public ILoginApi getILoginApi() {
        return mApi;
    }
}
