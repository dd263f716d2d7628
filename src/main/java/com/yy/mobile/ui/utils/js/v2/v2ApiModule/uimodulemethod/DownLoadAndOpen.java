/*
 * Handles a web page's "ui.downLoadAndOpen" call. It parses the JSON argument and launches the app
 * named by packageName when that package is installed; otherwise it passes the download URL and
 * file details to the page's UIDelegate. Every path builds one ResultData, sends it to the
 * optional JS callback as JSON wrapped in single quotes, and returns the same JSON text. Codes set
 * here are -1 for a missing Activity, delegate or URL and -2 for a JSON parse error.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.webview.delegate.UIDelegate;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.download.DownLoadFileInfo;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class DownLoadAndOpen {
    private static final String TAG = "DownLoadAndOpen";
    /**
     * Both an Activity context and a UIDelegate from uiJsParam are required. A plain Context or a
     * null uiJsParam ends the call with code -1 before the JSON is read.
     */
    @JsMethod(module = "ui", methodName = "downLoadAndOpen", description = "打开（如果存在）或下载APP")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String json,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {

        // The verbose trace is only emitted when the log level is not above verbose.
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "shobal downLoadOrOpenApp");
        }

        ResultData resultData = new ResultData();

        Activity activity = (context != null && context instanceof Activity ? (Activity) context : null);
        UIDelegate delegate = null;
        if (uiJsParam != null){
            delegate = uiJsParam.getMUiDelegate();
        }


        if(activity == null || delegate == null) {
            MLog.error(TAG, "stop invoke uimodule downLoadAndOpen,contextHolder is null.");
            resultData.code = -1;
            if (null != jsCallback) {
                jsCallback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }

        JSONObject jsonParam = null;
        try {
            jsonParam = new JSONObject(json);
            // downLoadUrl is read with getString, so a missing key throws JSONException and yields
            // code -2. This happens even when the package is installed, because this read comes
            // before the launch attempt.
            String url = jsonParam.getString("downLoadUrl");
            // Each optional field becomes an empty string when it is absent or JSON null.
            String packageName = jsonParam.isNull("packageName")?"":jsonParam.getString("packageName");
            String logoUrl = jsonParam.isNull("iconUrl")?"":jsonParam.getString("iconUrl");
            String appName = jsonParam.isNull("fileName")?"":jsonParam.getString("fileName");
            String description = jsonParam.isNull("fileDescription")?"":jsonParam.getString("fileDescription");
            String fileType = jsonParam.isNull("fileType")?"":jsonParam.getString("fileType");

            try {
                if (!FP.empty(packageName)) {
                    // getPackageInfo throws when the package is not installed. That failure, and
                    // any other failure while launching, is caught below and logged, and the
                    // method then falls through to the download path.
                    activity.getPackageManager().getPackageInfo(packageName, 0);
                    activity.startActivity(activity.getPackageManager()
                            .getLaunchIntentForPackage(packageName));
                    resultData.msg = "start app!";

                    if (null != jsCallback) {
                        jsCallback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
                    }
                    return JsonParser.toJson(resultData);
                }
            } catch (Throwable e) {
                MLog.info(TAG, "not install pn=" + packageName);
            }

            // Reached when packageName is empty or the launch failed; an empty URL then stops with
            // code -1.
            if (FP.empty(url)) {
                resultData.code = -1;
                resultData.msg = " url is null!";
                MLog.info(TAG, "[downLoadOrOpenApp].[error url is null]");

                if (null != jsCallback) {
                    jsCallback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
                }
                return JsonParser.toJson(resultData);
            }

            // The storage name is the text after the last separator, so a URL ending in
            // /files/app.apk gives app.apk. With no separator, the current time in milliseconds is
            // used.
            int index = url.lastIndexOf(File.separatorChar);
            String fileName = System.currentTimeMillis() + "";
            if (index != -1) {
                fileName = url.substring(index + 1);
            }

            MLog.info(TAG, "downLoadUrl =" + url + ",packageName=" + packageName + ",storageName=" + fileName + "," +
                    "fileName=" + appName);

            // An empty fileType falls back to the Android package MIME type, so the file is handed
            // over as an APK.
            delegate.delegateDownLoadFile(new DownLoadFileInfo(description, appName, url, logoUrl, appName,
                    FP.empty(fileType)?"application/vnd.android.package-archive":fileType));

        } catch (JSONException e1) {
            // Parse errors carry the exception message back to the page with code -2.
            resultData.msg = e1.getMessage();
            resultData.code = -2;
            MLog.info(TAG, "[downLoadOrOpenApp].[error] " + e1.getMessage());

        }
        // The download request and the parse-error case both end here, reporting whatever
        // resultData holds.
        if (null != jsCallback) {
            jsCallback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
    private static final String description = "打开（如果存在）或下载APP";
}
