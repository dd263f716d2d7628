/*
 * Backs three JavaScript calls in the ui module for a web view: a photo-pick, an image upload and
 * a follow-on-close action. onePieceSelectPhoto stores the JS callback and a weak context, then
 * launches the picker. The picked files come back later as a bus event to
 * onOnePieceSelectPhotoResult, which compresses each file and answers the stored callback once
 * through onOnePieceSelectResultCallback. Those events arrive only after onEventBind has run, and
 * release undoes the constructor's core-manager registration. onePieceUploadImages hands local
 * file names to an upload manager, and onePieceActCloseAnchorFollowStatus defers a subscribe or
 * unsubscribe until the web view's lifecycle reaches ON_DESTROY.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.plugin.main.events.IWebViewClient_onOnePieceSelectPhotoResult_EventArgs;
import com.yy.mobile.ui.onepiece.ImageCompressor;
import com.yy.mobile.ui.onepiece.bs2.OnUploadPicToBs2Callback;
import com.yy.mobile.ui.onepiece.bs2.UploadPic2Bs2Manager;
import com.yy.mobile.ui.sharpgirls.WebViewUtils;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod;
import com.yy.mobile.util.PhotoUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.subscribe.ISubscribeCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnePieceUiJs extends EmptyEventCompat implements JsLifecycleProvider {
    private static final String TAG = "OnePieceUiJs";

    private static final String description1 = "【一件】H5选择本地图片";
    private static final String description2 = "【一件】上传图片，详细待确定";
    private static final String description3 = "【一件】关闭H5半窗且关注某用户";

    /**
     * Pending callback from the latest onePieceSelectPhoto call. A later call replaces it, and it
     * is set to null once answered, so each request gets at most one reply.
     */
    private IApiModule.IJSCallback mOnePieceSelectPhotoCallback;
    private EventBinder mEventBinder;
    /**
     * Weak, so this object does not keep the caller's context alive. It stays null until
     * onePieceSelectPhoto runs, which makes the result handler ignore events before then.
     */
    private WeakReference<Context> contextHolder;

    /**
     * Static, so every instance shares it; it holds the last observer registered by
     * onePieceActCloseAnchorFollowStatus.
     */
    private static LifecycleObserver lifecycleObserver;

    public OnePieceUiJs() {
        ICoreManagerBase.addClient(this);
    }

    @JsMethod(module = "ui", methodName = "onePieceSelectPhoto", description = description1)
    public boolean onePieceSelectPhoto(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callBack, @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context, @Param(type = ParamType.JSON_PARAM) String data) {

        mOnePieceSelectPhotoCallback = callBack;
        contextHolder = new WeakReference<Context>(context);
        // With no context there is nothing to launch from, so the caller is answered at once with
        // code -1 and an empty data array.
        if (context == null) {
            onOnePieceSelectResultCallback(-1, null);
            return false;
        }

        // selectType is read as a string and converted. A missing key gives "1", and a non-numeric
        // value throws into the catch, which keeps the default 1. For example, {"selectType":"2"}
        // gives 2.
        int selectType = 1;
        try {
            JSONObject obj = new JSONObject(data);
            selectType = Integer.valueOf(obj.optString("selectType", "1"));
        }catch (Exception e) {
            MLog.error(TAG, e);
        }

        Activity act = (null != context && context instanceof Activity) ? (Activity) context : null;

        // A non-Activity context launches nothing but still returns true, leaving the callback
        // pending.
        if (null != act) {
            PhotoUtils.takePhoto(act, null, 1011, 3, 2, null, selectType, Integer.MAX_VALUE);
        }
        return true;
    }

    /**
     * data.data  以json格式直接返回服务器（bs2）返回的图片地址
     */
    @JsMethod(module = "ui", methodName = "onePieceUploadImages", description = description2)
    public boolean onePieceUploadImages(@Param(type = ParamType.JSON_PARAM) String fileNames, @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callBack) {
        try {
            final List<String> filePath = new ArrayList<>();
            JSONObject obj = new JSONObject(fileNames);
            JSONArray array = obj.getJSONArray("images");

            // Entries without a non-empty localFileName are skipped. An entry that is not an
            // object throws, and the whole call falls into the catch.
            for (int i = 0; i < array.length(); i++) {
                JSONObject innerObj = array.getJSONObject(i);

                if (!TextUtils.isEmpty(innerObj.optString("localFileName", ""))) {
                    filePath.add(innerObj.optString("localFileName", ""));
                }
            }

            // When no file name survives, no upload starts and the callback is never invoked.
            if (filePath.size() > 0) {
                UploadPic2Bs2Manager manager = new UploadPic2Bs2Manager(new OnUploadPicToBs2Callback() {
                    @Override
                    public void onUploadEnd(List<String> urls) {
                        // Runs when the manager finishes, passing the URL list to the JS callback
                        // through JsMethodUtil.
                        JsMethodUtil.onCallBackWrap(urls, callBack);
                    }
                });
                manager.uploadPic(filePath);
            }
        }catch (Exception e) {
            MLog.error(TAG, e);
        }
        // true is returned as soon as the upload starts; the URLs reach JS only through the
        // callback.
        return true;
    }

    @JsMethod(module = "ui", methodName = "onePieceActCloseAnchorFollowStatus", description = description2)
    public String onePieceActCloseAnchorFollowStatus(@Param(type = ParamType.JSON_PARAM) String fileNames,
                                                     @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam) {
        try {
            MLog.info(TAG, "onePieceActCloseAnchorFollowStatus: " + fileNames);

            JSONObject obj = new JSONObject(fileNames);
            // Both keys must be present or nothing is registered. isFollow counts as follow only
            // when it equals 1, and a non-numeric anchorID becomes 0.
            if (obj.has("isFollow") && obj.has("anchorID")) {
                final boolean isFollow = obj.optInt("isFollow", 0) == 1;

                final long uid = obj.optLong("anchorID", 0);

                // A null uiJsParam throws here and is caught below, so the call still returns an
                // empty string.
                if (uiJsParam.getMWebviewCommonMethodHolder() != null && uiJsParam.getMWebviewCommonMethodHolder().get() != null) {
                    IWebviewCommonMethod webView = uiJsParam.getMWebviewCommonMethodHolder().get();
                    if (webView instanceof LifecycleOwner) {
                        //remove old
                        if (lifecycleObserver != null) {
                            MLog.info(TAG, "removeObserver");
                            ((LifecycleOwner) webView).getLifecycle().removeObserver(lifecycleObserver);
                        }

                        // The new observer captures this call's isFollow and uid. The previous
                        // observer is removed from this web view's lifecycle first, so repeated
                        // calls on the same web view act only on the newest values.
                        lifecycleObserver = new LifecycleObserver() {
                            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                            public void onDestroy() {
                                MLog.info(TAG, "onDestroy");

                                // Following also sends a statistic event; unfollowing sends none.
                                if (isFollow) {
                                    ICoreManagerBase.getCore(ISubscribeCore.class).subscribe(uid);
                                    ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic("53401", "0023");
                                } else {
                                    ICoreManagerBase.getCore(ISubscribeCore.class).unSubscribe(uid);
                                }
                            }
                        };

                        ((LifecycleOwner) webView).getLifecycle().addObserver(lifecycleObserver);
                    } else {
                        MLog.error(TAG,"onePieceActCloseAnchorFollowStatus not LifecycleOwner:" + webView);
                    }
                } else {
                    MLog.error(TAG,"onePieceActCloseAnchorFollowStatus uiJsParam invalid!");
                }
            }
        }catch (Exception e) {
            MLog.error(TAG,"onePieceActCloseAnchorFollowStatus", e);
        }

        // The result is always an empty string, whether or not an observer was registered.
        return "";
    }

    /**
     * Replies with a JSON object holding code, data and message, wrapped in single quotes. For
     * example, code -1 with a null string sends an empty data array and an empty message.
     */
    private void onOnePieceSelectResultCallback(int code, String jsonArrayString) {
        if (mOnePieceSelectPhotoCallback != null) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("code", code);

                if (TextUtils.isEmpty(jsonArrayString)) {
                    obj.put("data", new JSONArray());
                } else {
                    // If the string is not a JSON array, this throws before invokeCallback, so the
                    // callback stays stored and unanswered.
                    JSONArray jaArray = new JSONArray(jsonArrayString);
                    obj.put("data", jaArray);
                }

                obj.put("message", "");
                mOnePieceSelectPhotoCallback.invokeCallback("'" + obj.toString() + "'");
                // Cleared after invoking, so a second result cannot reach the same JS callback.
                mOnePieceSelectPhotoCallback = null;
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "return data:" + obj.toString());
                }
            } catch (Exception e) {
                MLog.error(TAG, e);
            }
        }
    }

    @BusEvent
    public void onOnePieceSelectPhotoResult(IWebViewClient_onOnePieceSelectPhotoResult_EventArgs args) {
        // Events that arrive before any onePieceSelectPhoto call are ignored.
        if (contextHolder == null) return;

        final List<String> filePaths = args.getFilePaths();
        final List<String> compressFilePaths = new ArrayList<>();
        if (filePaths != null && filePaths.size() > 0) {
            for (final String path : filePaths) {
                File file = new File(path);
                // If the context has been collected, that path is skipped, and the completion
                // count below can then never match.
                Context context = contextHolder.get();
                if (context != null) {
                    // Each image is scaled to at most 720 by 1280 at quality 80 and written next
                    // to its original. The new name drops every dot, so IMG.01.jpg becomes
                    // compress_IMG01jpg. The work runs on the io scheduler and the results are
                    // delivered on the main thread.
                    new ImageCompressor.Builder(context).setMaxHeight(1280.0f).setMaxWidth(720.0f).setQuality(80).setDestinationDirectoryPath(file.getParent()).setFileName(("compress_" + file.getName()).replace(".", "")).build().compressToFileAsObservable(new File(path)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
                        @Override
                        public void accept(@NonNull File file) throws Exception {
                            MLog.info(TAG, "compressToFileAsObservable :" + path + " file:" + file.getAbsolutePath());
                            // Results land on the main thread, so this list is appended from one
                            // thread. They can finish in any order, so the list order may differ
                            // from the selection order.
                            compressFilePaths.add(file.getAbsolutePath());
                            // report once every selected image has been compressed
                            if (compressFilePaths.size() == filePaths.size()) {
                                // The compressed paths are encoded into a base64 JSON string and
                                // sent with code 1. A failed compression only reaches the error
                                // consumer, so the count stays short and no reply is sent.
                                onOnePieceSelectResultCallback(1, WebViewUtils.handleImageToBase64JsonStrWithCompress(compressFilePaths, 200, 200));
                            }
                        }
                    }, RxUtils.errorConsumer(TAG));
                }
            }
        }
    }

    @Override
    public void release() {
        ICoreManagerBase.removeClient(this);
        if (contextHolder != null) {
            contextHolder.clear();
        }
        // Clears the shared static reference, which affects every instance.
        lifecycleObserver = null;
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // Created once and reused, so repeated binds go through the same binder, whose
        // compareAndSet prevents a second registration.
        if (mEventBinder == null) {
            mEventBinder = new OnePieceUiJs$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            // Does nothing when onEventBind never ran.
            mEventBinder.unBindEvent();
        }
    }
}
