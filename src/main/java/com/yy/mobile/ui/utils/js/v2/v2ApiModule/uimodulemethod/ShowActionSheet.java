/*
 * Turns the page's ui.showActionSheet request into a popup list: the title and button labels are
 * read from JSON, each label becomes a ButtonItem whose click sends its index back through the JS
 * callback, and the list is shown through the DialogLinkManager from JsMethodUtil.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.text.TextUtils;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.dialog.ButtonItem;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.webview.delegate.UIDelegate;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowActionSheet {
    private static final String TAG = "ShowActionSheet";
    private static final String description = "列表弹窗，比如按钮可能是buttons:[‘拍照’,‘相册’]";

    @JsMethod(module = "ui", methodName = "showActionSheet", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonParam,
            @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        String title = "";
        List<ButtonItem> buttonList = new ArrayList<ButtonItem>();
        try {
            JSONObject json = new JSONObject(jsonParam);
            title = json.optString("title", "");
            // optJSONArray returns null when buttons is missing or not an array; length() then
            // throws, the Throwable catch logs it, and the list stays empty, so no dialog appears.
            JSONArray tmpArray = json.optJSONArray("buttons");
            for (int i = 0; i < tmpArray.length(); ++i) {
                // The loop index is copied into a final local so each listener keeps its own
                // value: tapping the third label sends 2 as JSON.
                final int finalI = i;
                ButtonItem btnItem = new ButtonItem(tmpArray.getString(i), new ButtonItem.OnClickListener() {

                    @Override
                    public void onClick() {
                        // A null callback is skipped.
                        if (callback != null) {
                            callback.invokeCallback(JsonParser.toJson(finalI));
                        }
                    }
                });
                buttonList.add(btnItem);
            }
        } catch (Throwable e) {
            MLog.error(TAG, e);
        }

        UIDelegate uiDelegate = uiJsParam == null ? null : uiJsParam.getMUiDelegate();
        DialogLinkManager dialogLinkManager = JsMethodUtil.getDialogLinkManager(null);
        // The dialog opens only with at least one button and a manager available; a parse failure
        // partway through keeps the buttons added before it.
        if (buttonList.size() > 0 && dialogLinkManager != null) {
            dialogLinkManager.showCommonPopupDialog(TextUtils.isEmpty(title) ? "" : title, buttonList, true, true);
        }
        // Always returns JSON true, whether or not the dialog was shown; the chosen index arrives
        // later through the callback.
        return JsonParser.toJson(true);
    }
}
