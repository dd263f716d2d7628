/*
 * Handles a JavaScript unfollow request through the subscribe core's unSubscribeObservable and
 * reports the result through the callback. It checks anchorID and the network the same way
 * setFollowAnchor does. It then subscribes to the Completable with a 5-second RxJava timeout, and
 * onComplete or onError fills a FollowResult that the shared helper sends to the callback. The
 * returned string is only the immediate ResultData.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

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
import com.yymobile.core.subscribe.FollowResult;
import com.yymobile.core.subscribe.ISubscribeCore;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class UnFollowAnchor {

    private static final String TAG = "UnFollowAnchor";

    private static final String description = "取消关注主播";

    @JsMethod(module = "data", methodName = "unFollowAnchor", description = description)
    public String unFollowAnchor(
            @Param(type = ParamType.JSON_PARAM)
            String data,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback
    ) {
        MLog.info(TAG, "unFollowAnchor: called");
        ResultData resultData = new ResultData();
        try {
            JSONObject dataObj = new JSONObject(data);
            // optLong yields 0 for a missing or non-numeric anchorID, which is rejected below.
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
                followResult.error = "unFollow failure network is unavailable";
                String str = JsonParser.toJson(followResult);
                if (callback != null) {
                    callback.invokeCallback("'" + str + "'");
                }
                // This path returns an empty string, while the other paths return ResultData JSON.
                return "";
            }
            // If the Completable neither completes nor fails within 5000 ms, timeout() signals a
            // TimeoutException to onError, and that signal comes from RxJava's computation
            // scheduler, not the caller's thread.
            CoreFactory.getCore(ISubscribeCore.class).unSubscribeObservable(anchorID)
                    .timeout(5000, TimeUnit.MILLISECONDS)
                    .subscribe(new CompletableObserver() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {
                            followResult.result = 1;
                            followResult.error = "";
                            ISubscribeCore subscribeCore = CoreFactory.getCore(ISubscribeCore.class);
                            // After a successful unfollow, drops the core's cached entry for this
                            // anchor.
                            subscribeCore.clearCache(anchorID);
                            invokeCallback();
                        }

                        @Override
                        public void onError(Throwable e) {
                            followResult.result = 0;
                            // On timeout, the message of the TimeoutException raised by timeout()
                            // becomes the error text.
                            followResult.error = e.getMessage();
                            invokeCallback();
                        }

                        // Shared by both terminal events, so each outcome is logged and reported
                        // to the callback exactly once.
                        private void invokeCallback() {
                            String str = JsonParser.toJson(followResult);
                            MLog.info(TAG, "followResult==" + str);
                            if (callback != null) {
                                callback.invokeCallback("'" + str + "'");
                            }
                        }
                    });
        } catch (Throwable e) {
            // Catches parse failures and anything thrown while the Rx chain is being set up, and
            // sets code -1 without invoking the callback.
            resultData.code = -1;
            resultData.msg = e == null ? "" : e.getMessage();
        }
        return JsonParser.toJson(resultData);
    }
}
