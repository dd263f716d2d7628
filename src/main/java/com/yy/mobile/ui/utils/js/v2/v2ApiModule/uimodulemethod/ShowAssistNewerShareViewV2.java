/*
 * Implements ui.showAssistNewerShareViewV2, which turns a JSON share description from a web page
 * into a ShareRequest and opens ShareApi's share panel on the UI thread. It first requires an
 * Activity context and, when the login API is present, a logged-in user. It then reads the text,
 * title, links, a share type and a bitmask of allowed platforms. The bitmask fills the request's
 * hidden-platform list and the copy option. The share outcome reaches the page later through the
 * JS callback, while the returned string only tells whether the request could be built.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.share.BasePlatform;
import com.yy.mobile.share.BasePlatformActionListener;
import com.yy.mobile.share.BaseShareContentCustomizeCallback;
import com.yy.mobile.share.ShareApi;
import com.yy.mobile.share.ShareRequest;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.pullperson.IAnswerCardMainCore;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ShowAssistNewerShareViewV2 {
    public static final String TAG = "ShowAssistNewerShareViewV2";
    private static final String description = "分享";

    /**
     * Platform bit flags are tested against the sharePlatform mask, and a platform whose bit is
     * clear is hidden. Bits 0 and 6 (values 1 and 64) are not checked anywhere here.
     */
    public static int ShareContentPlatformSina = 0b00000000000000000000000000000010;
    public static int ShareContentPlatformWxs = 0b00000000000000000000000000000100;
    public static int ShareContentPlatformWxtl = 0b00000000000000000000000000001000;
    public static int ShareContentPlatformQQ = 0b00000000000000000000000000010000;
    public static int ShareContentPlatformQZone = 0b00000000000000000000000000100000;
    public static int ShareContentPlatformBoard = 0b00000000000000000000000010000000;

    /**
     * Returns the serialized ResultData right after queuing the share panel. Its code stays at the
     * default unless building the request threw.
     */
    @JsMethod(module = "ui", methodName = "showAssistNewerShareViewV2",description = description)
    public String showAssistNewerShareViewV2(@Param(type = ParamType.CONTEXT) Context context,
                                      @Param(type = ParamType.JSON_PARAM) String param,
                                             @Param(type = ParamType.JS_CALLBACK)
                                                     IApiModule.IJSCallback callback) {

        final ResultData resultData = new ResultData();
        // A null or non-Activity context stops here with the default result and no callback,
        // because the share panel and the login dialog are given an Activity.
        if (context == null || !(context instanceof Activity)) {
            MLog.error(TAG, "not a activity");
            return JsonParser.toJson(resultData);
        }
        final Activity act = (Activity) (context);

        //if not login,will show login dialog
        if (!LoginUtil.isLogined() && CoreApiManager.getInstance() != null
                && CoreApiManager.getInstance().getApi(BaseFragmentApi.class) != null) {
            CoreApiManager.getInstance().getApi(BaseFragmentApi.class).showLoginDialog(act);
            return JsonParser.toJson(resultData);
        }

        // Without a ShareApi there is nothing to show, so the default result is returned without a
        // callback.
        final ShareApi shareApi = CoreApiManager.getInstance().getApi(ShareApi.class);
        if (shareApi == null) {
            MLog.error(TAG, "shareapi is null");
            return JsonParser.toJson(resultData);
        }
        try {
            JSONObject pramObj = new JSONObject(param);
            MLog.info(TAG, "pramObj=" + pramObj.toString());

            // Missing or JSON-null fields become empty strings, and non-string values are
            // converted with toString.
            final String content = pramObj.isNull("content") ? "" : pramObj.get("content").toString();
            final String title = pramObj.isNull("title") ? "" : pramObj.get("title").toString();
            final String oldImageUrl = pramObj.isNull("imageUrl") ? "" : pramObj.get("imageUrl").toString();
            final String imageUrl = pramObj.isNull("shareImageUrl") ? "" : pramObj.get("shareImageUrl").toString();

            final String shareUrl = pramObj.isNull("shareUrl") ? "" : pramObj.get("shareUrl").toString();
            // shareType defaults to -1 when absent, and sharePlatform defaults to 12, which is 4 |
            // 8, the two WeChat bits.
            final String shareTypeStr = pramObj.isNull("shareType") ? "-1" : pramObj.getString("shareType");
            final String sharePlatformStr = pramObj.isNull("sharePlatform") ? "12" : pramObj.getString("sharePlatform");

            int shareType = -1;
            // A value that does not parse as an integer is logged and leaves the default, so a
            // shareType of "abc" behaves like an absent one.
            try {
                shareType = Integer.valueOf(shareTypeStr);
            } catch (Throwable e) {
                MLog.error("showAssistNewerShareViewV2", "shareType=" + shareTypeStr);
            }
            int sharePlatform = 12;
            try {
                sharePlatform = Integer.valueOf(sharePlatformStr);
            } catch (Throwable e) {
                MLog.error("showAssistNewerShareViewV2", "sharePlatformStr=" + sharePlatformStr);
            }

            final ShareRequest request = new ShareRequest();
            request.title = title;
            request.titleUrl = shareUrl;
            request.text = content;
            // shareType -1 selects the older imageUrl key; any other value uses shareImageUrl.
            if (shareType == -1)
                request.imageUrl = oldImageUrl;
            else
                request.imageUrl = imageUrl;
            request.url = shareUrl;
            request.showText = true;
            request.context = act;
            request.notificationIcon = R.drawable.ic_launcher_yy;
            request.shareTab = ShareRequest.ShareTab.NORMAL;

            request.hiddenPlatform = new ArrayList<>();

            // Only an explicit shareType gets the custom panel title. -1 is rewritten to 4, so it
            // falls to the default branch below.
            if (shareType != -1)
                request.specifyDialogTitle = "邀好友填邀请码，免费得复活道具";
            else
                shareType = 4;

            // The page's type maps to the request's type as 0 to 1, 1 to 4 and 2 to 2. Everything
            // else, including the rewritten -1, maps to 4.
            switch (shareType) {
                case 0:
                    request.shareType = 1;
                    break;
                case 1:
                    request.shareType = 4;
                    break;
                case 2:
                    request.shareType = 2;
                    break;
                default:
                    request.shareType = 4;
                    break;
            }

            // Each clear bit hides one platform. With the default 12, both WeChat entries stay,
            // Sina Weibo, QQ and QZone are hidden, and copy is off because bit 128 is clear. A
            // mask of 190 (2|4|8|16|32|128) shows all five platforms plus copy.
            if ((sharePlatform & ShareContentPlatformSina) != ShareContentPlatformSina)
                request.hiddenPlatform.add(shareApi.getSinaWeiboName());
            if ((sharePlatform & ShareContentPlatformWxs) != ShareContentPlatformWxs)
                request.hiddenPlatform.add(shareApi.getWechatName());
            if ((sharePlatform & ShareContentPlatformWxtl) != ShareContentPlatformWxtl)
                request.hiddenPlatform.add(shareApi.getWechatMomentsName());
            if ((sharePlatform & ShareContentPlatformQQ) != ShareContentPlatformQQ)
                request.hiddenPlatform.add(shareApi.getQQName());
            if ((sharePlatform & ShareContentPlatformQZone) != ShareContentPlatformQZone)
                request.hiddenPlatform.add(shareApi.getQZoneName());

            if ((sharePlatform & ShareContentPlatformBoard) != ShareContentPlatformBoard)
                //hide the copy option when the board platform is not requested
                request.isShowCopy = false;

            // An empty image URL, from whichever key was chosen, is replaced with a fixed fallback
            // image.
            if (FP.empty(request.imageUrl)) {
                MLog.info(TAG, "no imageurl, use default.");
                request.imageUrl = "https://static.example/public/global/base/image/default_logo.jpg";
            }

            // showShare runs on the UI thread because it opens a panel. The runnable uses the
            // final request, shareApi and callback, and runs after this method may already have
            // returned.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseShareContentCustomizeCallback shareContentCustomizeCallback =
                            new BaseShareContentCustomizeCallback() {

                                @Override
                                public boolean onShare(BasePlatform platform, BasePlatform.ShareParams paramsToShare) {
                                    String platformName = null == platform.getName() ? "" : platform.getName();
                                    MLog.info(TAG, "platformName=" + platformName);
                                    //for qq/qzone with share type 2, clear text, title and links
                                    if (shareApi != null && (platform.getName().equals(shareApi.getQQName()) || platform.getName().equals(shareApi.getQZoneName())) && paramsToShare.getShareType() == 2) {
                                        paramsToShare.setText(null);
                                        paramsToShare.setTitle(null);
                                        paramsToShare.setTitleUrl(null);
                                        paramsToShare.setUrl(null);
                                    }
                                    return false;
                                }
                            };

                    shareApi.showShare(act, request, shareContentCustomizeCallback, new BasePlatformActionListener() {
                        @Override
                        public void onComplete(BasePlatform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                            // On success the share URL is reported to IAnswerCardMainCore before
                            // the page gets index 0. If that report or the reply throws, a new
                            // ResultData with code -1 is sent unquoted, since the outer result was
                            // already returned.
                            MLog.info(TAG, "uimodule share ok,.");
                            try {
                                CoreFactory.getCore(IAnswerCardMainCore.class).requestShareSuccessReport(shareUrl);
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("index", 0);
                                jsonObject.put("error", "");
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
                        public void onError(BasePlatform platform, int i, Throwable throwable) {
                            // A failed share reports index 1 with the throwable's message as the
                            // error text.
                            MLog.error(TAG, "uimodule share error=%s", throwable);
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("index", 1);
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
                        public void onCancel(BasePlatform platform, int i) {
                            if (MLog.isLogLevelAboveDebug()) {
                                MLog.debug(TAG, "uimodule share cancel ");
                            }
                        }
                    });
                }
            });

        } catch (Throwable e) {
            // Any failure while parsing or building the request sets code -1 in the returned
            // result. This path makes no callback.
            MLog.error(TAG, "stop invoke uimodule share,invalid context.");
            resultData.code = -1;
        }

        return JsonParser.toJson(resultData);
    }


}
