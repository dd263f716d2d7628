/*
 * Provides the "ui" module's phone-binding calls for web pages. openBindPhone stores a redirect
 * URL and opens the native binding screen; onBindPhoneResult receives the outcome, posts it as an
 * RxBus event, syncs the profile's bind flag and, on success with no redirect pending, sends
 * statistics, shows a toast and finishes the page after two seconds. The posted event comes back
 * through the generated binder to onJsCallBackPhoneBindState, which loads redirectUrl with "1" or
 * "0" appended and then clears it. redirectUrl and the weak context are shared by these calls, so
 * a redirect only happens after openBindPhone has stored a URL.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.login.JsExtraData;
import com.yy.mobile.login.LgnBindMobLoginTypeStore;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IProfileClient_onJsCallBackPhoneBindState_EventArgs;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机绑定相关的js接口
 */
public class BindPhone extends EmptyEventCompat implements JsLifecycleProvider {

    private static final String TAG = "BindPhone";

    /**
     * Status "0" means success here and in updateBindPhoneState.
     */
    private static final String RES_SUCCESS = "0";

    private static final String description1 = "绑定手机成功通知";
    private static final String description2 = "H5内调起手机绑定界面（直接跳转），并给出redirectUrl，绑定成功后跳回该url，并附上绑定结果";

    /**
     * Set by openBindPhone and cleared after one redirect attempt; while non-empty it also keeps
     * onBindPhoneResult from taking its toast-and-close path.
     */
    private String redirectUrl;

    /**
     * Held weakly so this module does not keep the page alive; each script entry point replaces it
     * and release clears it.
     */
    private WeakReference<Context> context;

    private EventBinder mEventBinder;

    public BindPhone() {
        MLog.info(TAG, "init");
        // Registration with ICoreManagerBase lasts until release removes it.
        ICoreManagerBase.addClient(this);
    }

    @JsMethod(module = "ui", methodName = "onBindPhoneResult", description = description1)
    public String onBindPhoneResult(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback,
                                    @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                                    @Param(type = ParamType.CONTEXT) Context context,
                                    @Param(type = ParamType.JSON_PARAM) String param) {
        MLog.info(TAG, "onBindPhoneResult param:" + param);
        this.context = new WeakReference(context);
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(param);
            // getString throws JSONException when "code" is absent, sending the call to the catch
            // block with code -1 and the message.
            String code = pramObj.getString("code");
            String extraData = pramObj.optString("extraData");
            boolean isJumpSuccessed = false;
            // Defaults to false when the key is absent; true skips the toast-and-close path below.
            if (pramObj.has("isJumpSuccessed")) {
                isJumpSuccessed = pramObj.getBoolean("isJumpSuccessed");
            }
            String uid = pramObj.optString("uid");
            // The event reaches onJsCallBackPhoneBindState through the generated binder, which
            // performs any pending redirect.
            RxBus.getDefault().post(new IProfileClient_onJsCallBackPhoneBindState_EventArgs(code, uid));
            updateBindPhoneState(code, uid);
            MLog.info(TAG, "[onBindPhoneResult] pramObj=" + pramObj);
            if (code.equals(RES_SUCCESS)) {
                MLog.info(TAG, "onBindPhoneResult success!");
                // The feedback flag is reset before the statistic is sent, so one flagged flow is
                // counted once.
                if (ICoreManagerBase.getCore(ILivePluginCore.class).isFromFeedBack()) {
                    ICoreManagerBase.getCore(ILivePluginCore.class).setFromFeedBack(false);
                    //意见反馈流程绑定手机成功数
                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51025", "0003");
                }
                // Closing needs a UiJsParam, no pending redirect and no jump already made by the
                // page; for example code "0" with no isJumpSuccessed and an empty redirectUrl
                // leads to the toast and close.
                if (!isJumpSuccessed && uiJsParam != null && StringUtils.isEmpty(redirectUrl)) {
                    if (context != null) {
                        // 绑定成功，统计信息
                        String type = LgnBindMobLoginTypeStore.INSTANCE.getLoginType();
                        Property property = new Property();
                        property.putString("key1", type);
                        if (!TextUtils.isEmpty(extraData)) {
                            // The decoded extra data's "source" field becomes key2; without
                            // extraData only key1 is sent.
                            String source = JsExtraData.decode(extraData).optString("source", "");
                            property.putString("key2", source);
                        }
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic("51410", "0004", property);

                        // Toast提示，2s后关闭所在的页面
                        Toast.makeText(context, context.getString(R.string.bind_mobile_success), 0).show();
                        // The timer fires once on the main thread after two seconds; the callback
                        // uses the context parameter, not the weak field.
                        Observable.timer(2L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(@NonNull Long aLong) throws Exception {

                                        // Only an Activity can be finished; any other context only
                                        // logs.
                                        if (context instanceof Activity) {
                                            Activity activity = (Activity) context;
                                            activity.finish();
                                            MLog.info("UIModule", "really finished");
                                        }

                                        MLog.info("UIModule", "onModifyPasswordResult success : Activity finished");
                                    }
                                }, RxUtils.errorConsumer(TAG));
                    } else {
                        MLog.error(TAG, "onModifyPasswordResult success : Activity is null");
                    }
                }
            }
        } catch (JSONException e) {
            // The failure reply is sent and returned here, so the success reply below is never
            // sent as well.
            resultData.code = -1;
            resultData.msg = e == null ? "null" : e.getMessage();
            MLog.error(TAG, "onBindPhoneResult error=" + e);
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }

        // Reaching here means parsing succeeded; the reply is the ResultData as constructed,
        // whatever bind code was reported.
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }

        return JsonParser.toJson(resultData);
    }

    /**
     * 同步绑定手机状态
     *
     * @param code 绑定状态  "0"-表示绑定手机成功
     * @param uid  调用js接口所在的页面的当前登录用户id
     */
    private void updateBindPhoneState(String code, String uid) {
        MLog.info(TAG, "updateBindPhoneState code:%s uid:%s", code, uid);
        // The flag is written only when the page's uid equals the logged-in uid as a decimal
        // string, so a result from a page of another account is ignored.
        if (!TextUtils.isEmpty(uid) && LoginUtil.isLogined() && uid.equals(String.valueOf(LoginUtil.getUid()))
                && CoreFactory.getCore(IProfileCore.class) != null) {
            // Any code other than "0" marks the phone as unbound.
            boolean isBind = code.equals("0");
            CoreFactory.getCore(IProfileCore.class).updatePhoneBindState(isBind);
        }
    }

    @JsMethod(module = "ui", methodName = "openBindPhone", description = description2)
    public String openBindPhone(@Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
                                @Param(type = ParamType.JSON_PARAM) String param,
                                @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        MLog.info(TAG, "openBindPhone");
        this.context = new WeakReference(context);
        ResultData resultData = new ResultData();
        try {
            JSONObject object = new JSONObject(param);
            // An absent key stores an empty string, which later means no redirect.
            redirectUrl = object.optString("redirectUrl", "");
            // Navigation needs an Activity; otherwise only the redirect URL is kept.
            if (context != null && context instanceof Activity) {
                CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toBindPhoneNumberNewActivity(((Activity) context));
            } else {
                MLog.info(TAG, "[openBindPhone] contextHolder reference activity is invalid!");
            }
        } catch (Exception e) {
            // A parse failure answers code -1 and leaves redirectUrl at its previous value.
            MLog.error(TAG, e);
            resultData.code = -1;
        }
        MLog.info(TAG, "[openBindPhone] resultData=" + resultData + ", redirectUrl=" + redirectUrl);
        String resultStr = JsonParser.toJson(resultData);
        if (callback != null) {
            // Unlike the other replies in this class, this one is not wrapped in single quotes.
            callback.invokeCallback(resultStr);
        }
        return resultStr;
    }

    @BusEvent
    public void onJsCallBackPhoneBindState(IProfileClient_onJsCallBackPhoneBindState_EventArgs busEventArgs) {
        String code = busEventArgs.getCode();
        String uid = busEventArgs.getUid();
        MLog.info(TAG, "[onJsCallBackPhoneBindState openBindPhone] code=" + code + ", uid=" + uid);
        // Maps the bus status to the suffix: code "0" gives "1", anything else including null
        // gives "0"; a redirectUrl ending in "result=" becomes "result=1" after a successful bind.
        String returnCode = "0";
        if (!StringUtils.isEmpty(code) && code.equals(RES_SUCCESS)) {
            returnCode = "1";
        }
        // With no stored redirect the event is ignored.
        if (!StringUtils.isEmpty(redirectUrl)) {
            String tempUrl = redirectUrl + returnCode;
            try {
                Activity act = null;
                if (context != null && context.get() != null) {
                    if (context.get() instanceof Activity) {
                        act = (Activity) context.get();
                    }
                }
                // The redirect opens in a new script-enabled web view and the current Activity is
                // then finished, so the page is replaced.
                if (act != null) {
                    MLog.info(TAG, "[onJsCallBackPhoneBindState] load tempUrl:" + tempUrl);
                    CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toJSSupportedWebView(act, tempUrl);
                    act.finish();
                } else {
                    MLog.info(TAG, "[openBindPhone] contextHolder reference activity is invalid!");
                }
            } catch (Throwable throwable) {
                MLog.error(TAG, "[onJsCallBackPhoneBindState] throwable=" + throwable);
            }
            // Cleared even when no Activity was available or navigation threw, so a later event
            // cannot redirect a second time.
            redirectUrl = null;
        }
    }

    @Override
    public void release() {
        MLog.info(TAG, "release");
        ICoreManagerBase.removeClient(this);
        if (context != null) {
            // After clearing, a later bus event finds no Activity to redirect from.
            context.clear();
        }
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused when events are bound again.
        if (mEventBinder == null) {
            mEventBinder = new BindPhone$$EventBinder();
        }
        this.mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
