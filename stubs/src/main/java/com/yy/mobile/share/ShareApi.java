// Stand-in for the app's SDK: the host's share panel. The social platforms' SDKs are outside services and are not
// rebuilt: the panel is a real dialog listing the platforms and the copy entry; sharing to a platform reports an error.
package com.yy.mobile.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.yy.mobile.ylink.bridge.coreapi.BaseApi;

import java.util.ArrayList;
import java.util.List;

public abstract class ShareApi extends BaseApi {
    public abstract String getWechatName();

    public abstract String getWechatMomentsName();

    public abstract String getQQName();

    public abstract String getQZoneName();

    public abstract String getSinaWeiboName();

    public abstract void showShare(Context context, ShareRequest request, BaseShareContentCustomizeCallback callback,
                                   BasePlatformActionListener listener);

    public void showShare(Context context, ShareRequest request, BaseShareContentCustomizeCallback callback) {
        showShare(context, request, callback, null);
    }

    public abstract void shareDirect(Context context, SharePlatform platform, BasePlatform.ShareParams params,
                                     BaseShareContentCustomizeCallback callback, BasePlatformActionListener listener);

    public abstract void setLaunchWxMiniProgramParam(Activity activity, BaseLaunchWxMiniprogramCallback callback);

    public static class HostShareApi extends ShareApi {
        private static final String TAG = "ShareApi";

        @Override
        public String getWechatName() {
            return "Wechat";
        }

        @Override
        public String getWechatMomentsName() {
            return "WechatMoments";
        }

        @Override
        public String getQQName() {
            return "QQ";
        }

        @Override
        public String getQZoneName() {
            return "QZone";
        }

        @Override
        public String getSinaWeiboName() {
            return "SinaWeibo";
        }

        private String nameOf(SharePlatform platform) {
            switch (platform) {
                case Wechat: return getWechatName();
                case WechatMoments: return getWechatMomentsName();
                case QQ: return getQQName();
                case QZone: return getQZoneName();
                default: return getSinaWeiboName();
            }
        }

        @Override
        public void showShare(final Context context, final ShareRequest request,
                              final BaseShareContentCustomizeCallback callback, final BasePlatformActionListener listener) {
            if (context == null || request == null) {
                return;
            }
            if (request.plateform != null) {
                shareDirect(context, request.plateform, paramsOf(request), callback, listener);
                return;
            }
            final List<String> names = new ArrayList<>();
            for (SharePlatform p : SharePlatform.values()) {
                String name = nameOf(p);
                if (request.hiddenPlatform == null || !request.hiddenPlatform.contains(name)) {
                    names.add(name);
                }
            }
            final boolean withCopy = request.isShowCopy && request.copyClickListener != null;
            if (withCopy) {
                names.add("Copy link");
            }
            new AlertDialog.Builder(context)
                    .setTitle(request.specifyDialogTitle != null ? request.specifyDialogTitle : request.title)
                    .setItems(names.toArray(new String[0]), (dialog, which) -> {
                        if (withCopy && which == names.size() - 1) {
                            request.copyClickListener.context = context;
                            request.copyClickListener.onClick(null);
                            return;
                        }
                        share(new BasePlatform(names.get(which)), paramsOf(request), callback, listener);
                    })
                    .show();
        }

        @Override
        public void shareDirect(Context context, SharePlatform platform, BasePlatform.ShareParams params,
                                BaseShareContentCustomizeCallback callback, BasePlatformActionListener listener) {
            share(new BasePlatform(nameOf(platform)), params, callback, listener);
        }

        private void share(BasePlatform platform, BasePlatform.ShareParams params,
                           BaseShareContentCustomizeCallback callback, BasePlatformActionListener listener) {
            if (callback != null && callback.onShare(platform, params)) {
                return;
            }
            Log.i(TAG, "no " + platform.getName() + " client in this host: " + params.getTitle());
            if (listener != null) {
                listener.onError(platform, 9, new IllegalStateException(platform.getName() + " is not available"));
            }
        }

        private static BasePlatform.ShareParams paramsOf(ShareRequest request) {
            BasePlatform.ShareParams sp = new BasePlatform.ShareParams();
            sp.setTitle(request.title);
            sp.setText(request.text);
            sp.setUrl(request.url);
            sp.setTitleUrl(request.titleUrl);
            sp.setImageUrl(request.imageUrl);
            sp.setImagePath(request.imagePath);
            sp.setImageData(request.imageData);
            sp.setShareType(request.shareType);
            return sp;
        }

        @Override
        public void setLaunchWxMiniProgramParam(Activity activity, BaseLaunchWxMiniprogramCallback callback) {
            BasePlatform.ShareParams sp = new BasePlatform.ShareParams();
            if (callback != null) {
                callback.onLaunch(sp);
            }
            Log.i(TAG, "no WeChat client in this host: mini program " + sp.getWxUserName() + sp.getWxPath());
        }
    }
}
