/*
 * Answers the web page's request for the top-mic anchor uid of the current channel. If the user is
 * in a channel but no top-mic id is known yet, it posts a channel-owner query on the RxBus and
 * queues the callback under the channel's topSid. It answers later from the response event,
 * matching queued callbacks by sid; otherwise it answers at once with the current top-mic id. The
 * constructor binds the response subscription and release unbinds it.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import android.util.Pair;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.plugin.main.events.IOrderClient_onQueryChannelOwnerResponse_EventArgs;
import com.yy.mobile.plugin.main.events.IOrderClient_onQueryChannelOwner_EventArgs;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.channel.ChannelState;

import java.util.ArrayList;
import java.util.List;

public class GetOnePieceAnchorUid  extends EmptyEventCompat implements JsLifecycleProvider {
    private static final String TAG = "GetOnePieceAnchorUid";
    private static final String description = "获取一件插件主播uid";
    /**
     * Pending requests stored as (topSid, callback) pairs. The list is created on first need and
     * drained by matching responses, so one response answers every queued request for that sid.
     */
    private List<Pair<Long, IApiModule.IJSCallback>> callBackList;
    private EventBinder mEventBinder;

    public GetOnePieceAnchorUid() {
        onEventBind();
        if (callBackList != null) {
            callBackList.clear();
            callBackList = null;
        }
    }

    //获取当前频道顶麦主播uid
    @JsMethod(module = "data", methodName = "getOnePieceAnchorUid", description = description)
    public String getOnePieceAnchorUid(@Param(type = ParamType.JSON_PARAM) String args,
                                              @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {

        // With no callback there is nothing to answer, so it returns the JSON form of "" right
        // away.
        if (jsCallback == null) return JsonParser.toJson("");
        IChannelLinkCore linkCore = ICoreManagerBase.getChannelLinkCore();

        if (linkCore == null) {
            // If there is no channel-link core, the callback receives an empty string, not quoted
            // JSON.
            jsCallback.invokeCallback("");
            return JsonParser.toJson("");
        }
        YYState state = YYStore.INSTANCE.getState();
        //在频道中但还没有顶麦uid时，查询频道所有者，结果异步回调
        if (state.getChannelState() != ChannelState.No_Channel && linkCore.getCurrentTopMicId() <= 0) {
            long topSid = linkCore.getCurrentChannelInfo().topSid;
            long subSid = linkCore.getCurrentChannelInfo().subSid;
            RxBus.getDefault().post(new IOrderClient_onQueryChannelOwner_EventArgs(topSid, subSid));
            if (callBackList == null) {
                callBackList = new ArrayList<>();
            }
            // Keyed by topSid, so only a response whose sid result equals this topSid answers it.
            callBackList.add(new Pair<>(topSid, jsCallback));
        } else {
            //否则直接返回当前的顶麦uid
            jsCallback.invokeCallback("'" + JsonParser.toJson(linkCore.getCurrentTopMicId()) + "'");
        }
        // Both paths return the current top-mic id in single quotes, so on the query path the
        // return carries the id read at call time, not the owner.
        return "'" + JsonParser.toJson(linkCore.getCurrentTopMicId()) + "'";
    }

    @BusEvent
    public void onQueryChannelOwnerResponse(IOrderClient_onQueryChannelOwnerResponse_EventArgs eventArgs) {
        long ownerId = eventArgs.getOwnerId();
        long sidResult = eventArgs.getSidResult();
        // A response that matches no queued sid leaves the list unchanged.
        if (callBackList != null && callBackList.size() > 0) {
            List<Pair<Long, IApiModule.IJSCallback>> hasCallBackList = new ArrayList<>();
            for (Pair<Long, IApiModule.IJSCallback> pair : callBackList) {
                // pair.first is a boxed Long compared with a primitive long, so it is unboxed and
                // compared by value.
                if (pair.first == sidResult) {
                    pair.second.invokeCallback("'" + JsonParser.toJson(ownerId) + "'");
                    hasCallBackList.add(pair);
                }
            }
            // Answered pairs are removed after the loop, because removing inside the for-each
            // would throw ConcurrentModificationException.
            callBackList.removeAll(hasCallBackList);
        }
    }

    @Override
    public void release() {
        // Unbinding stops further responses. Callbacks still queued stay in the list unanswered.
        onEventUnBind();
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mEventBinder == null) {
            mEventBinder = new GetOnePieceAnchorUid$$EventBinder();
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
