/*
 * Serves the JS bridge method "ui.openCameraOrAlbumForUrl". It opens the photo picker from an
 * Activity, shows an upload progress dialog, and later answers the page's callback with the
 * uploaded URLs. Callbacks wait in a list in call order. Each upload-end event that carries URLs
 * answers and removes the oldest one. Those events reach onUploadEnd through the generated binder,
 * which onEventBind attaches. The constructor registers the object with ICoreManagerBase and
 * release removes it.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.ProgressDialog;
import com.yy.mobile.plugin.main.events.IWebViewClient_onUploadEnd_EventArgs;
import com.yy.mobile.policy.dialog.IPerConstantKt;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.util.PhotoUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;

import java.util.ArrayList;
import java.util.List;

public class OpenCameraOrAlbumForUrl extends EmptyEventCompat implements JsLifecycleProvider {
    private final static String TAG = "OpenCameraOrAlbumForUrl";
    /**
     * Queue of pending JS callbacks, oldest first. It is created on the first call that has a
     * non-null context, grows just before the picker opens, and shrinks by one per answered
     * upload.
     */
    private List<IApiModule.IJSCallback> mOnePieceAlbumForUrlCallbacks;
    private final static String description = "打开摄像机/相册";

    private EventBinder mEventBinder;

    /**
     * Registration here is undone only by release.
     */
    public OpenCameraOrAlbumForUrl() {
        ICoreManagerBase.addClient(this);
    }

    /**
     * 打开摄像机/相册
     */
    @JsMethod(module = "ui", methodName = "openCameraOrAlbumForUrl", description = description)
    public boolean openCameraOrAlbumForUrl(
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback,
            @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context) {
        // With no context nothing can open, so the page gets false at once and no callback is
        // queued.
        if (context == null) {
            if (callback != null)
                callback.invokeCallback(JsonParser.toJson(false));
            return false;
        }
        if (mOnePieceAlbumForUrlCallbacks == null) {
            mOnePieceAlbumForUrlCallbacks = new ArrayList<>();
        }
        // The callback is queued only when the picker is actually opened.

        if (context instanceof Activity) {
            // Without storage permission, queueing and opening both wait inside the Runnable that
            // the permission dialog receives. If that Runnable never runs, the callback is never
            // queued.
            if (!AndPermission.hasPermissions(context, Permission.Group.STORAGE)) {
                IPerConstantKt.showStoragePermissionDialog((Activity) context, new Runnable() {
                            @Override
                            public void run() {
                                mOnePieceAlbumForUrlCallbacks.add(callback);
                                navigationToPhoto(context);
                            }
                        },
                        null, null);
            } else {
                mOnePieceAlbumForUrlCallbacks.add(callback);
                navigationToPhoto(context);
            }
        }
        // Any non-null context yields true. This includes a non-Activity context, for which no
        // picker opens and the callback is never queued or answered.
        return true;
    }

    /**
     * The cast to Activity holds because both callers sit inside the instanceof Activity branch.
     * The numeric arguments are passed to PhotoUtils exactly as written.
     */
    private void navigationToPhoto(Context context) {
        PhotoUtils.takePhoto(((Activity) context), null, 1010, 3,
                2, null);

        // The progress dialog opens right after the picker is started. onUploadEnd dismisses it if
        // its dialog manager reports a showing dialog.
        DialogLinkManager dm = JsMethodUtil.getDialogLinkManager(context);
        ProgressDialog pd = new ProgressDialog("正在上传中...", false, false, 0, null);
        dm.showDialog(pd);
    }

    @BusEvent
    public void onUploadEnd(IWebViewClient_onUploadEnd_EventArgs event) {
        MLog.info(TAG, " onUploadEnd:" + event.getUrls());

        // The dismissal runs before the URL check, so an empty upload result still clears the
        // progress dialog.
        DialogLinkManager dm = JsMethodUtil.getDialogLinkManager(null);
        if (dm != null && dm.isDialogShowing()) {
            dm.dismissDialog();
        }

        List<String> urlList = event.getUrls();
        // An empty or null URL list answers no one, so the oldest callback stays queued for a
        // later event.
        if (urlList == null || urlList.size() == 0)
            return;
        onUploadEnd(urlList);
    }

    /**
     * Answers the oldest pending callback first. For example, calls A then B queue [A, B]; the
     * first upload answers A and leaves [B]. With an empty or unset queue the URLs are ignored.
     */
    public void onUploadEnd(List<String> urlList) {
        if (mOnePieceAlbumForUrlCallbacks != null && mOnePieceAlbumForUrlCallbacks.size() > 0) {
            JsMethodUtil.onCallBackWrap(urlList, mOnePieceAlbumForUrlCallbacks.get(0));
            mOnePieceAlbumForUrlCallbacks.remove(0);
        }
    }

    @Override
    public void release() {
        ICoreManagerBase.removeClient(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused each time the object is bound again.
        if (mEventBinder == null) {
            mEventBinder = new OpenCameraOrAlbumForUrl$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
