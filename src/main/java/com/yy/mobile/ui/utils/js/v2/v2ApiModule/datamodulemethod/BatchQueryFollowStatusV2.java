/*
 * Answers the same follow-status question for a JavaScript page as the first method, but through
 * the event bus, and returns each flag as 1 or 0. A call validates the userIDs array, the network
 * and the login state, then stores the callback in a shared field. It then sends a batch request
 * to the subscribe core and posts a 5 second timeout on the main thread. The answer comes later as
 * a bus event, delivered by the binder wired up in the constructor. That event cancels the timeout
 * and, when it belongs to the logged-in user, the converted map is sent to the stored callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import android.os.Handler;
import android.os.Looper;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.subscribe.ISubscribeCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 批量查询当前用户对某一批用户的关注状态，多返回web，msg，data，code
 */
public class BatchQueryFollowStatusV2 extends EmptyEventCompat implements JsLifecycleProvider {

    private static final String TAG = "BatchQueryFollowStatusV";
    private static final String description = "批量查询当前用户对某一批用户的关注状态，多返回web，msg，data，code";

    /**
     * The handler uses the main looper, so the timeout always runs on the UI thread, whatever
     * thread made the call.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Pending timeout for the latest call, kept so that a new call or an arriving result can
     * cancel it.
     */
    private Runnable queryFollowStatusTimeOutRunnable;
    /**
     * Callback of the most recent accepted call; results from the bus go here, so a second call
     * made before the first answer replaces the target.
     */
    private IApiModule.IJSCallback mCallback;
    private EventBinder mEventBinder;

    public BatchQueryFollowStatusV2() {
        // Binding in the constructor means each instance listens for results from its creation
        // until release.
        onEventBind();
    }

    @JsMethod(module = "data", methodName = "batchQueryFollowStatusV2", description = description)
    public String batchQueryFollowStatusV2(@Param(type = ParamType.JSON_PARAM) String param,
                                           @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        MLog.info(TAG, "param:" + param);
        try {
            JSONObject jsonObject = new JSONObject(param);
            JSONArray jsonArray = jsonObject.optJSONArray("userIDs");
            if (jsonArray == null) {
                ResultData rstData = new ResultData();
                rstData.code = -1;
                rstData.msg = "userIDs is null";
                if (callback != null) {
                    callback.invokeCallback("'" + JsonParser.toJson(rstData) + "'");
                }
                return JsonParser.toJson(rstData);
            }

            List<Long> uids = new ArrayList<>();
            for (int t = 0; t < jsonArray.length(); t++) {
                uids.add(jsonArray.optLong(t));
            }
            if (!NetworkUtils.isNetworkStrictlyAvailable(BasicConfig.getInstance().getAppContext())) {
                ResultData rstData = new ResultData();
                rstData.code = -1;
                rstData.msg = "batchQueryFollowStatusV2 failure network is unavailable";
                String json = JsonParser.toJson(rstData);
                if (callback != null) {
                    callback.invokeCallback("'" + json + "'");
                }
                return json;
            }
            if (!LoginUtil.isLogined()) {
                ResultData rstData = new ResultData();
                rstData.code = -1;
                rstData.msg = "batchQueryFollowStatusV2 failure user not login";
                String json = JsonParser.toJson(rstData);
                if (callback != null) {
                    callback.invokeCallback("'" + json + "'");
                }
                return json;
            }

            // Stored only after all checks pass, so a rejected call leaves the previous callback
            // in place.
            mCallback = callback;

            // Cancels the previous call's timeout so that it cannot fire after this call has taken
            // over.
            if (queryFollowStatusTimeOutRunnable != null) {
                mHandler.removeCallbacks(queryFollowStatusTimeOutRunnable);
            }

            //rxbus 查询是否关注状态  定时器 5s
            ISubscribeCore subscribeCore = ICoreManagerBase.getCore(ISubscribeCore.class);
            // Nothing is read back from this request here; results are handled in the bus handler
            // onQueryBookAnchorBatchResult below.
            subscribeCore.queryBookAnchorBatchReq(LoginUtil.getUid(), uids, false);

            // The timeout uses the callback captured for this call, not the shared field.
            queryFollowStatusTimeOutRunnable = new Runnable() {
                @Override
                public void run() {
                    ResultData rstData = new ResultData();
                    rstData.code = -1;
                    rstData.msg = "batchQueryFollowStatusV2 failure,time out ";
                    String json = JsonParser.toJson(rstData);
                    if (callback != null) {
                        callback.invokeCallback("'" + json + "'");
                    }
                }
            };
            // If no result event cancels it within 5000 ms, the page gets code -1 with the
            // time-out message.
            mHandler.postDelayed(queryFollowStatusTimeOutRunnable, 5000L);

        } catch (Throwable e) {
            ResultData rstData = new ResultData();
            rstData.code = -1;
            rstData.msg = e == null ? "" : e.getMessage();
            String json = JsonParser.toJson(rstData);
            if (callback != null) {
                callback.invokeCallback("'" + json + "'");
            }
        }
        return "";
    }

    @BusEvent
    public void onQueryBookAnchorBatchResult(IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs busEventArgs) {
        long uid = busEventArgs.getAnchorUid();
        Map<Long, Boolean> friendList = busEventArgs.getFriendList();

        // A null map is treated as empty, so the page still gets code 0 with an empty data object.
        if (friendList == null) {
            friendList = new HashMap<>();
        }

        Map<Long, Integer> friendListNew = new HashMap<>();
        // Flags become integers, so {7: true, 9: false} turns into {7: 1, 9: 0}.
        for (Map.Entry<Long, Boolean> item : friendList.entrySet()) {
            if (item.getValue()) {
                friendListNew.put(item.getKey(), 1);
            } else {
                friendListNew.put(item.getKey(), 0);
            }
        }

        if (queryFollowStatusTimeOutRunnable != null) {
            mHandler.removeCallbacks(queryFollowStatusTimeOutRunnable);
        }

        MLog.info(TAG, "EventObjectV2 onQueryBookAnchorBatchResult uid:" + uid + ",friendList=" + friendList);
        // Only events for the logged-in uid are answered, and a zero uid is always skipped.
        if (uid != 0 && uid == LoginUtil.getUid()) {
            ResultData rstData = new ResultData();
            rstData.code = 0;
            rstData.data = friendListNew;
            if (null != mCallback) {
                mCallback.invokeCallback("'" + JsonParser.toJson(rstData) + "'");
            }
        }
    }

    @Override
    public void release() {
        // Unbinding stops further result events from reaching this instance.
        this.onEventUnBind();
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused for every later bind.
        if (mEventBinder == null) {
            mEventBinder = new BatchQueryFollowStatusV2$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
