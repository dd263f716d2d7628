/*
 * Answers a JavaScript bridge call with whether the logged-in user follows each user in a given
 * list. The userIDs array from the param JSON is turned into a list of ids. The call is refused
 * early when the array is absent, the network is down or nobody is logged in; in those cases code
 * -1 is both returned and sent to the callback. Otherwise the subscribe core's observable is
 * queried with a 5 second timeout, and its id-to-flag map or its error reaches the page only
 * through the callback. release disposes any query still pending.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.subscribe.ISubscribeCore;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 批量查询当前用户对某一批用户的关注状态
 */
public class BatchQueryFollowStatus implements JsLifecycleProvider{

    /**
     * Collects every query subscription started by this object, across calls, so that release can
     * cancel any that are still pending.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    private static final String TAG = "BatchQueryFollowStatus";
    private static final String description = "批量查询当前用户对某一批用户的关注状态";

    @JsMethod(module = "data", methodName = "batchQueryFollowStatus", description = description)
    public String batchQueryFollowStatus(@Param(type = ParamType.JSON_PARAM) String param, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        MLog.info(TAG, "batchQueryFollowStatus: param="+param);
        try{
            JSONObject jsonObject = new JSONObject(param);
            // optJSONArray yields null both when userIDs is missing and when it is not an array,
            // so both cases take this error branch.
            JSONArray jsonArray = jsonObject.optJSONArray("userIDs");
            if (jsonArray == null) {
                ResultData rstData = new ResultData();
                rstData.code = -1;
                rstData.msg = "userIDs is null";
                if (callback != null) {
                    // Each result is wrapped in single quotes before it goes to the callback, so
                    // the page receives the JSON as a quoted string; every path uses this same
                    // shape.
                    callback.invokeCallback("'" + JsonParser.toJson(rstData) + "'");
                }
                return JsonParser.toJson(rstData);
            }

            final List<Long> uids = new ArrayList<>();
            // optLong turns entries that cannot be read as a number into 0 instead of failing, so
            // userIDs [10, "x"] becomes the list [10, 0].
            for(int t = 0; t< jsonArray.length(); t++) {
                uids.add(jsonArray.optLong(t));
            }
            // Network and login are checked only after the ids are read, so a missing array is
            // reported before either of these problems.
            if (!NetworkUtils.isNetworkStrictlyAvailable(BasicConfig.getInstance().getAppContext())) {
                final ResultData rstData = new ResultData();
                rstData.code = -1;
                rstData.msg = "batchQueryFollowStatus failure network is unavailable";
                final String json = JsonParser.toJson(rstData);
                if (callback != null) {
                    callback.invokeCallback("'" + json + "'");
                }
                return json;
            }
            if (!LoginUtil.isLogined()) {
                final ResultData rstData = new ResultData();
                rstData.code = -1;
                rstData.msg = "batchQueryFollowStatus failure user not login";
                final String json = JsonParser.toJson(rstData);
                if (callback != null) {
                    callback.invokeCallback("'" + json + "'");
                }
                return json;
            }
            //查询是否关注状态  超时 5s
            MLog.info(TAG, "queryBookAnchorBatchReq..");
            final ISubscribeCore subscribeCore = ICoreManagerBase.getCore(ISubscribeCore.class);
            if(subscribeCore!=null) {
                // timeout turns a query that emits nothing within 5000 ms into a TimeoutException
                // on the error consumer, which tells it apart from other errors by its type.
                mDisposable.add(subscribeCore.querySubscribeAllObservable(uids)
                        .timeout(5000, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Map<Long, Boolean>>() {
                            @Override
                            public void accept(Map<Long, Boolean> friendList) throws Exception {
                                // Login is checked again when the result arrives; if the user is
                                // no longer logged in, the result is dropped and the callback is
                                // not called.
                                if (LoginUtil.isLogined()) {
                                    MLog.info(TAG, "onQueryBookAnchorBatchResult: uid=" + LoginUtil.getUid() + ", friendList=" + friendList);
                                    final ResultData rstData = new ResultData();
                                    rstData.code = 0;
                                    // data carries the map as received, id to true or false, so
                                    // the JSON holds boolean flags rather than the 1 and 0 used by
                                    // the V2 method.
                                    rstData.data = friendList;
                                    if (null != callback) {
                                        callback.invokeCallback("'" + JsonParser.toJson(rstData) + "'");
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                final ResultData rstData = new ResultData();
                                rstData.code = -1;
                                if (throwable instanceof TimeoutException) {
                                    rstData.msg = "batchQueryFollowStatus failure,time out ";
                                } else {
                                    rstData.msg = "batchQueryFollowStatus failure, unknown ";
                                }
                                final String json = JsonParser.toJson(rstData);
                                if (callback != null) {
                                    MLog.info(TAG, "invokeCallback: " + json);
                                    callback.invokeCallback("'" + json + "'");
                                }
                            }
                        }));
            }
        }catch (Throwable e){
            // Any throw before the subscription, such as an unparsable param, lands here; the
            // error message becomes msg and is sent only through the callback, since this path
            // returns an empty string.
            ResultData rstData = new ResultData();
            rstData.code = -1;
            rstData.msg = e.getMessage();
            String json = JsonParser.toJson(rstData);
            if (callback != null) {
                callback.invokeCallback("'" + json + "'");
            }
        }

        // An empty return means the real answer, success or failure, comes later through the
        // callback.
        return "";
    }

    @Override
    public void release() {
        // Disposing cancels every subscription still waiting, so neither consumer runs for them
        // and no callback fires for those queries after release.
        mDisposable.dispose();
    }
}
