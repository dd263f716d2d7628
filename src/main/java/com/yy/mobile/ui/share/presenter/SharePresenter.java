/*
 * Drives a share by capturing a view into a bitmap, writing that bitmap as a file on external
 * storage, and handing the file to the share library for the chosen platform. The owning component
 * first sets the type, platform and listeners. It then calls getCacheBitmapFromView,
 * saveBitmapToSdCard and sharePic in that order. Outcomes from direct shares come back through
 * platformActionListener, which forwards them to the optional result and result-dialog listeners
 * and then clears the stored context. Share text, links and any override image path come from the
 * ShareModule's ShareContext.
 */
package com.yy.mobile.ui.share.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.alibaba.android.arouter.utils.TextUtils;
import com.yy.mobile.share.BasePlatform;
import com.yy.mobile.share.BasePlatformActionListener;
import com.yy.mobile.share.BaseShareContentCustomizeCallback;
import com.yy.mobile.share.ShareApi;
import com.yy.mobile.share.SharePlatform;
import com.yy.mobile.share.ShareRequest;
import com.yy.mobile.ui.share.model.ShareContext;
import com.yy.mobile.ui.share.model.ShareModule;
import com.yy.mobile.ui.share.ui.GameSystemShareComponent;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yymobile.core.share.IGameSystemShareCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * @Description 分享
 */
public class SharePresenter {
    public static final String TAG = "GameShare";
    /**
     * Set to null after every direct-share outcome, so setContext must be called again before this
     * presenter is reused, or later shares get a null context.
     */
    private Context mContext;
    private ShareModule mModule;
    /**
     * Type and platform are only passed back to the result-dialog listener; sharePic takes its
     * platform as an argument instead.
     */
    private IGameSystemShareCore.ShareType mShareType;
    private SharePlatform mSharePlatform;
    IGameSystemShareCore.ShareResultListener mResultListener;
    GameSystemShareComponent.ShowShareResultListener mShowShareResultDialogListener;

    public SharePresenter(Context context, ShareModule module) {
        this.mContext = context;
        this.mModule = module;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setShareType(IGameSystemShareCore.ShareType shareType) {
        this.mShareType = shareType;
    }

    public void setSharePlatform(SharePlatform sharePlatform) {
        this.mSharePlatform = sharePlatform;
    }

    public void setShareResultListener(IGameSystemShareCore.ShareResultListener resultListener) {
        this.mResultListener = resultListener;

    }

    public void setShowShareResultDialogListener(GameSystemShareComponent.ShowShareResultListener showShareResultDialogListener) {
        this.mShowShareResultDialogListener = showShareResultDialogListener;
    }

    /**
     * Only the direct-share path uses this listener. Sina Weibo shares pass no action listener, so
     * for them none of these callbacks fire from this class.
     */
    BasePlatformActionListener platformActionListener = new BasePlatformActionListener() {
        @Override
        public void onComplete(BasePlatform sharePlatform, int action, HashMap<String, Object> res) {
            MLog.info(TAG, "[onComplete] share ok");
            if (mResultListener != null) {
                mResultListener.onShareSuc();
            }
            if (mShowShareResultDialogListener != null){
                mShowShareResultDialogListener.onShowResultDialog(mContext, true, mSharePlatform, mShareType);
            }else{
                // Without a dialog listener, success falls back to a toast, while error and cancel
                // show nothing.
                SingleToastUtil.showToast("分享成功");
            }
            // Drops the reference to the context once the outcome has been reported.
            mContext = null;
        }

        @Override
        public void onError(BasePlatform sharePlatform, int action, Throwable t) {
            MLog.error(TAG, "[onError] share error=%s", t);
            if (mResultListener != null) {
                mResultListener.onShareFailed();
            }
            if (mShowShareResultDialogListener != null){
                mShowShareResultDialogListener.onShowResultDialog(mContext, false, mSharePlatform, mShareType);
            }
            mContext = null;
        }

        @Override
        public void onCancel(BasePlatform sharePlatform, int action) {
            MLog.info(TAG, "[onCancel] share cancel");
            if (mResultListener != null) {
                // A cancel is reported to the result listener as a failure, the same as an error.
                mResultListener.onShareFailed();
            }
            if (mShowShareResultDialogListener != null){
                mShowShareResultDialogListener.onShowResultDialog(mContext, false, mSharePlatform, mShareType);
            }
            mContext = null;
        }
    };

    private BaseShareContentCustomizeCallback shareContentCustomizeCallback = new BaseShareContentCustomizeCallback() {

        @Override
        public boolean onShare(BasePlatform platform, BasePlatform.ShareParams paramsToShare) {
            String platformName = platform.getName();
            MLog.info(TAG, "[shareContentCustomizeCallback] platformName=" + platformName);
            // Only logs the platform name; the share parameters are left as they are.
            return false;
        }
    };


    /**
     * Returns silently when there is no module or the module has no ShareContext, so a presenter
     * built without a module never shares. A non-empty imagePath in the ShareContext overrides
     * mFilePath: a freshly saved capture is ignored if the context names its own image.
     */
    public void sharePic(String mFilePath, SharePlatform plateform) {
        if (mModule == null) {
            return;
        }

        ShareContext shareContext = null;
        if (mModule != null) {
            shareContext = mModule.getShareContext();
        }

        if (shareContext == null) {
            return;
        }

        String imgPath = mFilePath;
        if (!TextUtils.isEmpty(shareContext.imagePath())) {
            imgPath = shareContext.imagePath();
        }

        if (plateform == SharePlatform.Sina_Weibo) {
            // 微博平台上的分享需要发送这些内容
            ShareRequest shareRequest = new ShareRequest();
            // The request gets the application context when a context is set, and null otherwise;
            // showShare itself still receives mContext.
            shareRequest.context = mContext == null ? mContext : mContext.getApplicationContext();
            shareRequest.title = shareContext.title();
            shareRequest.text = shareContext.text();
            shareRequest.titleUrl = shareContext.titleUrl();
            shareRequest.url = shareContext.url();
            shareRequest.imagePath = imgPath;
            shareRequest.showText = shareContext.showText();
            shareRequest.notificationIcon = shareContext.notificationIconResId();
            shareRequest.plateform = plateform;
            MLog.info(TAG, "[sharePic] Sina_Weibo request=" + shareRequest);
            CoreApiManager.getInstance().getApi(ShareApi.class).showShare(mContext, shareRequest, shareContentCustomizeCallback);
        } else {
            // Every platform other than Sina Weibo gets only the image path, with no title, text
            // or links.
            BasePlatform.ShareParams sp = new BasePlatform.ShareParams();
            // 其他平台以图片形式直接分享
            sp.setImagePath(imgPath);
            sp.setShareType(2);

            CoreApiManager.getInstance().getApi(ShareApi.class).shareDirect(mContext, plateform, sp,
                    shareContentCustomizeCallback,
                    platformActionListener);
        }
    }

    /**
     * Returns true only when external storage is mounted and the JPEG write and close finished; an
     * unmounted card or an IOException leaves false. Any existing file at the path is deleted
     * first, so old data never remains under the new image. The I/O runs on the caller's thread,
     * which is why the component calls this off the main thread.
     */
    public boolean saveBitmapToSdCard(Bitmap mybitmap, String mFilePath) {
        MLog.info(TAG, "[saveBitmapToSdCard]," + "filePath:" + mFilePath);
        boolean rtn = false;
        File file = new File(mFilePath);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = null;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                fileOutputStream = new FileOutputStream(file);
                mybitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                rtn = true;
            } else {
                MLog.error(TAG, "[saveBitmapToSdCard] can not find sdcard!");
            }
        } catch (IOException e) {
            MLog.error(TAG, e);
        }
        return rtn;
    }

    /**
     * Returns null when view is null or its drawing cache cannot be built. The cache contents are
     * copied into a new bitmap before caching is switched off again, and the switch-off only
     * happens when the cache was obtained.
     */
    public Bitmap getCacheBitmapFromView(View view) {
        Bitmap cacheBitmap = null;
        if (view != null) {
            MLog.info(TAG, "[getCacheBitmapFromView]");
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache(true);
            Bitmap drawingCache = view.getDrawingCache();
            if (drawingCache != null) {
                cacheBitmap = Bitmap.createBitmap(drawingCache);
                view.setDrawingCacheEnabled(false);
            } else {
                MLog.info(TAG, "[getCacheBitmapFromView] get cache bitmap from view error");
            }
        } else {
            MLog.info(TAG, "[getCacheBitmapFromView] view ==null ");
        }
        return cacheBitmap;
    }

}
