/*
 * Opens the quiz share dialog for a page. After a network check, it reads type, ranking, score and
 * rankingPercent from the JSON and asks the game system share core to show the dialog on the
 * calling FragmentActivity. The outcome reaches the page through the JS callback as a JSON
 * boolean, not wrapped in quotes like the other results here. The method itself always returns
 * true.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.share.IGameSystemShareCore;

import org.json.JSONObject;

/**
 * 答题分享
 */
public class GameSystemShare {
    public static final String TAG = "GameSystemShare";

    @JsMethod(module = "ui", methodName = "quizShare", description = "答题分享")
    public boolean invoke( @Param(type = ParamType.JSON_PARAM) String json,
                           @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
                           @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
        MLog.info(TAG, "quizShare");
        // When offline, only a toast is shown and the callback is not invoked.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            SingleToastUtil.showToast(R.string.str_network_not_capable);
        } else {
            try {
                final JSONObject jsonObject = new JSONObject(json);
                // Missing numeric fields default to 0, and rankingPercent defaults to an empty
                // string.
                int type = jsonObject.optInt("type", 0);
                int ranking = jsonObject.optInt("ranking", 0);
                int score = jsonObject.optInt("score", 0);
                String rankingPercent = jsonObject.optString("rankingPercent", "");
                // The listener holds jsCallback, so whenever the share core reports success or
                // failure, the page gets true or false.
                IGameSystemShareCore.ShareResultListener shareResultListener = new IGameSystemShareCore.ShareResultListener() {
                    @Override
                    public void onShareSuc() {
                        gameSystemCallBack(jsCallback, true);
                    }

                    @Override
                    public void onShareFailed() {
                        gameSystemCallBack(jsCallback, false);
                    }
                };
                // Without a FragmentActivity the dialog cannot be shown, so false is reported
                // immediately.
                if (context != null && context instanceof FragmentActivity) {
                    FragmentActivity activity = (FragmentActivity) context;
                    ICoreManagerBase.getCore(IGameSystemShareCore.class).showShareDialog(activity, new IGameSystemShareCore.ShareType(type)
                            , ranking, score, rankingPercent, shareResultListener);
                    MLog.info(TAG, "quizShare showShareDialog");
                } else {
                    gameSystemCallBack(jsCallback, false);
                }
            } catch (Throwable e) {
                // A JSON parse error or any exception from the share core is reported to the page
                // as false.
                gameSystemCallBack(jsCallback, false);
                MLog.error(TAG, e);
            }
        }
        return true;
    }
    /**
     * Sends the boolean as JsonParser output with no surrounding quotes; a null callback is
     * ignored.
     */
    private void gameSystemCallBack(IApiModule.IJSCallback jsCallback, boolean result) {
        if (jsCallback != null) {
            jsCallback.invokeCallback(JsonParser.toJson(result));
        }
    }

    private static final String description = "答题分享";
}
