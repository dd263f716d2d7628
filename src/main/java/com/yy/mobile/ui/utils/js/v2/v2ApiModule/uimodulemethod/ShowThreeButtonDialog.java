/*
 * Implements ui.showThreeButtonDialog: it reads title, message and a buttons array from JSON and
 * shows a custom AlertDialog on the Activity held by the UiJsParam's weak reference. The
 * synchronous return value is built before any button can be pressed, so JavaScript learns the
 * chosen button only through the callback. That callback receives a quoted JSON object with index
 * 0, 1 or 2 and an empty error string, after which the clicked handler dismisses the dialog. An
 * empty message skips the dialog and reports index -1 with an error text instead.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 有三个按钮的对话框
 */

public class ShowThreeButtonDialog {

    private final static String TAG = "ShowThreeButtonDialog";
    private static final String description = "弹出警告对话框";

    @JsMethod(module = "ui", methodName = "showThreeButtonDialog", description = description)
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) final String paramData,
            @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
            @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        // The returned JSON reflects only what the helper sets synchronously; a missing UiJsParam
        // or context holder leaves it at its defaults and no callback is made.
        ResultData resultData = new ResultData();
        if(uiJsParam != null && uiJsParam.getContextHolder() != null){
                handleShowLocalThreeButtonDialog(paramData, resultData, callback, uiJsParam.getContextHolder());
        }

        return JsonParser.toJson(resultData);
    }

    /**
     * Fills resultData in place: code -1 when the Activity is gone or the JSON cannot be parsed,
     * and also in the empty-message branch.
     */
    private void handleShowLocalThreeButtonDialog(String paramData, final ResultData resultData, final IApiModule.IJSCallback callback, WeakReference<Activity> uiContextHolder) {
        // The holder is a WeakReference, so the Activity may already have been collected; a null
        // here ends the call with code -1.
        Activity contextUi = uiContextHolder.get();
        if(contextUi != null){
            try {
                JSONObject jsonObject = new JSONObject(paramData);
                // Absent title or message become empty strings, so only the length check below
                // decides whether the dialog appears.
                String title = jsonObject.optString("title", "");
                String message = jsonObject.optString("message", "");
                JSONArray buttonsArr = jsonObject.optJSONArray("buttons");
                if (message.length() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(contextUi);
                    LayoutInflater inflater = LayoutInflater.from(contextUi);
                    // The layout is inflated with no parent and handed to the builder; its own
                    // views supply the title, message and the three buttons btn_0 to btn_2.
                    View dialogView = inflater.inflate(R.layout.layout_uimodule_morebutton_dialog, null);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    TextView title_tv = (TextView)dialogView.findViewById(R.id.tv_title);
                    title_tv.setText(title);
                    TextView message_tv = (TextView)dialogView.findViewById(R.id.tv_msg);
                    message_tv.setText(message);
                    if (buttonsArr != null) {
                        int btnArrLng = buttonsArr.length();
                        // Labels and listeners are wired only when exactly three entries are
                        // given; with any other count, or no array, the dialog still shows with
                        // the buttons as inflated.
                        if (btnArrLng == 3) {
                            TextView tv1 = (TextView) dialogView.findViewById(R.id.btn_0);
                            TextView tv2 = (TextView) dialogView.findViewById(R.id.btn_1);
                            TextView tv3 = (TextView) dialogView.findViewById(R.id.btn_2);
                            tv1.setText(buttonsArr.optString(0));
                            tv2.setText(buttonsArr.optString(1));
                            tv3.setText(buttonsArr.optString(2));
                            // The three listeners differ only in the index they report, which
                            // matches the button's position in the buttons array.
                            tv1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View view) {
                                    try {
                                        final JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("index", 0);
                                        jsonObject.put("error", "");
                                        if (callback != null) {
                                            // JSONObject.quote escapes the text and wraps it in
                                            // double quotes, so {"index":0,"error":""} is
                                            // delivered as the string literal
                                            // "{\"index\":0,\"error\":\"\"}".
                                            callback.invokeCallback(JSONObject.quote(jsonObject.toString()));
                                        }
                                    } catch (Exception e) {
                                        MLog.error(TAG, e);
                                        resultData.code = -1;
                                        // On this path the ResultData JSON is sent without any
                                        // quoting.
                                        if (callback != null) {
                                            callback.invokeCallback(JsonParser.toJson(resultData));
                                        }
                                    }
                                    // Dismissal runs after the callback whether or not building
                                    // the result failed, so a click always closes the dialog.
                                    dialog.dismiss();
                                }
                            });
                            tv2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View view) {
                                    try {
                                        final JSONObject jsonObject = new JSONObject();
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
                                    dialog.dismiss();
                                }
                            });
                            tv3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View view) {
                                    try {
                                        final JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("index", 2);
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
                                    dialog.dismiss();
                                }
                            });

                        }
                    }
                    // Reached for any non-empty message, regardless of what the buttons array
                    // held.
                    dialog.show();
                } else {
                    // With a callback this sends code -1 and data carrying index -1, which no
                    // button can produce; without one the branch only leaves the dialog unshown.
                    if (callback != null) {
                        JSONObject data = new JSONObject();
                        data.put("index", -1);
                        data.put("error", "Error: message and buttons is required.");
                        resultData.code = -1;
                        resultData.data = data;
                        callback.invokeCallback(JsonParser.toJson(resultData));
                    }
                }
            } catch (Exception e) {
                // Malformed paramData lands here; no callback is invoked, only the code becomes
                // -1.
                MLog.error(TAG, e);
                resultData.code = -1;
            }
        }else{
            MLog.error(TAG,"stop show alert dialog, invalid context.");
            resultData.code = -1;
        }
    }
}
