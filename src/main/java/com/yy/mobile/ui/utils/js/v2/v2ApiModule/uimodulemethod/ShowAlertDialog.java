/*
 * Implements the ui.showAlertDialog bridge method: a web page passes JSON with a message, an
 * optional title and a buttons array, and the native side shows a one- or two-button dialog
 * through DialogLinkManager. invoke checks that the page supplied an Activity holder, then
 * handleShowLocalAlertDialog parses the JSON and picks the dialog form. The tapped button is
 * reported later through the JS callback as a quoted JSON string holding its index and an empty
 * error. The string invoke returns reflects only failures found before the dialog is shown.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkDialogListener;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowAlertDialog {
    private static final String TAG = "ShowAlertDialog";
    private static final String description = "显示一个alert提示框";

    /**
     * Returns the serialized ResultData at once. It is serialized after handleShowLocalAlertDialog
     * returns, so code -1 from parse or context failures appears here, while button taps arrive
     * only through the callback.
     */
    @JsMethod(module = "ui", methodName = "showAlertDialog",description = description)
    public String invoke( @Param(type = ParamType.JSON_PARAM)
                      String param,
                          @Param(type = ParamType.JS_PARAM)
                          UiJsParam jsParam,
                @Param(type = ParamType.JS_CALLBACK)
                          IApiModule.IJSCallback callback) {
        final ResultData resultData = new ResultData();
        // Without a context holder no Activity can host the dialog. The page is told through the
        // callback with code -1 and a message, and the same result is returned.
        if (jsParam == null || jsParam.getContextHolder() == null) {
            resultData.code = -1;
            resultData.msg = "invalid js_param or jsParam.getContextHolder is null";
            if (callback != null) {
                callback.invokeCallback(JSONObject.quote(resultData.toString()));
            }
        } else {
            // The Activity is held weakly, so the dialog code must check for a cleared reference
            // before using it.
            final WeakReference<Activity> contextRef = jsParam.getContextHolder();
            handleShowLocalAlertDialog(param, resultData, callback, contextRef);
        }
        return JsonParser.toJson(resultData);
    }

    private void handleShowLocalAlertDialog(String param, final ResultData resultData, final IApiModule.IJSCallback callback, WeakReference<Activity> contextRef) {
        // The reference may already be cleared if the Activity was collected. That case falls to
        // the final else branch, which reports code -1.
        final Activity ctx = contextRef.get();
        if (ctx != null) {
            try {
                // Any parse failure, including a non-JSON param, lands in the outer catch, which
                // reports code -1 with msg "invalid param" wrapped in single quotes.
                JSONObject jsonObject = new JSONObject(param);
                // Missing flags default to not cancelable and not closing on outside touch, with
                // tipCancel on. Title and message default to empty strings.
                boolean cancelable = jsonObject.optBoolean("cancelable", false);
                boolean cancelOnTouchOutside = jsonObject.optBoolean("cancelOnTouchOutside", false);
                boolean tipCancel = jsonObject.optBoolean("tipCancel", true);
                String title = jsonObject.optString("title", "");
                String message = jsonObject.optString("message", "");
                JSONArray buttons = jsonObject.optJSONArray("buttons");
                int btnArrLng = 0;
                // A dialog needs a non-empty message and at least one button, but the title may be
                // empty. The assignment inside the condition records the button count only when
                // the array is present and the message check passed.
                if (message.length() > 0 && buttons != null && (btnArrLng = buttons.length()) > 0) {
                    if (btnArrLng > 2) {
                        btnArrLng = 2;//Only display 2 buttons if buttons count > 2.
                    }
                    DialogLinkManager dialogManager = new DialogLinkManager(ctx);
                    if (btnArrLng == 1) {
                        // The single button's tap is always reported as index 0.
                        final String okLabel = buttons.optString(0);
                        // The parsed cancelable, cancelOnTouchOutside and tipCancel flags are
                        // passed only in this one-button form. The last two arguments pass null
                        // and false.
                        dialogManager.showTitleAndMessageOkDialog(title, message, okLabel, cancelable,
                                cancelOnTouchOutside, tipCancel,
                                new OkDialogListener() {
                                    @Override
                                    public void onOk() {
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("index", 0);
                                            jsonObject.put("error", "");
                                            if (callback != null) {
                                                callback.invokeCallback(JSONObject.quote(jsonObject.toString()));
                                            }
                                        } catch (Exception e) {
                                            // If building the reply fails, the shared resultData
                                            // is reused to send code -1. Here it is sent as
                                            // unquoted JSON rather than as a quoted string.
                                            MLog.error(TAG, e);
                                            resultData.code = -1;
                                            if (callback != null) {
                                                callback.invokeCallback(JsonParser.toJson(resultData));
                                            }
                                        }
                                    }
                                },
                                null, false);
                    } else if (btnArrLng == 2) {
                        // Counts above two were already cut to two, so ["A","B","C"] shows only A
                        // and B. The labels are handed to the dialog in reverse array order, str1
                        // before str0, while onCancel reports index 0 and onOk reports index 1.
                        final String str0 = buttons.optString(0);
                        final String str1 = buttons.optString(1);
                        dialogManager.showTitleMessageOkCancelDialog(title, message, str1, str0,
                                false, true, new OkCancelDialogListener() {
                                    @Override
                                    public void onCancel() {
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("index", 0);
                                            jsonObject.put("error", "");
                                            if (callback != null) {
                                                callback.invokeCallback(JSONObject.quote(jsonObject.toString()));
                                            }
                                        } catch (Exception e) {
                                            MLog.error(TAG, e);
                                            resultData.code = -1;
                                            if (callback != null) {
                                                callback.invokeCallback(JsonParser.toJson(resultData));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onOk() {
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("index", 1);
                                            jsonObject.put("error", "");
                                            if (callback != null) {
                                                callback.invokeCallback(JSONObject.quote(jsonObject.toString()));
                                            }
                                        } catch (Exception e) {
                                            MLog.error(TAG, e);
                                            resultData.code = -1;
                                            if (callback != null) {
                                                callback.invokeCallback(JsonParser.toJson(resultData));
                                            }
                                        }
                                    }
                                });
                    }
                } else {
                    if (callback != null) {
                        // A missing message or an empty or absent buttons array is reported as
                        // index -1 with an error text. resultData is changed and the reply is sent
                        // only when a callback exists, so with no callback the return value keeps
                        // its default code.
                        JSONObject errorMsg = new JSONObject();
                        errorMsg.put("index", -1);
                        errorMsg.put("error", "Error: message and buttons is required.");
                        resultData.code = -1;
                        resultData.data = errorMsg;
                        MLog.info(TAG, "callback invoke Error: message and buttons is required.");
                        callback.invokeCallback(JSONObject.quote(errorMsg.toString()));
                    }
                }
            } catch (Exception e) {
                MLog.error(TAG, e);
                resultData.code = -1;
                resultData.msg = "invalid param";
                if (callback != null) {
                    callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
                }
            }
        } else {
            // A cleared Activity reference ends here without showing anything. The reply is
            // wrapped in single quotes.
            MLog.error(TAG, "stop show alert dialog, invalid context.");
            resultData.code = -1;
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
        }
    }

}
