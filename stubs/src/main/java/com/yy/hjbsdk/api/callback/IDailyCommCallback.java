// Stand-in for the app's SDK: result callbacks of the earnings (withdrawal) SDK.
package com.yy.hjbsdk.api.callback;

import java.util.Map;

public interface IDailyCommCallback {
    /** Asked for the user's WeChat authorisation; answered through the given callback. */
    interface IWxAuthCallback {
        void onWxAuth(WxAuthInfo info);
    }

    class WxAuthInfo {
        public String ticket;
        public String yyPassport;
        public String yyUid;
    }

    void onResult(int code, Map<String, String> data);

    void wxAuth(IWxAuthCallback callback, Map<String, String> data);
}
