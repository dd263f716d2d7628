/*
 * Answers the web page's request for the message-center count of one classify id. A user who is
 * not logged in gets zero at once. Otherwise the id and callback are stored,
 * IMessageNotifyCenterCore is asked to query, and the reply comes later from the bus event
 * delivered by the generated binder. Only one id and one callback are kept, so a second request
 * made before the first result replaces the first. The constructor binds the subscription and
 * release unbinds it.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreError;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.messagenotifycenter.IMessageNotifyCenterCore;

import org.json.JSONObject;

public class GetMessageCenterCountByClassifyId extends EmptyEventCompat implements JsLifecycleProvider {

    private static final String TAG = "getMessageCenterCountByClassifyId";
    private static final String description = "获取消息中心消息数量";
    /**
     * Callback of the latest pending request. Each logged-in call overwrites it, and it is not
     * cleared after a reply.
     */
    private IApiModule.IJSCallback mCallback;
    /**
     * Classify id echoed back in the reply. The result event does not supply it.
     */
    private int mClassifyId;
    private EventBinder mEventBinder;

    /**
     * Binding at construction lets the result event reach this instance before any query is sent.
     */
    public GetMessageCenterCountByClassifyId() {
        onEventBind();
    }

    @JsMethod(module = "data", methodName = "getMessageCenterCountByClassifyId", description = description)
    public String getMessageCenterCountByClassifyId(@Param(type = ParamType.JSON_PARAM) String args,
                                                   @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
        MLog.debug(TAG, "getMessageCenterCountByClassifyId: param=" + args);
        try {
            JSONObject argument = new JSONObject(args);
            // optInt gives 0 when "classifyId" is missing or not numeric. If args is not a JSON
            // object, the constructor throws and the call only logs and returns.
            int classifyId = argument.optInt("classifyId");
            // When not logged in, the reply has code 0, msg "not login" and nums 0. For example,
            // classifyId 5 gives data {classifyId 5, nums 0}.
            if (!LoginUtil.isLogined()) {
                JSONObject callBackObject = new JSONObject();
                JSONObject dataObject = new JSONObject();
                callBackObject.put("msg", "not login");
                callBackObject.put("code", 0);
                dataObject.put("classifyId", classifyId);
                dataObject.put("nums", 0);
                callBackObject.put("data", dataObject);
                if (jsCallback != null) {
                    jsCallback.invokeCallback("'" + callBackObject.toString() + "'");
                }
                return JsonParser.toJson("1");
            }
            //保留请求参数和回调，等待查询结果
            mClassifyId = classifyId;
            mCallback = jsCallback;
            IMessageNotifyCenterCore core = ICoreManagerBase.getCore(IMessageNotifyCenterCore.class);
            core.querySingleMessageNotifyCenterStatusNum(classifyId);
        } catch (Throwable e) {
            MLog.error(TAG, "getMessageCenterCountByClassifyId: error=" + e);
        }
        // Every path returns the JSON form of "1". The real answer only travels through the
        // callback.
        return JsonParser.toJson("1");
    }


    @BusEvent(busType = 1, busName = "plugin_ycloud")
    public void onQuerySingleMessageNotifyCenterStatusNum(IMessageNotifyCenterClient_onQuerySingleMessageNotifyCenterStatusNum_EventArgs eventArgs) {
        int count = eventArgs.getCount();
        CoreError error = eventArgs.getError();
        MLog.info(TAG, "onQuerySingleMessageNotifyCenterStatusNum: count = " + count);
        try {
            JSONObject callBackObject = new JSONObject();
            JSONObject dataObject = new JSONObject();
            if (error == null) {
                callBackObject.put("msg", "");
                callBackObject.put("code", 1);
            } else {
                callBackObject.put("msg", error.message);
                callBackObject.put("code", 0);
            }
            dataObject.put("classifyId", mClassifyId);
            dataObject.put("nums", count);
            callBackObject.put("data", dataObject);
            if (mCallback != null) {
                mCallback.invokeCallback("'" + callBackObject.toString() + "'");
            }
        } catch (Throwable e) {
            MLog.error(TAG, "onQuerySingleMessageNotifyCenterStatusNum");
        }
    }

    @Override
    public void release() {
        // Unbinding stops further result events from reaching this instance.
        onEventUnBind();
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created lazily and then reused across later bind calls.
        if (mEventBinder == null) {
            mEventBinder = new GetMessageCenterCountByClassifyId$$EventBinder();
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
