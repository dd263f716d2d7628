/*
 * Serves "ui.openOkCancelDialog". It reads a title, a message and a two-entry button array from
 * the JSON, then shows a confirm/cancel dialog through the dialog manager. Each button answers the
 * callback with an index, 0 for cancel and 1 for ok, and an empty error, then dismisses the
 * dialog. The method itself always returns "true", so the button result reaches the page only
 * through the callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.dialog.OkCancelTitleDialog;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>打开确认/取消对话框
 */
public class OpenOkCancelDialog {
    private static final String description = "打开确认/取消对话框";

    private static final String TAG = "OpenOkCancelDialog";

    @JsMethod(module = "ui", methodName = "openOkCancelDialog", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonParam,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        // The manager is looked up without a context, before parsing. If it is null, no dialog
        // appears and the callback is never answered.
        final DialogLinkManager dialogManager = JsMethodUtil.getDialogLinkManager(null);


        try {
            JSONObject jsonObject = new JSONObject(jsonParam);
            // A missing title or message falls back to an empty string.
            String title = jsonObject.optString("title", "");
            String message = jsonObject.optString("message", "");
            // When "buttons" is absent or is not an array, optJSONArray yields null and the length
            // call below throws. The outer catch logs this and no dialog is shown.
            JSONArray buttonsStr = jsonObject.optJSONArray("buttons");
            String okText = "";
            String cacelText = "";
            // Entry 0 is the cancel label and entry 1 the ok label. For example, ["No","Yes"]
            // gives cancel "No" and ok "Yes", while ["No"] leaves the ok label empty.
            if (buttonsStr.length() > 0) {
                cacelText = buttonsStr.optString(0);
            }
            if (buttonsStr.length() > 1) {
                okText = buttonsStr.optString(1);
            }


            if (dialogManager != null) {
                dialogManager.showDialog(new OkCancelTitleDialog(title, message, okText, 0, cacelText, 0, true, new OkCancelDialogListener() {
                    @Override
                    public void onCancel() {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("index", 0);
                            jsonObject.put("error", "");
                            if (callback != null) {
                                // JSONObject.quote turns the JSON text into a JSON string literal,
                                // so the script receives a string such as {"index":0,"error":""}
                                // rather than an object.
                                callback.invokeCallback(JSONObject.quote(jsonObject.toString()));
                            }
                        } catch (JSONException e) {
                            MLog.error(TAG,  "openOkCancelDialog onCancel", e, new Object[0]);

                        }
                        // Dismissal follows the callback and runs even when building the reply
                        // failed.
                        dialogManager.dismissDialog();
                    }

                    @Override
                    public void onOk() {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("index", 1);
                            jsonObject.put("error", "");
                            if (callback != null) {
                                // Same reply shape as cancel, with index 1.
                                callback.invokeCallback(JSONObject.quote(jsonObject.toString()));
                            }
                        } catch (JSONException e) {
                            MLog.error(TAG,  "openOkCancelDialog onOk", e, new Object[0]);

                        }
                        dialogManager.dismissDialog();
                    }
                }));
            }
        } catch (Exception e) {
            MLog.error(TAG,  "openOkCancelDialog", e, new Object[0]);
        }

        // Parse failures and a missing manager still yield "true".
        return "true";
    }

}
