/*
 * Bridges a web page's JavaScript to the app's channel and microphone control. The page calls
 * joinChannel, openMic, closeMic or leaveChannel by name through invoke, and any other name is
 * handed to a JsModuleFinder. Joining first subscribes to app-wide and live-protocol bus events
 * for the requested top channel. It then asks the channel link core to join unless the app is
 * already in exactly that top and sub channel. The handlers turn channel, queue, mic and kick
 * events into named JS callbacks or error objects sent through the IDataCallback given at
 * construction. Mic state events also push the local microphone open or closed to match the queue,
 * and unbinding or release drops the subscriptions and leaves the channel if it is still the one
 * requested here.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.event.webview.IWebViewClient_requestFinishActivity_EventArgs;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.js.JsModuleFinder;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onCurrentMultiKick_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onRequestJoinChannelError_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onRequestJoinChannelExist_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_updateCurrentChannelInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelMicStateClient_channelMicStateControlMic_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelMicStateClient_channelMicStateMicTurn_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelMicStateClient_channelMicaddMicOperaFailed_EventArgs;
import com.yy.mobile.policy.dialog.IPerConstantKt;
import com.yy.mobile.policy.dialog.PermissionTips;
import com.yy.mobile.sdkwrapper.yylive.LiveProtocol;
import com.yy.mobile.sdkwrapper.yylive.event.JoinTimeoutEventArgs;
import com.yy.mobile.sdkwrapper.yylive.event.KickOffnotifyEventArgs;
import com.yy.mobile.sdkwrapper.yylive.event.MicStatusChangeEventArgs;
import com.yy.mobile.sdkwrapper.yylive.event.MicStatusChangeEventArgsWrapper;
import com.yy.mobile.sdkwrapper.yylive.event.MicStatusOperFailedEventArgs;
import com.yy.mobile.sdkwrapper.yylive.event.MicStatusTimeoutEventArgs;
import com.yy.mobile.sdkwrapper.yylive.event.MultiKickOffNotifyEventArgs;
import com.yy.mobile.sdkwrapper.yylive.event.MultiKickOffResEventArgs;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreError;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.basechannel.SessMultiKick;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.mobilelive.IMobileLiveCore;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelModule extends BaseApiModule {

    /**
     * Host-side sink for everything this module pushes back to the page: invokeJSCallback receives
     * one of the JSCallbacks names with a JSON payload, and showDialog is used here only for the
     * multi-device kick confirmation.
     */
    public static interface IDataCallback {
        void invokeJSCallback(String jsFunc, JSONObject params);

        void showDialog(String message, IAlertDialogCallBack alertDialogCallBack);
    }

    /**
     * Button handlers for a dialog shown through IDataCallback.showDialog; in the multi-kick
     * dialog the positive button rejoins with the kick data, the negative one leaves the channel
     * and the middle one does nothing.
     */
    public interface IAlertDialogCallBack {
        void onPositiveButtonClicked();

        void onMiddleButtonClicked();

        void onNegativeButtonClicked();
    }

    public static final String MODULE_NAME = "channel";
    private static final String TAG = "ChannelModule";
    /**
     * Callback names passed to IDataCallback.invokeJSCallback, and the values put into the "code"
     * field of ERR_INFO payloads built by newJSErrorObject.
     */
    public static interface JSCallbacks {
        // js 回调函数
        String SUB_CHANNEL_CHANGED = "subChannelChanged";
        String MAIXU_CHANGED = "maiXuChanged";
        String MIC_STATE_CHANGED = "micStateChanged";
        String ERR_INFO = "errorInfo";

        // 错误码
        int ERROR_CODE_JOIN_CHANNEL_FAILED = 1;
        int ERROR_CODE_JOIN_MAIXU_FAILED = 2;
        int ERROR_CODE_OPEN_MIC_FAILED = 3;
        int ERROR_CODE_JOIN_OTHER_CHANNEL = 4;
        int ERROR_CODE_KICK_OFF = 5;
        int ERROR_CODE_LOGIN_SESSION_LOSS = 6;
        int ERROR_CODE_JOIN_CHANNEL_IN_OTHER_DEVICE = 7;
    }

    /**
     * Last control-mic flag seen for the joined top channel; onMicStateChanged turns it into
     * maixuState (true gives 0, false gives 1) and refuses to open the mic while it is true.
     */
    private boolean isMute = false;
    /**
     * Top channel id of the latest join request, set by subscribeChannelEvents; zero means no join
     * was requested, and autoLeaveChannel then does nothing. No code here resets it after a leave.
     */
    private long mCurrentChannelTopSid = 0;
    /**
     * Null when built with the no-argument constructor or after release; handlers either test it
     * directly or go through doJSCallback, which drops the call when it is null.
     */
    private IDataCallback mCallback;
    /**
     * Holds every subscription made by the latest subscribeChannelEvents call; null before the
     * first join and after unSubscribeChannelEvents.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Builds {"code": code, "message": message}; it serves both as an ERR_INFO payload and,
     * through newJSResponseString, as the success reply with code 0. A JSONException is only
     * logged, and the object is returned as far as it was filled.
     */
    private JSONObject newJSErrorObject(int code, String message) {
        JSONObject error = new JSONObject();
        try {
            error.put("code", code);
            error.put("message", message);
        } catch (JSONException e) {
            MLog.error(TAG, e);
        }
        return error;
    }

    /**
     * Resolves every method name that invoke does not handle itself, under the module name
     * "channel"; it is released in release().
     */
    private JsModuleFinder finder = new JsModuleFinder(MODULE_NAME);
    /**
     * With this constructor mCallback stays null, so events still reach the handlers below but
     * nothing is delivered to the page.
     */
    public ChannelModule() {

    }

    public ChannelModule(IDataCallback callback) {
        mCallback = callback;
    }

    /**
     * Subscriptions are dropped before autoLeaveChannel runs, so a leave event raised by that call
     * finds no handler here and does not trigger onMicStateChanged or a page callback.
     */
    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        unSubscribeChannelEvents();
        autoLeaveChannel();
    }

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    /**
     * Because this returns null, each built-in method's invoke below receives a null Context; none
     * of them reads it.
     */
    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Dispatches on the exact method string. The four built-in methods always return null, so
     * invoke returns null for them; any other name goes to finder with a null context, and its
     * result, including JsBinders' not-found marker, is what invoke returns.
     */
    @Override
    public String invoke(String method, String param, IApiModule.IJSCallback callback) {
        MLog.debug(TAG, "ChannelModule invoke method = " + method + " param = " + param);
        String returnValue = "";
        if("joinChannel".equals(method)){
            returnValue = joinChannel.invoke(param, callback, getContext());
        }else if("openMic".equals(method)){
            // For example, method "openMic" with any param runs doOpenMic and immediately answers
            // the callback with '{"code":0,"message":""}'.
            returnValue = openMic.invoke(param, callback, getContext());
        }else if("closeMic".equals(method)){
            returnValue = closeMic.invoke(param, callback, getContext());
        }else if ("leaveChannel".equals(method)) {
            returnValue = leaveChannel.invoke(param, callback, getContext());
        } else {
            returnValue = finder.invoke(method, param, callback, null);
            if (!JsBinders.INSTANCE.getNOT_FOUND_METHOD().equals(returnValue)) {
                return returnValue;
            }
        }

        return returnValue;
    }

    /*====================================== JS调用接口 ======================================*/
    public IApiModule.IApiMethod joinChannel = new IApiModule.IApiMethod() {

        @Override
        public String methodName() {
            return "joinChannel";
        }

        // Expects JSON such as {"sid":"100","subsid":"5"}; each value is read with optString and
        // parsed by string2long with 0 as fallback. An empty param does nothing, and malformed
        // JSON or any other throwable is only logged. The JS callback is never called here and
        // null is returned; the outcome reaches the page later as SUB_CHANNEL_CHANGED or ERR_INFO.
        @Override
        public String invoke(String param, IApiModule.IJSCallback callback, Context activity) {
            try {
                MLog.info(TAG, "method=%s,param=%s", "joinChannel", param);
                if (!TextUtils.isEmpty(param)) {
                    JSONObject obj = new JSONObject(param);
                    // Example: {"sid":"88"} gives sid 88 and, with no "subsid", subSid 0, so
                    // doJoinChannel(88, 0) runs; an unparsable "sid" gives 0 the same way.
                    long sid = StringUtils.string2long(obj.optString("sid"),0);
                    long subSid = StringUtils.string2long(obj.optString("subsid"),0);
                    doJoinChannel(sid, subSid);
                }
            } catch (Throwable ex) {
                MLog.error(TAG, ex);
            }

            return null;
        }
    };

    public IApiModule.IApiMethod openMic = new IApiModule.IApiMethod() {

        @Override
        public String methodName() {
            return "openMic";
        }

        // The success reply is sent as soon as doOpenMic returns, before any permission prompt
        // completes; a later failure reaches the page only as ERR_INFO with
        // ERROR_CODE_OPEN_MIC_FAILED. A non-null callback is required here.
        @Override
        public String invoke(String param, IApiModule.IJSCallback callback, Context activity) {
            MLog.info(TAG, "invoke: openMic call doOpenMic()");
            doOpenMic();
            callback.invokeCallback(newJSResponseString(0, ""));
            return null;
        }
    };

    public IApiModule.IApiMethod closeMic = new IApiModule.IApiMethod() {

        @Override
        public String methodName() {
            return "closeMic";
        }

        // Replies with code 0 after asking the core to close the mic; there is no failure path. A
        // non-null callback is required here.
        @Override
        public String invoke(String param, IApiModule.IJSCallback callback, Context activity) {
            MLog.info(TAG, "invoke: closeMic call doCloseMic()");
            doCloseMic();
            callback.invokeCallback(newJSResponseString(0, ""));
            return null;
        }
    };

    public IApiModule.IApiMethod leaveChannel = new IApiModule.IApiMethod() {

        @Override
        public String methodName() {
            return "leaveChannel";
        }

        // Leaves whatever channel the core is in, whatever its top id, and tolerates a null
        // callback. Subscriptions and mCurrentChannelTopSid are kept, so later events for the
        // requested top channel still reach the page.
        @Override
        public String invoke(String param, IApiModule.IJSCallback callback, Context activity) {
            MLog.info(TAG, "invoke: openMic call leaveChannel()");
            doLeaveChannel();
            if (callback != null){
                callback.invokeCallback(newJSResponseString(0, ""));
            }
            return null;
        }
    };

    /*====================================== JS调用接口 ======================================*/
    /*====================================== 内部实现 ======================================*/
    private void autoLeaveChannel() {
        // LiveProtocol is released whenever a join was requested, but the leave happens only if
        // the core is still in that top channel. Example: page joined 100, app is now in 200, so
        // the protocol is released and channel 200 is kept.
        if (mCurrentChannelTopSid > 0) {
            LiveProtocol.Factory.get().release();
            IChannelLinkCore channelLinkCore = ICoreManagerBase.getChannelLinkCore();
            if (channelLinkCore != null && channelLinkCore.getCurrentChannelInfo() != null && channelLinkCore.getCurrentChannelInfo().topSid == mCurrentChannelTopSid) {
                doLeaveChannel();
            }
        }
    }

    /**
     * Wraps the JSON in single quotes for IJSCallback.invokeCallback; code 0 with an empty message
     * yields '{"code":0,"message":""}'.
     */
    private String newJSResponseString(int code, String message) {
        return String.format("'%s'", newJSErrorObject(code, message).toString());
    }

    /**
     * One private bus shared by every ChannelModule instance; each join points LiveProtocol's
     * event handler at it, and the protocol-level handlers below read from it while app events
     * come from RxBus.getDefault().
     */
    private static RxBus rxBus = RxBus.create(128, "JavascriptAPI");

    /**
     * The topSid and subSid arguments are captured by the handlers below as the reference channel;
     * they are not updated when the page is moved to another sub channel, so comparisons stay
     * against the channel first requested.
     */
    private void subscribeChannelEvents(long topSid, long subSid) {
        LiveProtocol.Factory.get().initEventHandler(rxBus);
        mCurrentChannelTopSid = topSid;

        // Clearing the old set first means a second join replaces, rather than adds to, the
        // handlers; otherwise handlers filtered on the earlier topSid would keep firing alongside
        // the new ones.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.addAll(
                // 页面关闭时自动离开频道
                RxBus.getDefault().register(IWebViewClient_requestFinishActivity_EventArgs.class)
                        .subscribe(new Consumer<IWebViewClient_requestFinishActivity_EventArgs>() {
                            @Override
                            public void accept(IWebViewClient_requestFinishActivity_EventArgs args) throws Exception {
                                // Closing the page leaves the channel if it is still the requested
                                // one, but the subscriptions stay in place until onEventUnBind or
                                // the next join.
                                autoLeaveChannel();
                            }
                        },RxUtils.errorConsumer(TAG)),
                RxBus.getDefault().register(IChannelLinkClient_onJoinChannelSuccess_EventArgs.class)
                        .filter(new Predicate<IChannelLinkClient_onJoinChannelSuccess_EventArgs>() {
                            @Override
                            public boolean test(IChannelLinkClient_onJoinChannelSuccess_EventArgs args)
                                    throws Exception {
                                ChannelInfo info = args.getInfo();
                                // Join successes for any other top channel, or without channel
                                // info, are ignored.
                                return info != null && info.topSid == topSid;
                            }
                        })
                        .subscribe(new Consumer<IChannelLinkClient_onJoinChannelSuccess_EventArgs>() {
                            @Override
                            public void accept(IChannelLinkClient_onJoinChannelSuccess_EventArgs args) throws Exception {
                                ChannelInfo info = args.getInfo();
                                // Ids are sent as decimal strings, e.g.
                                // {"sid":"100","subsid":"5"}.
                                if (mCallback != null && info != null) {
                                    JSONObject params = new JSONObject();
                                    params.put("sid", String.valueOf(info.topSid));
                                    params.put("subsid", String.valueOf(info.subSid));
                                    mCallback.invokeJSCallback(JSCallbacks.SUB_CHANNEL_CHANGED, params);
                                }
                            }
                        },RxUtils.errorConsumer(TAG)),

                RxBus.getDefault().register(IChannelLinkClient_leaveCurrentChannel_EventArgs.class)
                        .subscribe(new Consumer<IChannelLinkClient_leaveCurrentChannel_EventArgs>() {
                            @Override
                            public void accept(IChannelLinkClient_leaveCurrentChannel_EventArgs args) throws Exception {
                                ChannelInfo info = args.getInfo();
                                // A leave from the requested top channel re-reports mic state,
                                // using getTopMicIntervall as the time.
                                if (info != null && info.topSid == topSid) {
                                    MLog.info(TAG, "accept: IChannelLinkClient_leaveCurrentChannel_EventArgs");
                                    onMicStateChanged();
                                }
                            }
                        },RxUtils.errorConsumer(TAG)),

                RxBus.getDefault().register(IChannelLinkClient_onRequestJoinChannelExist_EventArgs.class)
                        .filter(new Predicate<IChannelLinkClient_onRequestJoinChannelExist_EventArgs>() {
                            @Override
                            public boolean test(IChannelLinkClient_onRequestJoinChannelExist_EventArgs args)
                                    throws Exception {
                                ChannelInfo info = args.getChannelInfo();
                                return info != null && info.topSid == topSid;
                            }
                        })
                        .subscribe(new Consumer<IChannelLinkClient_onRequestJoinChannelExist_EventArgs>() {
                            @Override
                            public void accept(IChannelLinkClient_onRequestJoinChannelExist_EventArgs args)
                                    throws Exception {
                                // Fires only when the event carries an error, and reports it as a
                                // join failure with the core's message.
                                if (args.getError() != null && mCallback != null) {
                                    CoreError error = args.getError();
                                    mCallback.invokeJSCallback(JSCallbacks.ERR_INFO,
                                            newJSErrorObject(JSCallbacks.ERROR_CODE_JOIN_CHANNEL_FAILED, error.message));
                                }
                            }
                        },RxUtils.errorConsumer(TAG)),

                RxBus.getDefault()
                        .register(IChannelLinkClient_onRequestJoinChannelError_EventArgs.class)
                        .subscribe(new Consumer<IChannelLinkClient_onRequestJoinChannelError_EventArgs>() {
                            @Override
                            public void accept(IChannelLinkClient_onRequestJoinChannelError_EventArgs args)
                                    throws Exception {
                                CoreError error = args.getError();
                                // Errors with code 19 are not reported; any other code becomes
                                // ERROR_CODE_JOIN_CHANNEL_FAILED with the core's message. This
                                // handler is not filtered by topSid.
                                if (error != null && error.code != 19) {
                                    doJSCallback(JSCallbacks.ERR_INFO,
                                            newJSErrorObject(JSCallbacks.ERROR_CODE_JOIN_CHANNEL_FAILED, error.message));
                                }
                            }
                        },RxUtils.errorConsumer(TAG)),

                RxBus.getDefault().register(IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs.class)
                        .subscribe(new Consumer<IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs>() {
                            @Override
                            public void accept(IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs args)
                                    throws Exception {
                                if (mCallback != null) {
                                    // A null list sends nothing; otherwise each uid becomes an
                                    // object, e.g. [1001, 1002] gives
                                    // {"uidlist":[{"uid":"1001"},{"uid":"1002"}]}. This handler is
                                    // not filtered by topSid, and an empty list still sends an
                                    // empty uidlist.
                                    List<Long> uids = args.getMicList();
                                    if (uids != null) {
                                        JSONArray list = new JSONArray();
                                        for (Long uid : uids) {
                                            JSONObject item = new JSONObject();
                                            item.put("uid", String.valueOf(uid));
                                            list.put(item);
                                        }
                                        JSONObject params = new JSONObject();
                                        params.put("uidlist", list);
                                        mCallback.invokeJSCallback(JSCallbacks.MAIXU_CHANGED, params);
                                    }
                                }
                            }
                        },RxUtils.errorConsumer(TAG)),

                RxBus.getDefault().register(IChannelLinkClient_updateCurrentChannelInfo_EventArgs.class)
                        .subscribe(new Consumer<IChannelLinkClient_updateCurrentChannelInfo_EventArgs>() {
                            @Override
                            public void accept(IChannelLinkClient_updateCurrentChannelInfo_EventArgs args)
                                    throws Exception {
                                ChannelInfo info = args.getChannelInfo();
                                if (info != null) {
                                    // Three cases against the join request (100, 0): an update to
                                    // (100, 7) sends SUB_CHANNEL_CHANGED, an update to (200, x)
                                    // sends ERROR_CODE_JOIN_OTHER_CHANNEL, and (100, 0) itself
                                    // sends nothing. Since subSid is fixed at join time, every
                                    // later update to (100, 7) fires again.
                                    if (info.topSid == topSid && info.subSid != subSid) {
                                        JSONObject params = new JSONObject();
                                        params.put("sid", String.valueOf(info.topSid));
                                        params.put("subsid", String.valueOf(info.subSid));
                                        doJSCallback(JSCallbacks.SUB_CHANNEL_CHANGED, params);
                                    } else if (info.topSid != topSid) {// 进入到其它频道了
                                        doJSCallback(JSCallbacks.ERR_INFO,
                                                newJSErrorObject(JSCallbacks.ERROR_CODE_JOIN_OTHER_CHANNEL, "进入了其他频道"));
                                    }
                                }
                            }
                        },RxUtils.errorConsumer(TAG)),

                RxBus.getDefault().register(IChannelMicStateClient_channelMicStateControlMic_EventArgs.class)
                        .subscribe(new Consumer<IChannelMicStateClient_channelMicStateControlMic_EventArgs>() {
                            @Override
                            public void accept(IChannelMicStateClient_channelMicStateControlMic_EventArgs args)
                                    throws Exception {
                                ChannelInfo info = args.getChannelInfo();
                                MLog.info(TAG, "subscribeChannelEvents accept:IChannelMicStateClient_channelMicStateControlMic_EventArgs");
                                if (info != null && info.topSid == topSid) {
                                    // isMute must be stored before onMicStateChanged runs, because
                                    // that method reads it to build maixuState and to decide
                                    // between opening and closing the mic.
                                    isMute = args.getIsControlMicMic();
                                    MLog.info(TAG, "subscribeChannelEvents accept:" +
                                            "IChannelMicStateClient_channelMicStateControlMic_EventArgs" +
                                            "isMute:%b, call onMicStateChanged", isMute);
                                    onMicStateChanged(args.getTime());
                                }
                            }
                        },RxUtils.errorConsumer(TAG)),

                RxBus.getDefault().register(IChannelMicStateClient_channelMicaddMicOperaFailed_EventArgs.class)
                        .filter(new Predicate<IChannelMicStateClient_channelMicaddMicOperaFailed_EventArgs>() {
                            @Override
                            public boolean test(IChannelMicStateClient_channelMicaddMicOperaFailed_EventArgs args)
                                    throws Exception {
                                // Failures to join the queue count only for the requested top
                                // channel; the page gets ERROR_CODE_JOIN_MAIXU_FAILED with a fixed
                                // message.
                                return args.getChannelInfo() != null && args.getChannelInfo().topSid == topSid;
                            }
                        })
                        .subscribe(new Consumer<IChannelMicStateClient_channelMicaddMicOperaFailed_EventArgs>() {
                            @Override
                            public void accept(IChannelMicStateClient_channelMicaddMicOperaFailed_EventArgs args)
                                    throws Exception {
                                if (mCallback != null) {
                                    mCallback.invokeJSCallback(JSCallbacks.ERR_INFO,
                                            newJSErrorObject(JSCallbacks.ERROR_CODE_JOIN_MAIXU_FAILED, "加入麦序失败"));
                                }
                            }
                        },RxUtils.errorConsumer(TAG)),

                RxBus.getDefault().register(IChannelMicStateClient_channelMicStateMicTurn_EventArgs.class)
                        .subscribe(new Consumer<IChannelMicStateClient_channelMicStateMicTurn_EventArgs>() {
                            @Override
                            public void accept(IChannelMicStateClient_channelMicStateMicTurn_EventArgs args)
                                    throws Exception {
                                ChannelInfo info = args.getChannelInfo();
                                MLog.info(TAG, "subscribeChannelEvents accept:IChannelMicStateClient_channelMicStateMicTurn_EventArgs");
                                // A queue turn in the requested top channel re-reports mic state
                                // with the event's time, which may also open or close the local
                                // mic.
                                if (info != null && info.topSid == topSid) {
                                    MLog.info(TAG, "subscribeChannelEvents accept:IChannelMicStateClient_channelMicStateMicTurn_EventArgscall onMicStateChanged");
                                    onMicStateChanged(args.getTime());
                                }
                            }
                        },RxUtils.errorConsumer(TAG)),

                RxBus.getDefault().register(IAuthClient_onKickOff_EventArgs.class)
                        .subscribe(new Consumer<IAuthClient_onKickOff_EventArgs>() {
                            @Override
                            public void accept(IAuthClient_onKickOff_EventArgs args)
                                    throws Exception {
                                // Any kick-off is reported as ERROR_CODE_LOGIN_SESSION_LOSS,
                                // whatever channel is current.
                                doJSCallback(JSCallbacks.ERR_INFO, newJSErrorObject(JSCallbacks.ERROR_CODE_LOGIN_SESSION_LOSS, "在另一台终端登录"));
                            }
                        },RxUtils.errorConsumer(TAG)),

                RxBus.getDefault().register(IChannelLinkClient_onCurrentMultiKick_EventArgs.class)
                        .subscribe(new Consumer<IChannelLinkClient_onCurrentMultiKick_EventArgs>() {
                            @Override
                            public void accept(IChannelLinkClient_onCurrentMultiKick_EventArgs args)
                                    throws Exception {
                                // Without a host callback no dialog is shown and the multi-kick
                                // event is dropped.
                                if (mCallback != null) {
                                    final SessMultiKick kick = args.getKick();
                                    mCallback.showDialog("你在其他设备上已登录频道，是否确认手机端进入频道，并将其他设备踢出频道？", new IAlertDialogCallBack() {

                                        @Override
                                        public void onPositiveButtonClicked() {
                                            MLog.info(TAG, "onCurrentMultiKick onOk et.sid = ");
                                            // Rejoins the kick's top channel with sub channel 0,
                                            // passing the kick object captured when the event
                                            // arrived.
                                            ICoreManagerBase.getChannelLinkCore()
                                                    .joinChannelByKickMulti(kick.getTopSid(), 0, kick, "3", null);
                                        }

                                        @Override
                                        public void onMiddleButtonClicked() {

                                        }

                                        @Override
                                        public void onNegativeButtonClicked() {
                                            MLog.debug(TAG, "onNegativeButtonClicked");
                                            // Declining leaves whatever channel the core is
                                            // currently in.
                                            doLeaveChannel();
                                        }
                                    });

                                }
                            }
                        },RxUtils.errorConsumer(TAG))
                ,
                rxBus.register(MicStatusOperFailedEventArgs.class).subscribe(new Consumer<MicStatusOperFailedEventArgs>() {
                    @Override
                    public void accept(MicStatusOperFailedEventArgs micStatusOperFailedEventArgs) throws Exception {
                        // Mic operation failures on the protocol bus are reported with an empty
                        // message and are not filtered by channel.
                        doJSCallback(JSCallbacks.ERR_INFO,
                                newJSErrorObject(JSCallbacks.ERROR_CODE_OPEN_MIC_FAILED, ""));
                    }
                },RxUtils.errorConsumer(TAG)),
                rxBus.register(JoinTimeoutEventArgs.class).subscribe(new Consumer<JoinTimeoutEventArgs>() {
                    @Override
                    public void accept(JoinTimeoutEventArgs args) throws Exception {
                        // A join timeout is reported as a join failure with an empty message.
                        doJSCallback(JSCallbacks.ERR_INFO,
                                newJSErrorObject(JSCallbacks.ERROR_CODE_JOIN_CHANNEL_FAILED, ""));
                    }
                },RxUtils.errorConsumer(TAG)),
                rxBus.register(MultiKickOffNotifyEventArgs.class).subscribe(new Consumer<MultiKickOffNotifyEventArgs>() {
                    @Override
                    public void accept(MultiKickOffNotifyEventArgs multiKickOffNotifyEventArgs) throws Exception {
                        // Only this protocol kick event is compared with the requested topSid; the
                        // other protocol handlers report every event.
                        if (multiKickOffNotifyEventArgs.getTopSid() == topSid) {
                            doJSCallback(JSCallbacks.ERR_INFO,
                                    newJSErrorObject(JSCallbacks.ERROR_CODE_KICK_OFF, "被其他频道挤出"));
                        }
                    }
                },RxUtils.errorConsumer(TAG)),
                rxBus.register(MultiKickOffResEventArgs.class).subscribe(new Consumer<MultiKickOffResEventArgs>() {
                    @Override
                    public void accept(MultiKickOffResEventArgs multiKickOffResEventArgs) throws Exception {
                        // Reported as ERROR_CODE_JOIN_CHANNEL_IN_OTHER_DEVICE, without any channel
                        // check.
                        doJSCallback(JSCallbacks.ERR_INFO,
                                newJSErrorObject(JSCallbacks.ERROR_CODE_JOIN_CHANNEL_IN_OTHER_DEVICE, "已经进入了其他频道"));
                    }
                },RxUtils.errorConsumer(TAG)),
                rxBus.register(KickOffnotifyEventArgs.class).subscribe(new Consumer<KickOffnotifyEventArgs>() {
                    @Override
                    public void accept(KickOffnotifyEventArgs kickOffnotifyEventArgs) throws Exception {
                        // Reported as ERROR_CODE_KICK_OFF, the same code as the filtered
                        // multi-kick notify above.
                        doJSCallback(JSCallbacks.ERR_INFO,
                                newJSErrorObject(JSCallbacks.ERROR_CODE_KICK_OFF, "已经被踢出频道"));
                    }
                },RxUtils.errorConsumer(TAG)),
                rxBus.register(MicStatusChangeEventArgsWrapper.class).subscribe(new Consumer<MicStatusChangeEventArgsWrapper>() {
                    @Override
                    public void accept(MicStatusChangeEventArgsWrapper micStatusChangeEventArgsWrapper) throws Exception {
                        MicStatusChangeEventArgs event = micStatusChangeEventArgsWrapper.getArgs();
                        MLog.info(TAG, "subscribeChannelEvents accept: MicStatusChangeEventArgsWrapper");
                        // Only events whose type is 9 are handled, and they are cast to
                        // MicStatusTimeoutEventArgs; only an event for the logged-in uid
                        // re-reports mic state, with time 0.
                        if (event.getmMicEvtType() == 9) {
                            MicStatusTimeoutEventArgs data = (MicStatusTimeoutEventArgs) event;
                            if (data.getUid() == LoginUtil.getUid()) {
                                MLog.info(TAG, "subscribeChannelEvents accept: MicStatusChangeEventArgsWrapper call onMicStateChanged");
                                onMicStateChanged(0);
                            }
                        }
                    }
                },RxUtils.errorConsumer(TAG))
        );
    }

    /**
     * Nulling the set after clearing makes a repeated call a no-op and lets subscribeChannelEvents
     * build a fresh set; mCurrentChannelTopSid is left as it was.
     */
    private void unSubscribeChannelEvents() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    /**
     * Does nothing when no channel link core is available.
     */
    private void doLeaveChannel() {
        MLog.info(TAG, "doLeaveChannel");
        IChannelLinkCore channelLinkCore = ICoreManagerBase.getChannelLinkCore();
        if (channelLinkCore != null) {
            channelLinkCore.leaveChannel();
        }
    }

    /**
     * Subscribing comes first, so events raised by the join itself already find handlers. When the
     * core is already in exactly (topSid, subSid), no join is sent and so no join-success callback
     * reaches the page for it.
     */
    private void doJoinChannel(long topSid, long subSid) {
        subscribeChannelEvents(topSid, subSid);

        ChannelInfo info = ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo();
        if (info == null || info.topSid != topSid || info.subSid != subSid) {
            ICoreManagerBase.getChannelLinkCore().joinChannel(topSid, subSid, "", null);
        }
    }

    /**
     * With RECORD_AUDIO already granted the mic is opened at once; otherwise the runtime prompt
     * runs and both outcomes call doOpenMicInternal, the denied branch also showing microphone
     * tips on the current activity if there is one. The result arrives asynchronously after
     * openMic has already replied.
     */
    private void doOpenMic() {
        if (AndPermission.hasPermissions(BasicConfig.getInstance().getAppContext(), new String[]{"android.permission.RECORD_AUDIO"})) {
            doOpenMicInternal();
        } else {
            AndPermission.with(BasicConfig.getInstance().getAppContext()).runtime()
                    .permission(new String[]{"android.permission.RECORD_AUDIO"})
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            doOpenMicInternal();
                        }
                    })
                    .onDenied(new Action<List<String>>(){
                        @Override
                        public void onAction(List<String> data) {
                            MLog.info(TAG, "doOpenMic onDenied mic permission");
                            doOpenMicInternal();
                            Activity activity = YYActivityManager.INSTANCE.getCurrentActivity();
                            if (activity != null){
                                IPerConstantKt.showPermissionTipsDialog(activity,
                                        PermissionTips.INSTANCE.getMICROPHONE(),
                                        data.toArray(new String[0]),
                                        null,
                                        null);
                            }
                        }
                    })
                    .start();
        }
    }

    /**
     * checkRecordAuth is a second gate after the runtime permission; when it fails the page gets
     * ERROR_CODE_OPEN_MIC_FAILED and openMicToGroup is not called.
     */
    private void doOpenMicInternal() {
        MLog.info(TAG, "open mic");

        // 先判断录音权限
        if (ICoreManagerBase.getCore(IMobileLiveCore.class).checkRecordAuth()) {
            ICoreManagerBase.getChannelLinkCore().openMicToGroup();
        }else{
            doJSCallback(JSCallbacks.ERR_INFO,
                newJSErrorObject(JSCallbacks.ERROR_CODE_OPEN_MIC_FAILED, "无法打开麦克风"));
        }

    }


    /**
     * Closes unconditionally; onMicStateChanged calls this on every event in which the user may
     * not hold the mic, even if it is already closed.
     */
    private void doCloseMic() {
        MLog.info(TAG, "close mic");
        ICoreManagerBase.getChannelLinkCore().closeMicToGroup();
    }

    /**
     * Drops the call when no host callback is set, so events still run their side effects without
     * reaching the page.
     */
    private void doJSCallback(String fn, JSONObject params) {
        if (mCallback != null) {
            mCallback.invokeJSCallback(fn, params);
        }
    }

    /**
     * Used when the event carries no time of its own; the core's top-mic interval stands in as
     * maixuTime.
     */
    private void onMicStateChanged() {
        MLog.info(TAG, "onMicStateChanged");
        onMicStateChanged(ICoreManagerBase.getChannelLinkCore().getTopMicIntervall());
    }

    /**
     * Example: not muted, top mic held by uid 555 with time 30 gives
     * {"maixuState":1,"maixuTime":30}; an empty queue (topMicId 0) forces maixuTime to 0 whatever
     * time was passed. The JSON is sent before the mic is opened or closed.
     */
    private void onMicStateChanged(long time) {
        long uid = LoginUtil.getUid();
        long topMicId = ICoreManagerBase.getChannelLinkCore().getCurrentTopMicId();
        boolean isMicQueueEmpty = (topMicId == 0);
        int isMicFree = isMute ? 0 : 1;
        MLog.info(TAG, "onMicStateChanged: uid:%d, topMicId:%d, isMute:%b, isMicFree:%d",
                uid, topMicId, isMute, isMicFree);

        JSONObject params = new JSONObject();
        try {
            params.put("maixuState", isMicFree);
            params.put("maixuTime", isMicQueueEmpty ? 0L : time);
        } catch (JSONException e) {
            MLog.error(TAG, e);
        }
        doJSCallback(JSCallbacks.MIC_STATE_CHANGED, params);

        MLog.info(TAG, "onMicStateChanged: isOpenMic:%b", ICoreManagerBase.getChannelLinkCore().isOpenMic());
        // The microphone is opened only when the queue is not muted, the current user holds the
        // top of the queue, and the microphone is not already open; an already open one is left
        // open. Every other case, including a
        // muted queue or another user on top, closes it. So each mic state event also forces the
        // local microphone into line with the queue.
        if (isMicFree == 1 && topMicId == uid) {
            if (!ICoreManagerBase.getChannelLinkCore().isOpenMic()) {
                doOpenMic();
            }
        } else {
            doCloseMic();
        }
    }

    /*====================================== 内部实现 ======================================*/

    @Override
    public void release() {
        // Unbinding clears subscriptions and leaves the channel first; the callback is dropped
        // only after that, and the module can still be invoked afterwards but no longer reports to
        // the page.
        onEventUnBind();

        if (finder != null){
            finder.release();
        }
        mCallback = null;
    }
}
