/*
 * Bridges a JavaScript follow request to the subscribe core and reports the outcome later through
 * the JS callback. setFollowAnchor checks the JSON anchorID and the network first. It then
 * registers an ISubscribeClient listener, starts the subscription and posts a five-second timeout
 * on a main-looper handler. Whichever comes first, the matching onSubscribeResult or the timeout
 * runnable, unregisters the listener and sends a FollowResult JSON to the callback. The string the
 * method returns is only the immediate ResultData, never the follow outcome.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import android.os.Handler;
import android.os.Looper;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.subscribe.FollowResult;
import com.yymobile.core.subscribe.ISubscribeClient;
import com.yymobile.core.subscribe.ISubscribeCore;
import com.yymobile.core.subscribe.SubscribeClients;
import com.yymobile.core.subscribe.SubscribeInfo;

import java.util.List;

import org.json.JSONObject;

public class SetFollowAnchor {

    private static final String TAG = "SetFollowAnchor";

    private static final String description = "设置关注主播";

    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread whatever thread
     * setFollowAnchor was called on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Shared by every call on this instance and replaced each time, so a newer call cancels the
     * previous call's pending timeout before posting its own.
     */
    private Runnable followAnchorRunnable;

    @JsMethod(module = "data", methodName = "setFollowAnchor", description = description)
    public String setFollowAnchor(
            @Param(type = ParamType.JSON_PARAM)
            String data,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback
    ) {
        MLog.info(TAG, "setFollowAnchor: called");
        ResultData resultData = new ResultData();
        try {
            JSONObject dataObj = new JSONObject(data);
            // optLong yields 0 when the key is absent or not numeric, so zero is handled as a
            // missing anchor.
            final long anchorID = dataObj.optLong("anchorID");
            if (anchorID == 0) {
                resultData.code = -1;
                resultData.msg = "anchorID is null";
                if (callback != null) {
                    callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
                }
                return JsonParser.toJson(resultData);
            }

            final FollowResult followResult = new FollowResult();

            if (!NetworkUtils.isNetworkStrictlyAvailable(BasicConfig.getInstance().getAppContext())) {
                followResult.result = 0;
                followResult.error = "follow failure network is unavailable";
                String result = JsonParser.toJson(followResult);
                if (callback != null) {
                    callback.invokeCallback("'" + result + "'");
                }
                // Unlike the missing-anchor branch, this path returns an empty string and reports
                // the failure only through the callback.
                return "";
            }

            ISubscribeClient client = new ISubscribeClient() {
                @Override
                public void onSubscribeResult(long uid, boolean result, String errStr) {
                    // The timeout is cancelled before the uid check, so a result for any uid also
                    // stops the pending timeout of this request.
                    if (followAnchorRunnable != null) {
                        mHandler.removeCallbacks(followAnchorRunnable);
                    }
                    if (anchorID == uid) {
                        // Unregisters only when the requested anchor answers, so results for other
                        // uids leave the listener in place.
                        SubscribeClients.removeCallBack(this);
                        if (result) {
                            followResult.result = 1;
                            followResult.error = "";
                            ISubscribeCore subscribeCore = CoreFactory.getCore(ISubscribeCore.class);
                            // After a successful follow, drops the core's cached entry for this
                            // uid.
                            subscribeCore.clearCache(uid);
                        } else {
                            followResult.result = 0;
                            followResult.error = "follow failure";
                        }
                        String str = JsonParser.toJson(followResult);
                        MLog.info(TAG, "followResult==" + str);
                        if (callback != null) {
                            callback.invokeCallback("'" + str + "'");
                        }
                    }
                }

                @Override
                public void onUnSubscribeResult(long uid, boolean result) {

                }

                @Override
                public void onQuerySubscribeNumResult(long uid, long count) {

                }

                @Override
                public void onGetSubscribeList(long uid, List<SubscribeInfo> data, boolean isLastPage) {

                }
            };

            // The listener is registered before subscribe is issued, so a result that comes back
            // quickly is not missed.
            SubscribeClients.removeCallBack(client);
            SubscribeClients.addCallBack(client);

            if (followAnchorRunnable != null) {
                mHandler.removeCallbacks(followAnchorRunnable);
            }


            CoreFactory.getCore(ISubscribeCore.class).subscribe(anchorID);
            // Reports a timeout if no subscribe result arrives in time
            followAnchorRunnable = new Runnable() {
                @Override
                public void run() {
                    // Removing the listener here means a result that arrives after the timeout no
                    // longer reaches the callback a second time.
                    SubscribeClients.removeCallBack(client);
                    followResult.result = 0;
                    followResult.error = "follow failure,time out ";
                    String result = JsonParser.toJson(followResult);
                    if (callback != null) {
                        callback.invokeCallback("'" + result + "'");
                    }
                }
            };

            // Posts the timeout 5000 ms after the subscribe call; with no matching result within 5
            // s, the callback gets result 0 with the time-out error.
            mHandler.postDelayed(followAnchorRunnable, 5000);

        } catch (Throwable e) {
            // Any throw, for example data that is not valid JSON, sets code -1 with the exception
            // message, and no callback is invoked.
            resultData.code = -1;
            resultData.msg = e == null ? "" : e.getMessage();
        }
        // On the normal path this returns the untouched ResultData right away, while the follow
        // outcome arrives later through the callback.
        return JsonParser.toJson(resultData);
    }
}
