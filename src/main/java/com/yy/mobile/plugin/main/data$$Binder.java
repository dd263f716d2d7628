/*
 * Routes calls that arrive as a method-name string, with a string parameter and an
 * IApiModule.IJSCallback, to handler objects grouped under the module name "data". inject must run
 * first: it creates, or resets, the cache of handler instances and the list of names that contains
 * reports. invoke then matches the name in a long if-else chain, builds the handler on first use
 * under its fully qualified class name, and returns the handler's string result. One name,
 * unSubscribeServerApi, can hand its work to a cross-process delegate. release passes the
 * lifecycle release to every cached handler that implements JsLifecycleProvider.
 */
package com.yy.mobile.plugin.main;

import android.app.Activity;
import android.content.Context;

import com.yy.mobile.js.BaseCrossProcessApiParam;
import com.yy.mobile.js.ExecuteJsMethod;
import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinder;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.BatchQueryFollowStatus;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.BatchQueryFollowStatusV2;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.CheckinStatus;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.CurrentLoginUserInfo;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.DestroyTimer;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.DeviceData;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.FollowAnchor;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.FreeDataSignCache;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetAbTestValue;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetAnonymousUid;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetAppId;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetChannelSource;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetCommonParam;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHostExtendInfo;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHostId;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHostName;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHostVersion;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHttpHeader;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetImei;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetMac;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetMessageCenterCountByClassifyId;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetNewAbTestValue;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetNotificationPermission;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetOnePieceAnchorUid;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetOnePieceCache;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetTimer;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetVipInfo;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetWebDataFromDisk;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetWxSubscribeStatus;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetYYVersion;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GrabChestResultWebView;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.IsLogined;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.IsPluginLoaded;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.JSAESEncrypt;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.MyImid;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.MyUid;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.OnLgnBindMobEvent;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.PauseTimer;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.PersistWebData;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.PostNotification;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.SetFollowAnchor;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.SetOnePieceCache;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.SpeekSwitch;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.ToThumbnailBase64;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.TransmitData;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.UnFollowAnchor;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.UploadFileToBS2;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.UserStatusSwitch;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.VideoPlayCtrl;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebBusCallBack;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebBusInvoke;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebBusSendYYP;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebBusUnRegister;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebTicket;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YReadAnchorUid;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YReadHasPlayVideo;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YYPService;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Both fields stay null until inject runs. Before then contains answers false for every name, and
 * invoke cannot work, because only inject creates the objects map that invoke reads and writes.
 */
public class data$$Binder implements JsBinder {

    /**
     * Handler cache, keyed by each handler's fully qualified class name rather than by JS method
     * name, so several names can share one instance. For example, subscribeServerApi,
     * unSubscribeServerApi and sendDataApi all use the single YYPService entry. invoke fills it
     * lazily and inject empties it.
     */
    private Map<String, Object> objects;
    /**
     * Names this binder answers for, read only by contains. invoke does its own string matching
     * and never consults this list, so a new name must be added here and also given a branch in
     * invoke.
     */
    private List<String> methods;

    /**
     * Prepares the binder for use and can be called again to reset it. The two collections are
     * created once and afterwards cleared in place, so the same objects persist across calls.
     */
    @Override
    public void inject() {
        if (objects == null) {
            // ConcurrentHashMap lets invoke and release read the cache without external locking.
            // It accepts no null keys or values, which holds here because every put stores a
            // freshly constructed handler.
            objects = new ConcurrentHashMap<>();
        }
        // Clearing drops every handler that invoke created earlier, without calling its release.
        // Call release before a second inject if cached handlers must be released. The next invoke
        // of any name then builds a fresh instance.
        objects.clear();

        if (methods == null) {
            // CopyOnWriteArrayList copies its array on each add, which costs something only here,
            // while contains can read concurrently without locking.
            methods = new CopyOnWriteArrayList<>();
        }
        // Clearing before re-adding keeps a repeated inject from listing each name twice.
        // Duplicates would not change contains, which only tests presence.
        methods.clear();

        // The order of names here mirrors the branch order in invoke, and each listed name has a
        // branch there.
        methods.add("hasPlayVideo");
        methods.add("getWxSubscribeStatus");
        // aesEncrypt is served by the JSAESEncrypt class, so this JS name and its handler class
        // name differ.
        methods.add("aesEncrypt");
        methods.add("destroyTimer");
        methods.add("getCommonParam");
        methods.add("getTimer");
        methods.add("onLgnBindMobEvent");
        methods.add("getAnonymousUid");
        // getYReadAnchorUid and hasPlayVideo (listed first) are served by YReadAnchorUid and
        // YReadHasPlayVideo, whose class names carry no "get" or "has" prefix.
        methods.add("getYReadAnchorUid");
        // subscribeServerApi, unSubscribeServerApi and sendDataApi are three entry points into one
        // shared YYPService instance.
        methods.add("subscribeServerApi");
        methods.add("unSubscribeServerApi");
        methods.add("sendDataApi");
        methods.add("pauseTimer");
        methods.add("uploadFileToBS2");
        methods.add("setFollowAnchor");
        methods.add("getMessageCenterCountByClassifyId");
        methods.add("persistWebData");
        methods.add("batchQueryFollowStatus");
        methods.add("getYYVersion");
        methods.add("webBusCallBack");
        methods.add("webTicket");
        methods.add("userStatusSwitch");
        methods.add("speekSwitch");
        methods.add("batchQueryFollowStatusV2");
        methods.add("currentLoginUserInfo");
        methods.add("getHostName");
        methods.add("webBusUnRegister");
        methods.add("myUid");
        methods.add("deviceData");
        methods.add("getHttpHeader");
        // abTestHitGetParameters is handled by GetNewAbTestValue. It is not handled by
        // GetAbTestValue, which serves getAbTestValue further down.
        methods.add("abTestHitGetParameters");
        methods.add("getOnePieceAnchorUid");
        methods.add("getHostVersion");
        methods.add("myImid");
        methods.add("getAppId");
        methods.add("toThumbnailBase64");
        methods.add("transmitData");
        methods.add("webBusInvoke");
        methods.add("getAbTestValue");
        methods.add("isPluginLoaded");
        methods.add("getVipInfo");
        methods.add("grabChestResultWebView");
        methods.add("checkinStatus");
        methods.add("getHostId");
        methods.add("setOnePieceCache");
        methods.add("isLogined");
        methods.add("getWebDataFromDisk");
        // unicomFreeData is handled by FreeDataSignCache.freeDataSignCache, so searching the
        // imports for the JS name will not find its handler.
        methods.add("unicomFreeData");
        methods.add("getOnePieceCache");
        methods.add("getImei");
        methods.add("getNotificationPermission");
        methods.add("getChannelSource");
        methods.add("getMac");
        methods.add("unFollowAnchor");
        methods.add("postNotification");
        methods.add("getHostExtendInfo");
        methods.add("followAnchor");
        methods.add("videoPlayCtrl");
        methods.add("webBusSendYYP");
    }

    /**
     * Dispatches one call by exact, case-sensitive name match. It returns null for a null name and
     * the literal "error:not match the method" for an unknown name. Otherwise it returns whatever
     * the handler returned, which may itself be null. prama contributes only a context and, for
     * unSubscribeServerApi, a possible cross-process delegate.
     */
    @Override
    public String invoke(final String method, final String param, final IApiModule.IJSCallback callback, final JsApiParam prama) {
        // Each test below is written as constant.equals(method), so a null name would simply match
        // nothing and end up with the error string. This check makes a null name yield null
        // instead.
        if (method == null) {
            return null;
        }
        // Stays null on any path that does not assign it: the onLgnBindMobEvent branch and the
        // delegated unSubscribeServerApi path.
        String ret = null;

        if ("hasPlayVideo".equals(method)) {
            // The first hasPlayVideo call after inject creates YReadHasPlayVideo, and later calls
            // reuse it. The handler method is spelled haPlayVideo, not hasPlayVideo, and its
            // string return becomes the result.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YReadHasPlayVideo") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YReadHasPlayVideo", new YReadHasPlayVideo());
            }

            // Every branch resolves the context this way. It is taken from the holder only when
            // both prama and its holder exist, and otherwise stays null.
            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((YReadHasPlayVideo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YReadHasPlayVideo")).haPlayVideo(param, callback);
        } else if ("getWxSubscribeStatus".equals(method)) {
            // GetWxSubscribeStatus is created on the first getWxSubscribeStatus call after inject.
            // param and callback pass through unchanged.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetWxSubscribeStatus") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetWxSubscribeStatus", new GetWxSubscribeStatus());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetWxSubscribeStatus) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetWxSubscribeStatus")).getWxSubscribeStatus(param, callback);
        } else if ("aesEncrypt".equals(method)) {
            // The JSAESEncrypt handler is stored under its class name, so the JS name aesEncrypt
            // never appears as a map key. Its return string is passed back as the result.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.JSAESEncrypt") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.JSAESEncrypt", new JSAESEncrypt());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((JSAESEncrypt) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.JSAESEncrypt")).aesEncrypt(param, callback);
        } else if ("destroyTimer".equals(method)) {
            // DestroyTimer, PauseTimer and GetTimer are three separately cached instances. The
            // binder itself keeps no timer state shared between these calls.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.DestroyTimer") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.DestroyTimer", new DestroyTimer());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((DestroyTimer) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.DestroyTimer")).destroyTimer(param, callback);
        } else if ("getCommonParam".equals(method)) {
            // Unlike the branches around it, getCommonParam passes only the callback to its
            // handler. The param string from the caller is not forwarded on this path.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetCommonParam") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetCommonParam", new GetCommonParam());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetCommonParam) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetCommonParam")).getCommonParam(callback);
        } else if ("getTimer".equals(method)) {
            // GetTimer is built on first use and reused until the next inject. See destroyTimer
            // for how it relates to the other timer handlers.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetTimer") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetTimer", new GetTimer());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetTimer) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetTimer")).getTimer(param, callback);
        } else if ("onLgnBindMobEvent".equals(method)) {
            // OnLgnBindMobEvent receives param and callback, but nothing stores the value of its
            // call, so invoke returns null for this name. The caller can hear back only through
            // the callback.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.OnLgnBindMobEvent") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.OnLgnBindMobEvent", new OnLgnBindMobEvent());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ((OnLgnBindMobEvent) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.OnLgnBindMobEvent")).onLgnBindMobEvent(param, callback);
        } else if ("getAnonymousUid".equals(method)) {
            // GetAnonymousUid is cached per inject cycle. A later inject clears it, and the next
            // call builds a fresh one.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetAnonymousUid") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetAnonymousUid", new GetAnonymousUid());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetAnonymousUid) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetAnonymousUid")).getAnonymousUid(param, callback);
        } else if ("getYReadAnchorUid".equals(method)) {
            // YReadAnchorUid.getYReadAnchorUid receives the raw param string and the callback.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YReadAnchorUid") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YReadAnchorUid", new YReadAnchorUid());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((YReadAnchorUid) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YReadAnchorUid")).getYReadAnchorUid(param, callback);
        } else if ("subscribeServerApi".equals(method)) {
            // Creates the shared YYPService only if none of its three entry names has been used
            // since inject. Otherwise it reuses the instance that any of them created, so
            // subscribe and unsubscribe act on the same object.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YYPService") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YYPService", new YYPService());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((YYPService) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YYPService")).subscribeServerApi(param, callback);
        } else if ("unSubscribeServerApi".equals(method)) {
            // Same shared YYPService lookup as the other two entry names. This is the only branch
            // whose handler call also takes the resolved context, or an Activity.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YYPService") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YYPService", new YYPService());
            }

            // Unlike in the other branches, this context is handed to the handler on the
            // non-delegated paths below, and it may be null.
            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            // A cross-process parameter that carries a delegate defers the call to that delegate.
            // ret is not set on that path, so invoke returns null. Any other prama, including
            // null, runs the call immediately with the context resolved above.
            if (prama instanceof BaseCrossProcessApiParam) {
                // A local copy of param for the anonymous ExecuteJsMethod to capture.
                String _param = param;
                final BaseCrossProcessApiParam baseParam = (BaseCrossProcessApiParam)prama;
                // If the cross-process parameter has no delegate, the call falls back to running
                // in place with the context, as it does for a plain parameter.
                if (baseParam != null && baseParam.getJsMethodDelegate() != null) {
                    // cross-process call: run the method through the delegate with its activity
                    baseParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {

                        // Runs when the delegate invokes it, with the Activity it supplies.
                        // YYPService is fetched from objects at that moment rather than when
                        // invoke ran, so an inject in between would have emptied the cache. The
                        // return value is dropped.
                        @Override
                        public void onExecuteJsMethod(Activity from) {
                            ((YYPService) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YYPService")).unSubscribeServerApi(_param, callback, from);
                        }
                    });
                } else {
                    // Both non-delegated paths call the handler the same way, and their return
                    // becomes invoke's result.
                    ret = ((YYPService) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YYPService")).unSubscribeServerApi(_param, callback, context);
                }
            } else {
                String _param = param;
                ret = ((YYPService) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YYPService")).unSubscribeServerApi(_param, callback, context);
            }
        } else if ("sendDataApi".equals(method)) {
            // The third YYPService entry. Unlike unSubscribeServerApi, it takes no context and is
            // never routed through a delegate, even when prama is a cross-process parameter.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YYPService") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YYPService", new YYPService());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((YYPService) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.YYPService")).sendDataApi(param, callback);
        } else if ("pauseTimer".equals(method)) {
            // PauseTimer is its own cached instance, and param and callback pass straight through.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.PauseTimer") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.PauseTimer", new PauseTimer());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((PauseTimer) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.PauseTimer")).pauseTimer(param, callback);
        } else if ("uploadFileToBS2".equals(method)) {
            // UploadFileToBS2 receives only param and callback, not the context. Whatever string
            // it returns immediately is passed back unchanged.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.UploadFileToBS2") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.UploadFileToBS2", new UploadFileToBS2());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((UploadFileToBS2) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.UploadFileToBS2")).uploadFileToBS2(param, callback);
        } else if ("setFollowAnchor".equals(method)) {
            // setFollowAnchor, followAnchor and unFollowAnchor each have their own handler class
            // and instance: SetFollowAnchor, FollowAnchor and UnFollowAnchor.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.SetFollowAnchor") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.SetFollowAnchor", new SetFollowAnchor());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((SetFollowAnchor) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.SetFollowAnchor")).setFollowAnchor(param, callback);
        } else if ("getMessageCenterCountByClassifyId".equals(method)) {
            // Class and method share the JS name. Any id the handler needs must travel inside the
            // param string, since no other argument carries caller data.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetMessageCenterCountByClassifyId") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetMessageCenterCountByClassifyId", new GetMessageCenterCountByClassifyId());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetMessageCenterCountByClassifyId) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetMessageCenterCountByClassifyId")).getMessageCenterCountByClassifyId(param, callback);
        } else if ("persistWebData".equals(method)) {
            // PersistWebData and GetWebDataFromDisk are separate cached instances, and the binder
            // holds no stored web data between them.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.PersistWebData") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.PersistWebData", new PersistWebData());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((PersistWebData) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.PersistWebData")).persistWebData(param, callback);
        } else if ("batchQueryFollowStatus".equals(method)) {
            // The name without V2 goes to BatchQueryFollowStatus. batchQueryFollowStatusV2 goes to
            // a separate class, so both names stay callable side by side.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.BatchQueryFollowStatus") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.BatchQueryFollowStatus", new BatchQueryFollowStatus());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((BatchQueryFollowStatus) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.BatchQueryFollowStatus")).batchQueryFollowStatus(param, callback);
        } else if ("getYYVersion".equals(method)) {
            // GetYYVersion is distinct from GetHostVersion, which serves getHostVersion, and each
            // has its own cache entry.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetYYVersion") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetYYVersion", new GetYYVersion());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetYYVersion) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetYYVersion")).getYYVersion(param, callback);
        } else if ("webBusCallBack".equals(method)) {
            // webBusCallBack, webBusUnRegister, webBusInvoke and webBusSendYYP each go to their
            // own class. Unlike the YYPService names, they do not share an instance.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebBusCallBack") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebBusCallBack", new WebBusCallBack());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((WebBusCallBack) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebBusCallBack")).webBusCallBack(param, callback);
        } else if ("webTicket".equals(method)) {
            // WebTicket's return string goes straight back to the caller, and no context is
            // passed.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebTicket") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebTicket", new WebTicket());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((WebTicket) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebTicket")).webTicket(param, callback);
        } else if ("userStatusSwitch".equals(method)) {
            // UserStatusSwitch and SpeekSwitch are separate handlers with separate cache entries.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.UserStatusSwitch") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.UserStatusSwitch", new UserStatusSwitch());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((UserStatusSwitch) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.UserStatusSwitch")).userStatusSwitch(param, callback);
        } else if ("speekSwitch".equals(method)) {
            // The JS name is spelled speekSwitch, matching the SpeekSwitch class and method. A
            // call spelled any other way, for example speakSwitch, gets the error string.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.SpeekSwitch") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.SpeekSwitch", new SpeekSwitch());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((SpeekSwitch) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.SpeekSwitch")).speekSwitch(param, callback);
        } else if ("batchQueryFollowStatusV2".equals(method)) {
            // Served by BatchQueryFollowStatusV2.batchQueryFollowStatusV2, independently of the
            // name without V2.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.BatchQueryFollowStatusV2") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.BatchQueryFollowStatusV2", new BatchQueryFollowStatusV2());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((BatchQueryFollowStatusV2) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.BatchQueryFollowStatusV2")).batchQueryFollowStatusV2(param, callback);
        } else if ("currentLoginUserInfo".equals(method)) {
            // CurrentLoginUserInfo, like every handler here, is built with its no-argument
            // constructor, so it gets no context at construction either.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.CurrentLoginUserInfo") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.CurrentLoginUserInfo", new CurrentLoginUserInfo());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((CurrentLoginUserInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.CurrentLoginUserInfo")).currentLoginUserInfo(param, callback);
        } else if ("getHostName".equals(method)) {
            // GetHostName, GetHostId, GetHostVersion and GetHostExtendInfo are four separate
            // classes, each cached under its own key.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHostName") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHostName", new GetHostName());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetHostName) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHostName")).getHostName(param, callback);
        } else if ("webBusUnRegister".equals(method)) {
            // WebBusUnRegister never sees prama, so a cross-process parameter changes nothing
            // here, unlike in unSubscribeServerApi.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebBusUnRegister") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebBusUnRegister", new WebBusUnRegister());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((WebBusUnRegister) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebBusUnRegister")).webBusUnRegister(param, callback);
        } else if ("myUid".equals(method)) {
            // MyUid and MyImid are separate handlers, and each receives the raw param string and
            // the callback.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.MyUid") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.MyUid", new MyUid());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((MyUid) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.MyUid")).myUid(param, callback);
        } else if ("deviceData".equals(method)) {
            // DeviceData's string result comes back directly through invoke. Anything it produces
            // later can reach the caller only through the callback.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.DeviceData") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.DeviceData", new DeviceData());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((DeviceData) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.DeviceData")).deviceData(param, callback);
        } else if ("getHttpHeader".equals(method)) {
            // This name must be spelled identically here and in the list built by inject for
            // contains and invoke to agree.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHttpHeader") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHttpHeader", new GetHttpHeader());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetHttpHeader) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHttpHeader")).getHttpHeader(param, callback);
        } else if ("abTestHitGetParameters".equals(method)) {
            // This JS name maps to GetNewAbTestValue.getNewAbTestValue, while getAbTestValue maps
            // to GetAbTestValue. The two are separate cached instances.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetNewAbTestValue") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetNewAbTestValue", new GetNewAbTestValue());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetNewAbTestValue) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetNewAbTestValue")).getNewAbTestValue(param, callback);
        } else if ("getOnePieceAnchorUid".equals(method)) {
            // GetOnePieceAnchorUid has its own entry, separate from the GetOnePieceCache and
            // SetOnePieceCache handlers.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetOnePieceAnchorUid") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetOnePieceAnchorUid", new GetOnePieceAnchorUid());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetOnePieceAnchorUid) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetOnePieceAnchorUid")).getOnePieceAnchorUid(param, callback);
        } else if ("getHostVersion".equals(method)) {
            // GetHostVersion is a different class from GetYYVersion, with its own cache entry.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHostVersion") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHostVersion", new GetHostVersion());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetHostVersion) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHostVersion")).getHostVersion(param, callback);
        } else if ("myImid".equals(method)) {
            // Created on the first myImid call. The name is used as it stands in the list, in this
            // branch and in the handler method.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.MyImid") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.MyImid", new MyImid());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((MyImid) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.MyImid")).myImid(param, callback);
        } else if ("getAppId".equals(method)) {
            // Each key only ever receives an instance of the class it names, so the cast on the
            // lookup below always matches the stored object.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetAppId") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetAppId", new GetAppId());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetAppId) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetAppId")).getAppId(param, callback);
        } else if ("toThumbnailBase64".equals(method)) {
            // ToThumbnailBase64 receives only param and callback, so whatever input it needs has
            // to be carried inside param.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.ToThumbnailBase64") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.ToThumbnailBase64", new ToThumbnailBase64());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((ToThumbnailBase64) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.ToThumbnailBase64")).toThumbnailBase64(param, callback);
        } else if ("transmitData".equals(method)) {
            // TransmitData is cached under its own key and, in this binder, is unrelated to
            // YYPService.sendDataApi.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.TransmitData") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.TransmitData", new TransmitData());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((TransmitData) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.TransmitData")).transmitData(param, callback);
        } else if ("webBusInvoke".equals(method)) {
            // WebBusInvoke has its own instance, separate from the other web bus handlers.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebBusInvoke") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebBusInvoke", new WebBusInvoke());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((WebBusInvoke) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebBusInvoke")).webBusInvoke(param, callback);
        } else if ("getAbTestValue".equals(method)) {
            // Distinct from abTestHitGetParameters above. Both names stay valid and go to
            // different classes.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetAbTestValue") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetAbTestValue", new GetAbTestValue());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetAbTestValue) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetAbTestValue")).getAbTestValue(param, callback);
        } else if ("isPluginLoaded".equals(method)) {
            // Whatever IsPluginLoaded returns or sends through the callback reaches the caller
            // unchanged. invoke adds nothing to either.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.IsPluginLoaded") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.IsPluginLoaded", new IsPluginLoaded());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((IsPluginLoaded) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.IsPluginLoaded")).isPluginLoaded(param, callback);
        } else if ("getVipInfo".equals(method)) {
            // GetVipInfo is created on first use and reused until the next inject.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetVipInfo") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetVipInfo", new GetVipInfo());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetVipInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetVipInfo")).getVipInfo(param, callback);
        } else if ("grabChestResultWebView".equals(method)) {
            // GrabChestResultWebView.grabChestResultWebView receives the raw param string and the
            // callback.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GrabChestResultWebView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GrabChestResultWebView", new GrabChestResultWebView());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GrabChestResultWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GrabChestResultWebView")).grabChestResultWebView(param, callback);
        } else if ("checkinStatus".equals(method)) {
            // CheckinStatus has its own cache entry under its class name.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.CheckinStatus") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.CheckinStatus", new CheckinStatus());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((CheckinStatus) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.CheckinStatus")).checkinStatus(param, callback);
        } else if ("getHostId".equals(method)) {
            // GetHostId is one of the four separate host handlers noted at getHostName.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHostId") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHostId", new GetHostId());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetHostId) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHostId")).getHostId(param, callback);
        } else if ("setOnePieceCache".equals(method)) {
            // SetOnePieceCache and GetOnePieceCache are two distinct instances. A value written
            // through one reaches the other only through storage outside this binder.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.SetOnePieceCache") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.SetOnePieceCache", new SetOnePieceCache());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((SetOnePieceCache) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.SetOnePieceCache")).setOnePieceCache(param, callback);
        } else if ("isLogined".equals(method)) {
            // IsLogined's returned string is the result; no login state is kept here.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.IsLogined") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.IsLogined", new IsLogined());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((IsLogined) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.IsLogined")).isLogined(param, callback);
        } else if ("getWebDataFromDisk".equals(method)) {
            // Reads back what persistWebData stores only if the two handlers share storage
            // elsewhere, since each is a separate instance here.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetWebDataFromDisk") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetWebDataFromDisk", new GetWebDataFromDisk());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetWebDataFromDisk) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetWebDataFromDisk")).getWebDataFromDisk(param, callback);
        } else if ("unicomFreeData".equals(method)) {
            // The handler is found under the FreeDataSignCache key, not under the JS name
            // unicomFreeData.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.FreeDataSignCache") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.FreeDataSignCache", new FreeDataSignCache());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((FreeDataSignCache) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.FreeDataSignCache")).freeDataSignCache(param, callback);
        } else if ("getOnePieceCache".equals(method)) {
            // GetOnePieceCache pairs with setOnePieceCache above, as separate instances.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetOnePieceCache") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetOnePieceCache", new GetOnePieceCache());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetOnePieceCache) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetOnePieceCache")).getOnePieceCache(param, callback);
        } else if ("getImei".equals(method)) {
            // GetImei receives only param and callback.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetImei") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetImei", new GetImei());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetImei) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetImei")).getImei(param, callback);
        } else if ("getNotificationPermission".equals(method)) {
            // GetNotificationPermission is created on first use and then reused.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetNotificationPermission") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetNotificationPermission", new GetNotificationPermission());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetNotificationPermission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetNotificationPermission")).getNotificationPermission(param, callback);
        } else if ("getChannelSource".equals(method)) {
            // GetChannelSource has its own cache entry.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetChannelSource") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetChannelSource", new GetChannelSource());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetChannelSource) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetChannelSource")).getChannelSource(param, callback);
        } else if ("getMac".equals(method)) {
            // GetMac receives only param and callback, like most handlers here.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetMac") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetMac", new GetMac());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetMac) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetMac")).getMac(param, callback);
        } else if ("unFollowAnchor".equals(method)) {
            // UnFollowAnchor is separate from FollowAnchor and SetFollowAnchor.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.UnFollowAnchor") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.UnFollowAnchor", new UnFollowAnchor());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((UnFollowAnchor) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.UnFollowAnchor")).unFollowAnchor(param, callback);
        } else if ("postNotification".equals(method)) {
            // PostNotification's return string becomes invoke's result.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.PostNotification") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.PostNotification", new PostNotification());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((PostNotification) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.PostNotification")).postNotification(param, callback);
        } else if ("getHostExtendInfo".equals(method)) {
            // GetHostExtendInfo completes the four host handlers noted at getHostName.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHostExtendInfo") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHostExtendInfo", new GetHostExtendInfo());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((GetHostExtendInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.GetHostExtendInfo")).getHostExtendInfo(param, callback);
        } else if ("followAnchor".equals(method)) {
            // FollowAnchor is built on the first followAnchor call after inject.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.FollowAnchor") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.FollowAnchor", new FollowAnchor());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((FollowAnchor) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.FollowAnchor")).followAnchor(param, callback);
        } else if ("videoPlayCtrl".equals(method)) {
            // VideoPlayCtrl receives the raw param string and the callback.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.VideoPlayCtrl") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.VideoPlayCtrl", new VideoPlayCtrl());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((VideoPlayCtrl) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.VideoPlayCtrl")).videoPlayCtrl(param, callback);
        } else if ("webBusSendYYP".equals(method)) {
            // This is the last branch. A new name needs a branch before the final else and an
            // entry in the list built by inject, or contains and invoke will disagree.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebBusSendYYP") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebBusSendYYP", new WebBusSendYYP());
            }

            Context context = null;
            if (prama != null && prama.getContextHolder() != null) {
                context = prama.getContextHolder().get();
            }
            ret = ((WebBusSendYYP) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod.WebBusSendYYP")).webBusSendYYP(param, callback);
        } else {
            // Reached for any non-null name without a branch, including names that differ only in
            // case. Because the caller gets this literal rather than null, it can tell an unknown
            // name from a handler that returned null.
            return "error:not match the method";
        }

        // Whatever the matched branch stored, or null when that branch stores nothing.
        return ret;
    }

    /**
     * Calls release on each cached handler that implements JsLifecycleProvider, in the map's
     * iteration order, which ConcurrentHashMap does not fix. The map is not cleared, so released
     * handlers stay cached and a later invoke reuses them until inject empties the map.
     */
    @Override
    public void release() {
        // Before any inject the cache does not exist, so there is nothing to release.
        if (objects == null) {
            return;
        }

        // A handler shared by several names, such as YYPService, is stored once and therefore
        // released once.
        for (Object object : objects.values()) {
            if (object != null && object instanceof JsLifecycleProvider) {
                ((JsLifecycleProvider) object).release();
            }
        }
    }

    /**
     * Tests the list built by inject with equals, so the match is exact and case-sensitive. A null
     * name is never found, because null is never added. Before inject, every name answers false.
     */
    @Override
    public boolean contains(String method) {
        if (methods != null) {
            return methods.contains(method);
        }

        return false;
    }

    /**
     * The constant matches the prefix of this class's own name, data$$Binder.
     */
    @Override
    public String getModuleName() {
        return "data";
    }

}
