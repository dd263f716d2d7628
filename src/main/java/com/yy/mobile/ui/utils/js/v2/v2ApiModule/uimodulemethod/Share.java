/*
 * Bridges four web-page calls in the "ui" module to native sharing and WeChat features: launching
 * a WeChat mini program, opening the share panel, and two one-time subscription requests. Each
 * method reads its arguments from a JSON string, takes the Activity from the passed Context (the
 * subscription calls fall back to the current Activity) and hands the work to ShareApi or
 * IWXChannelCore. The share path fills a ShareRequest, rewrites its image through
 * fixShareRequestParam and saveBase64ImgToLocal, then opens the panel on the UI thread. Panel and
 * copy-button callbacks store a share-style code in the onShareStyle field, and the statistics
 * calls that follow read it; results reach the page as JSON through the JS callback or the return
 * value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.share.BaseCopyClickListener;
import com.yy.mobile.share.BaseLaunchWxMiniprogramCallback;
import com.yy.mobile.share.BasePlatform;
import com.yy.mobile.share.BasePlatformActionListener;
import com.yy.mobile.share.BaseShareContentCustomizeCallback;
import com.yy.mobile.share.ShareApi;
import com.yy.mobile.share.SharePlatform;
import com.yy.mobile.share.ShareRequest;
import com.yy.mobile.share.utils.MiniProgramShareUtils;
import com.yy.mobile.ui.mobilelive.ShareComponentConfig;
import com.yy.mobile.ui.share.ShareCore;
import com.yy.mobile.ui.webview.delegate.UIDelegate;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.media.MediaStoreUtils;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.wxchannel.IWXChannelCore;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import tv.athena.util.common.FileIOUtils;

public class Share {
    private static final String TAG = "JsMethodShare";
    private static final String description1 = "拉起微信小程序";
    private static final String description2 = "弹出分享页面";
    private static final String description3 = "拉起微信一次性订阅";
    private static final String WX_SUBSCRIBE_FOR_RESULT = "拉起微信一次性订阅,回调结果";
    /**
     * Written by the copy-button onClick ("06") and by the panel's onShare callback ("00", "01",
     * "02", "04" or "05" by platform), then read by the statistics calls. It is one field for the
     * whole instance, so a share started later overwrites the code of one still in progress, and
     * onComplete reports whatever onShare last stored.
     */
    private String onShareStyle;    // 分享方式

    /**
     * Reads the mini-program user name, type and path, using fixed defaults for missing or
     * JSON-null keys, and registers them with ShareApi together with the Activity. The values are
     * copied into the launch parameters only when ShareApi calls onLaunch; failures are only
     * printed.
     */
    @JsMethod(module = "ui", methodName = "launchWeChatMiniProgram", description = description1)
    public void launchWxMiniProgram(@Param(type = ParamType.JSON_PARAM) String jsonParam,
                                    @Param(type = ParamType.CONTEXT) Context mContextHolder,
                                    @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                                    @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        Activity act = null;
        MLog.error(TAG, "jsonParam value is " + jsonParam);
        MLog.error(TAG, "uiJsParam value is " + uiJsParam);

        ResultData resultData = new ResultData();
        if (mContextHolder != null && mContextHolder instanceof Activity) {
            act = (Activity) mContextHolder;
        }

        try {
            JSONObject pramObj = new JSONObject(jsonParam);
            MLog.info(TAG, "paramObj=" + pramObj.toString());
            String userName = pramObj.isNull("userName") ? "gh_placeholder" : pramObj.get("userName").toString();
            // getInt throws if the value is present but not numeric, for example "abc", which ends
            // in the catch below before anything is registered.
            int miniProgramType = pramObj.isNull("miniProgramType") ? 0 : pramObj.getInt("miniProgramType");
            String path = pramObj.isNull("path") ? "/pages/index/index?origin_channel=yy_ios&url=%2fpages%2fwebView%2fwebVi" +
                    "ew%3furl%3dhttps%3a%2f%2fwap.share.example%2fshow" : pramObj.get("path").toString();

            ShareApi shareApi = CoreApiManager.getInstance().getApi(ShareApi.class);
            // When the Context is not an Activity, act stays null and is passed to ShareApi as is.
            shareApi.setLaunchWxMiniProgramParam(act, new BaseLaunchWxMiniprogramCallback() {
                @Override
                public void onLaunch(@NotNull BasePlatform.ShareParams paramsToLaunch) {
                    paramsToLaunch.setWxMiniProgramType(miniProgramType);
                    paramsToLaunch.setWxPath(path);
                    paramsToLaunch.setWxUserName(userName);
                    // A share ticket is requested on every launch, whatever the JSON says.
                    paramsToLaunch.setWxWithShareTicket(true);
                }
            });

            MLog.error(TAG, "userName value is " + userName + "  miniProgramType value is " + miniProgramType + "  " +
                    "path value is " + path);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the native share panel: checks for a host, reads the share fields, maps the numeric
     * platform code, builds a ShareRequest, fixes its image and shows the panel on the Activity's
     * UI thread. The returned JSON only reflects setup (code -1 on a missing host or an
     * exception); the share outcome arrives later through callback, with index 0 on success or 1
     * plus the error message on failure.
     */
    @JsMethod(module = "ui", methodName = "share", description = description2)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonParam,
            @Param(type = ParamType.CONTEXT) Context mContextHolder,
            @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
            @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        final Activity act = mContextHolder != null && mContextHolder instanceof Activity
                ? (Activity) mContextHolder : null;

        UIDelegate uiDelegate = uiJsParam == null ? null : uiJsParam.getMUiDelegate();
        // With neither an Activity nor a UI delegate there is nothing to show the panel on, so the
        // call fails at once with code -1, both to the callback and in the returned JSON.
        if (act == null && uiDelegate == null) {
            MLog.error(TAG, "stop invoke uimodule share,contextHolder is null.");
            resultData.code = -1;
            if (callback != null) {
                // This early reply wraps the JSON in single quotes, unlike the JSONObject.quote
                // form used by the completion callbacks.
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }
        final ShareApi shareApi = CoreApiManager.getInstance().getApi(ShareApi.class);
        // Without ShareApi the default ResultData is returned and the callback is not called.
        if(shareApi == null){
            MLog.error("share", "shareapi is null");
            return JsonParser.toJson(resultData);
        }

        try {
            JSONObject pramObj = new JSONObject(jsonParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // Every optional field follows the same rule: a missing or JSON-null key becomes an
            // empty string, so later equals calls on these locals never meet null.
            final String content = pramObj.isNull("content") ? "" : pramObj.get("content").toString();
            final String title = pramObj.isNull("title") ? "" : pramObj.get("title").toString();
            final String imageUrl = pramObj.isNull("imageUrl") ? "" : pramObj.get("imageUrl").toString();
            final String shareUrl = pramObj.isNull("shareUrl") ? "" : pramObj.get("shareUrl").toString();
            final String musicUrl = pramObj.isNull("musicUrl") ? "" : pramObj.get("musicUrl").toString();
            final String videoUrl = pramObj.isNull("videoUrl") ? "" : pramObj.get("videoUrl").toString();
            final String pasteboard = pramObj.isNull("pasteboard") ? "" : pramObj.get("pasteboard").toString();
            final String weiboContent = pramObj.isNull("weiboContent") ? "" : pramObj.get("weiboContent").toString();
            // 分享来源 : 如果分享来自于直播间h5，则该字段值为：”ztyh5“ 。
            final String componentType = pramObj.isNull("componentType") ? "" : pramObj.get("componentType").toString();

            final String sharePlatform = pramObj.isNull("platform") ? "" : pramObj.get("platform").toString();

            /*分享到微信小程序*/
            final String isShareWeChatMiniProgram = pramObj.isNull("isShareWeChatMiniProgram") ? "" : pramObj.get(
                    "isShareWeChatMiniProgram").toString();
            final String miniProgramPath = pramObj.isNull("miniProgramPath") ? "" : pramObj.get("miniProgramPath")
                    .toString();

            /*运营分享页埋点*/
            /**
             * 微信好友  01
             * 朋友圈 02
             * 微博：00
             * QQ 04
             * Qzone05
             */
            final String shareOrigin = pramObj.isNull("origin") ? "" : pramObj.get("origin").toString();
            final String shareModuleId = pramObj.isNull("modelId") ? "" : pramObj.get("modelId").toString();
            final int shareComponentId;
            // Only the exact value "ztyh5" selects component id 10; any other value, including an
            // empty one, gives 0, and 10 takes priority over shareOrigin in every report below.
            if (componentType != null && componentType.equals("ztyh5")) {
                shareComponentId = 10;
            } else {
                shareComponentId = 0;   // 如果 H5 没有告知分享来源，默认为 0
            }
            final ShareRequest request = new ShareRequest();
            request.title = title;
            // The share URL fills both titleUrl and url.
            request.titleUrl = shareUrl;
            request.text = content;
            request.imageUrl = imageUrl;
            request.url = shareUrl;
            request.showText = true;
            request.context = act;
            request.notificationIcon = R.drawable.ic_launcher_yy;

            // Codes outside "1" to "5" leave plateform at whatever ShareRequest holds by default;
            // for example "2" selects WechatMoments.
            if (!StringUtils.isEmpty(sharePlatform)) {
                if (sharePlatform.equals("1")) { // 微信好友
                    request.plateform = SharePlatform.Wechat;
                } else if (sharePlatform.equals("2")) {   // 朋友圈
                    request.plateform = SharePlatform.WechatMoments;
                } else if (sharePlatform.equals("3")) { //新浪微博
                    request.plateform = SharePlatform.Sina_Weibo;
                } else if (sharePlatform.equals("4")) { //QQ
                    request.plateform = SharePlatform.QQ;
                } else if (sharePlatform.equals("5")) { //QQ空间
                    request.plateform = SharePlatform.QZone;
                }
            }

            // Called before the copy listener is attached and before fixShareRequestParam rewrites
            // the image fields.
            ShareCore.Companion.get().addImFriendsShare(act, request);

            // The copy entry gets a listener only when the page supplied pasteboard text, and
            // makeCopyText returns that text unchanged.
            if (!FP.empty(pasteboard)) {
                request.copyClickListener = new BaseCopyClickListener() {
                    @Override
                    public String makeCopyText() {
                        return pasteboard;
                    }

                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        // Copying counts as style "06"; it is reported with id 10 for ztyh5 pages,
                        // with 20 when origin is "20", and not at all otherwise, origin "19"
                        // included.
                        onShareStyle = "06";

                        if (shareComponentId == 10) {    // 来自直播间 h5 的分享
                            ShareComponentConfig.shareTypeStatic(onShareStyle, shareComponentId);
                        } else if ("20".equals(shareOrigin)) {
                            ShareComponentConfig.shareTypeStatic(onShareStyle, Integer.valueOf(shareOrigin).intValue());
                        }
                    }
                };
            }
            // Runs before the panel is posted; with an empty imageUrl it reads resources from act,
            // so it needs a non-null Activity here, and anything it throws lands in the outer
            // catch with code -1.
            fixShareRequestParam(request, act);
            // The panel is shown only when an Activity was passed; runOnUiThread runs the block at
            // once when already on the main thread and posts it otherwise, so the method may
            // return before the panel appears.
            if (act != null) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseShareContentCustomizeCallback shareContentCustomizeCallback = new BaseShareContentCustomizeCallback() {
                            public boolean onShare(BasePlatform platform, BasePlatform.ShareParams paramsToShare) {
                                // A null platform name becomes "" so the equals checks below
                                // cannot throw; names are compared with the Weibo and WeChat names
                                // ShareApi reports and with the literals "QZone" and "QQ".
                                String platformName = platform.getName() == null ? "" : platform.getName();
                                MLog.info(TAG, "platformName=" + platformName);
                                if (platformName.equals(shareApi.getSinaWeiboName())) {
                                    // The Weibo text replaces the default content only when
                                    // weiboContent is non-empty.
                                    if(!TextUtils.isEmpty(weiboContent)){
                                        paramsToShare.setText(weiboContent);
                                    }
                                    onShareStyle = "00";
                                } else if (platformName.equals(shareApi.getWechatMomentsName()) || platformName.equals(shareApi.getWechatName())) {
                                    // 音乐地址
                                    if (!TextUtils.isEmpty(musicUrl)) {
                                        paramsToShare.setMusicUrl(musicUrl);
                                        // Share type follows the last matching check: with both
                                        // musicUrl and videoUrl set, type 5 is set first and then
                                        // overwritten by 6, while the music URL stays set.
                                        paramsToShare.setShareType(5);
                                    }
                                    // 视频地址
                                    if (!TextUtils.isEmpty(videoUrl)) {
                                        paramsToShare.setShareType(6);
                                    }

                                    if (platformName.equals(shareApi.getWechatMomentsName())) {
                                        onShareStyle = "02";
                                    } else if (platformName.equals(shareApi.getWechatName())) {
                                        onShareStyle = "01";
                                    }
                                    // The mini-program form applies only to WeChat friends, not
                                    // moments, and only when the flag is the exact string "1".
                                    if (platformName.equals(shareApi.getWechatName()) && isShareWeChatMiniProgram.equals("1")) {
                                        MiniProgramShareUtils.configMiniProgramShare(paramsToShare, miniProgramPath);
                                    }
                                } else if ("QZone".equals(platformName)) {
                                    onShareStyle = "05";
                                } else if ("QQ".equals(platformName)) {
                                    onShareStyle = "04";
                                }

                                // Reports the style chosen above: component 10 passes its id,
                                // origin "19" adds the module id and origin string, origin "20"
                                // passes 20 as a number, and other origins are not reported. A
                                // platform matching none of the names leaves the previous
                                // onShareStyle in place.
                                if (shareComponentId == 10) {    // 来自直播间 h5 的分享
                                    ShareComponentConfig.shareTypeStatic(onShareStyle, shareComponentId);
                                } else if (shareOrigin.equals("19")) {
                                    MLog.info(TAG, "h5 ranklist report shareComponentId = " + shareComponentId);
                                    ShareComponentConfig.shareTypeStatic(onShareStyle, shareModuleId, shareOrigin);
                                } else if (shareOrigin.equals("20")) {
                                    ShareComponentConfig.shareTypeStatic(onShareStyle, Integer.valueOf(shareOrigin).intValue());
                                }
                                return false;
                            }
                        };
                        shareApi.showShare(act, request, shareContentCustomizeCallback,
                                new BasePlatformActionListener() {
                                    @Override
                                    public void onComplete(BasePlatform platform, int action, HashMap<String, Object> map) {
                                        MLog.info(TAG, "uimodule share ok.");

                                        if (shareComponentId == 10) {    // 来自直播间 h5 的分享
                                            // Success is reported under the same branch rules as
                                            // onShare, using the style code onShare stored.
                                            ShareComponentConfig.shareSuccessStatic(onShareStyle, shareComponentId);
                                        } else if (shareOrigin.equals("19")) {
                                            MLog.info(TAG, "h5 ranklist report shareComponentId = " + shareComponentId);
                                            ShareComponentConfig.shareSuccessStatic(onShareStyle, shareModuleId, shareOrigin);
                                        } else if (shareOrigin.equals("20")) {
                                            ShareComponentConfig.shareSuccessStatic(onShareStyle, Integer.valueOf(shareOrigin).intValue());
                                        }

                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("index", 0);
                                            jsonObject.put("error", "");
                                            if (callback != null) {
                                                // JSONObject.quote turns the object into a JSON
                                                // string literal, so {"index":0,"error":""} reaches
                                                // the page wrapped in double quotes with its inner
                                                // quotes backslash-escaped, and the page has to
                                                // parse it twice.
                                                callback.invokeCallback(JSONObject.quote(jsonObject.toString()));
                                            }
                                        } catch (Exception e) {
                                            MLog.error(TAG, e);
                                            // If building the reply fails, a plain code -1
                                            // ResultData is sent instead, without the extra
                                            // quoting.
                                            ResultData resultData = new ResultData();
                                            resultData.code = -1;
                                            if (callback != null) {
                                                callback.invokeCallback(JsonParser.toJson(resultData));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(BasePlatform platform, int action, Throwable throwable) {
                                        MLog.error(TAG, "uimodule share error=%s", throwable);
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("index", 1);
                                            // A null throwable message makes this put drop the
                                            // error key rather than store null.
                                            jsonObject.put("error", throwable.getMessage());

                                            if (callback != null) {
                                                callback.invokeCallback(JSONObject.quote(jsonObject.toString()));
                                            }
                                        } catch (Exception e) {
                                            MLog.error(TAG, e);
                                            ResultData resultData = new ResultData();
                                            resultData.code = -1;
                                            if (callback != null) {
                                                callback.invokeCallback(JsonParser.toJson(resultData));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancel(BasePlatform platform, int action) {
                                        // Cancellation is only logged at debug level; the page
                                        // gets no callback for it.
                                        if (MLog.isLogLevelAboveDebug()) {
                                            MLog.debug(TAG, "uimodule share cancel ");
                                        }
                                    }
                                });


                    }
                });
            }
        } catch (Exception e) {
            // JSON parse errors and anything thrown while building the request end here with code
            // -1 in the returned JSON; the callback is not called on this path.
            MLog.error(TAG, e);
            MLog.error(TAG, "stop invoke uimodule share,invalid context.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }

    /**
     * Prepares the request image: an empty imageUrl is replaced by a bundled bitmap in imageData,
     * and a data URI is written to a local file whose path goes into imagePath. Any other URL is
     * left untouched.
     */
    private void fixShareRequestParam(ShareRequest request, Activity act) {
        if (FP.empty(request.imageUrl)) {
            MLog.info(TAG, "no imageUrl, use default.");
            request.imageData = BitmapFactory.decodeResource(act.getResources(), R.drawable.mn_yy_bear_logo);
        } else if (request.imageUrl.contains(";base64,")) {
            MLog.info(TAG, "imageUrl is base64");
            String imagePath = saveBase64ImgToLocal(request.imageUrl,null);
            if (!TextUtils.isEmpty(imagePath)) {
                request.imagePath = imagePath;
                // imageUrl is cleared only after a successful save, so the request then carries
                // the local path alone; if the save fails, the data URI stays in imageUrl.
                request.imageUrl = "";
            }
        }
    }

    /**
     * base64 字符转图片文件保存
     */
    private String saveBase64ImgToLocal(String base64Str,Activity activity) {
        // Keeps only the payload after the first comma of the data URI; a string without a comma
        // is decoded whole, since indexOf then returns -1 and the substring starts at 0.
        base64Str = base64Str.substring(base64Str.indexOf(",") + 1, base64Str.length());
        // Flag 0 is Base64.DEFAULT; malformed input makes decode throw IllegalArgumentException,
        // which reaches the catch in invoke.
        byte[] bitmapArray = Base64.decode(base64Str, 0);
        if(bitmapArray.length == 0){
            return "";
        }
        // The name is the current time in milliseconds plus ".jpeg", whatever the real image
        // format, and the file goes under the app root directory from BasicConfig.
        String mFileName = System.currentTimeMillis() + ".jpeg";
        String mFilePath = BasicConfig.getInstance().getRootDir().getAbsolutePath() + "/" + mFileName;
        boolean mResult = FileIOUtils.writeFileFromBytesByStream(mFilePath, bitmapArray);

        // The image is also added to the media store only when an Activity is given and the write
        // succeeded; fixShareRequestParam passes null, so for shares only the file is written.
        if (activity != null && mResult) {
            try {
                MediaStoreUtils.insertImage(activity, mFilePath, mFileName, "");
            } catch (Exception e) {
                MLog.error("WebUtils", "saveBase64ImgToLocal error!", e);
            }
        }
        // An empty result means nothing usable was saved, because decoding gave no bytes or the
        // write failed.
        if(mResult){
            return mFilePath;
        }
        return "";

    }

    /**
     * Starts a WeChat one-time subscription through IWXChannelCore with scene (default 0),
     * templateId (default "") and the reserved value the page wants passed through. Nothing is
     * sent back through callback, and parse and core errors are only logged.
     */
    @JsMethod(module = "ui", methodName = "wxSubscribe", description = description3)
    public void wxSubscribe(@Param(type = ParamType.JSON_PARAM) String jsonParam,
                            @Param(type = ParamType.CONTEXT) Context mContextHolder,
                            @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        Activity act = null;
        MLog.info(TAG, "jsonParam value is " + jsonParam);
        MLog.info(TAG, "uiJsParam value is " + uiJsParam);

        ResultData resultData = new ResultData();
        if (mContextHolder != null && mContextHolder instanceof Activity) {
            act = (Activity) mContextHolder;
        } else {
            // When the Context is not an Activity, the current Activity from YYActivityManager is
            // used instead.
            act = YYActivityManager.INSTANCE.getCurrentActivity();
        }
        try {
            JSONObject pramObj = new JSONObject(jsonParam);
            MLog.info(TAG, "paramObj=" + pramObj.toString());
            int scene = pramObj.isNull("scene") ? 0 : pramObj.getInt("scene");
            String templateId = pramObj.isNull("templateId") ? "" : pramObj.getString("templateId");
            //输入需要透传的参数
            String reserved = pramObj.isNull("reserved") ? "" : pramObj.get("reserved").toString();

            IWXChannelCore iwxChannelCore = CoreFactory.getCore(IWXChannelCore.class);
            iwxChannelCore.wxSubscribe(act, scene, templateId, reserved);
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
    }


    /**
     * 拉起微信一次性订阅，并且可以回调结果
     */
    @JsMethod(module = "ui", methodName = "wxSubscribeForResult", description = WX_SUBSCRIBE_FOR_RESULT)
    public void wxSubscribeForResult(@Param(type = ParamType.JSON_PARAM) String jsonParam,
                                     @Param(type = ParamType.CONTEXT) Context mContextHolder,
                                     @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                                     @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // Uses the same parsing and Activity fallback as wxSubscribe, plus subscribeConfigId
        // (default 0) and subscribeConfigCode (default ""). The JS callback is handed to
        // IWXChannelCore for the subscription result, and on any exception the page gets code -1
        // at once.
        Activity act = null;
        MLog.info(TAG, "wxSubscribeForResult jsonParam value is " + jsonParam);
        MLog.info(TAG, "uiJsParam value is " + uiJsParam);
        ResultData resultData = new ResultData();
        if (mContextHolder != null && mContextHolder instanceof Activity) {
            act = (Activity) mContextHolder;
        } else {
            act = YYActivityManager.INSTANCE.getCurrentActivity();
        }

        try {
            JSONObject pramObj = new JSONObject(jsonParam);
            MLog.info(TAG, "paramObj=" + pramObj.toString());
            int scene = pramObj.isNull("scene") ? 0 : pramObj.getInt("scene");
            String templateId = pramObj.isNull("templateId") ? "" : pramObj.getString("templateId");
            //输入需要透传的参数
            String reserved = pramObj.isNull("reserved") ? "" : pramObj.get("reserved").toString();
            final int subscribeConfigId = pramObj.isNull("subscribeConfigId") ? 0 : pramObj.getInt("subscribeConfigId");
            final String subscribeConfigCode = pramObj.isNull("subscribeConfigCode") ? "" : pramObj.getString("subscribeConfigCode");

            IWXChannelCore iwxChannelCore = CoreFactory.getCore(IWXChannelCore.class);
            iwxChannelCore.wxSubscribeForResult(act, subscribeConfigId, subscribeConfigCode, scene, templateId, reserved, callback);
        } catch (Exception e) {
            resultData.code = -1;
            callback.invokeCallback(JsonParser.toJson(resultData));
            MLog.error(TAG, e);
        }
    }


}
