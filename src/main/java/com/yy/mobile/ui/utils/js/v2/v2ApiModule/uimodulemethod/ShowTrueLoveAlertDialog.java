/*
 * Implements ui.showTrueLoveAlertDialog: it turns a JSON description into the arguments of a
 * DialogFragmentForWebView and shows it on the calling Activity under the tag
 * WebViewDialogTrueLove. The type field selects how des is read: type 1 takes its text and medal
 * fields, type 2 splits des.text at an offset from the second colorArray entry. A fragment already
 * registered under the tag is reused as is, keeping the arguments and callback of the earlier
 * call. The callback fires only when the dialog reports a click, and the returned ResultData is
 * never modified.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.widget.DialogFragmentForWebView;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示真爱团弹窗
 */
public class ShowTrueLoveAlertDialog {

   private static final String TAG = "ShowTrueLoveAlertDialog";
   private static final String description = "显示真爱团弹窗";
   /**
         * 显示真爱团弹窗
         */
        @JsMethod(module = "ui", methodName = "showTrueLoveAlertDialog", description = description)
        public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonTrueLoveAlertsDialog,
                             @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context contextHolder,
                             @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
           ResultData resultData = new ResultData();
           // A missing or non-Activity context returns the default result at once, without a
           // callback or log.
           if (contextHolder == null || !(contextHolder instanceof Activity)) {
                 return JsonParser.toJson(resultData);
               }
           JSONObject jsonObject = null;
            try {
               jsonObject = new JSONObject(jsonTrueLoveAlertsDialog);
               int type = jsonObject.optInt("type", 0);
               String title = jsonObject.optString("title", "");
               // des is required as well; getJSONObject throws JSONException when it is absent.
               JSONObject des = jsonObject.getJSONObject("des");
               JSONArray buttons = jsonObject.getJSONArray("buttons");
               String arg1 = "";
               String arg2 = "";
               String lText = "";
               String rText = "";
               // "buttons" is required; if it is missing, getJSONArray throws a JSONException that
               // is caught below.
               lText = buttons.optString(0);
               rText = buttons.optString(1);
               if (type == 1) {
                  // The dialog type becomes the button count minus one, e.g. two buttons give type
                  // 1 and one button gives type 0.
                  type = buttons.length() - 1;
                  arg1 = des.optString("text");
                  arg2 = des.optString("medal");
               } else if (type == 2) {
                  // 按第二个颜色段的起始位置把文本拆成两段
                  JSONArray arr1 = des.getJSONArray("colorArray");
                  JSONObject colors = arr1.getJSONObject(1);
                  String range = colors.optString("range", "");
                  String[] rans = range.split(",");
                  // The range is read as text like "[5,12]": split gives "[5" first, substring(1)
                  // drops the bracket and left becomes 5, so text "HelloWorld" yields arg1 "Hello"
                  // and arg2 "World".
                  int left = Integer.parseInt(rans[0].substring(1));
                  arg1 = des.optString("text");
                  arg2 = arg1.substring(left);
                  arg1 = arg1.substring(0, left);
               }
               FragmentManager fragmentManager = ((Activity) contextHolder).getFragmentManager();
               // Looking up by tag lets a fragment left from an earlier call be found and shown
               // instead of building a new one.
               DialogFragment dialogFragment = (DialogFragment) fragmentManager.findFragmentByTag("WebViewDialogTrueLove");
               if (dialogFragment == null) {
                  dialogFragment = DialogFragmentForWebView.getInstance(type, title, arg1, arg2,  lText, rText, new DialogFragmentForWebView.OnCallback() {
                     @Override
                     public void onClick() {
                        if (callback != null) {
                           Map<String, Integer> map = new HashMap<>();
                           map.put("id", 1);
                           // The payload is the JSON {"id":1} wrapped in single quotes.
                           callback.invokeCallback("'" + JsonParser.toJson(map) + "'");
                        }
                     }
                  });
               }
               // isAdded keeps an already attached fragment from being added to the
               // FragmentManager a second time.
               if (!dialogFragment.isAdded()) {
                  dialogFragment.show(((Activity) contextHolder).getFragmentManager(),
                        "WebViewDialogTrueLove");
               }
            } catch (JSONException | NumberFormatException | StringIndexOutOfBoundsException e) {
                   // These three types cover missing keys or too few colorArray entries, a
                   // non-numeric offset and an offset past the text's end; each leaves the result
                   // unchanged and shows nothing.
                   MLog.error(TAG, "showTrueLoveAlertDialog:" + e.getMessage());
               }

            return JsonParser.toJson(resultData);
        }
}
