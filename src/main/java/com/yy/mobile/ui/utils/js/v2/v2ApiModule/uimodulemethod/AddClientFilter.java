/*
 * Lets page script hand a JSON filter description to the hosting web view through the "ui"
 * module's "addClientFilter" call. The web view is reached through a holder in the script
 * parameter, and code 0 is answered when it is gone. A parsed list with at least one filter id is
 * forwarded and answered with code 1, while a missing or empty list leaves the ResultData as
 * constructed. The callback gets the JSON reply in single quotes; the method returns it unquoted.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod;
import com.yy.mobile.ui.webview.webviewclient.ClientParams;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

/**
 * 添加webview的客户端过滤器
 */
public class AddClientFilter {

    private static final String description = "设置客户端WebView参数";

    @JsMethod(module = "ui", methodName = "addClientFilter", description = description)
    public String addClientFilter(@Param(type = ParamType.JSON_PARAM) String param,
                                  @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback,
                                  @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam) {
        ResultData resultData = new ResultData();
        // A missing UiJsParam, a missing holder or an emptied reference all give null here, which
        // the else branch turns into code 0.
        IWebviewCommonMethod iWebviewCommonMethod = (uiJsParam == null || uiJsParam.getMWebviewCommonMethodHolder() == null) ?
                null : uiJsParam.getMWebviewCommonMethodHolder().get();
        if (iWebviewCommonMethod != null) {
            ClientParams paramsObj = JsonParser.parseJsonObject(param, ClientParams.class);
            // Null from the parser covers input it could not map onto ClientParams.
            if (paramsObj == null) {
                resultData.code = 0;
            } else if (paramsObj.filterIdList == null || paramsObj.filterIdList.length <= 0) {
                // 没有过滤id，保持默认结果
            } else {
                resultData.code = 1;
                iWebviewCommonMethod.addWebViweClientFilterList(paramsObj);
            }
        } else {
            resultData.code = 0;
        }
        if (callback != null) {
            callback.invokeCallback("'"+ JsonParser.toJson(resultData) +"'");
        }
        return JsonParser.toJson(resultData);
    }
}
