// Stand-in for the app's SDK: the earnings/withdrawal SDK. Payment is not rebuilt: every request is answered
// as not done (code -1), and nothing is paid out.
package com.yy.hjbsdk.api;

import android.content.Context;

import com.yy.hjbsdk.api.callback.IDailyCommCallback;
import com.yy.hjbsdk.api.req.BaseReq;
import com.yy.mobile.util.log.MLog;

import java.util.Collections;
import java.util.Map;

public class HJBSdk {
    public static final HJBSdk instance = new HJBSdk();
    public static final int CODE_UNAVAILABLE = -1;
    private static final String TAG = "HJBSdk";

    private HJBSdk() {
    }

    private void refuse(String what, BaseReq req, IDailyCommCallback callback) {
        MLog.info(TAG, "%s for uid %s: the earnings service is not available", what, req == null ? "" : req.getYyUid());
        if (callback != null) {
            Map<String, String> data = Collections.singletonMap("msg", "earnings service not available");
            callback.onResult(CODE_UNAVAILABLE, data);
        }
    }

    public void dailyCommission(Context context, BaseReq req, IDailyCommCallback callback) {
        refuse("dailyCommission", req, callback);
    }

    public void queryDailyCommission(Context context, BaseReq req, IDailyCommCallback callback) {
        refuse("queryDailyCommission", req, callback);
    }

    public void commission(Context context, BaseReq req, IDailyCommCallback callback) {
        refuse("commission", req, callback);
    }

    public void queryCommissionHistory(Context context, BaseReq req, IDailyCommCallback callback) {
        refuse("queryCommissionHistory", req, callback);
    }

    public void queryYbHistory(Context context, BaseReq req, IDailyCommCallback callback) {
        refuse("queryYbHistory", req, callback);
    }
}
