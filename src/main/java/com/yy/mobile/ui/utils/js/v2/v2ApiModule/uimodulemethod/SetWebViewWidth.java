/*
 * Relays the page's width change request as an RxBus event and answers at once with an empty
 * result serialized as JSON, without touching any web view itself.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_setWebViewWidth_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

/*
 * 可以改变webView宽度
 */
public class
SetWebViewWidth{

    private static final String description = "改变webview宽度";


    @JsMethod(module = "ui", methodName = "setWebViewWidth", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String paramLst,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback){

        ResultData resultData = new ResultData();

        // The JSON string goes unparsed and the callback is not called here; both travel inside
        // the event to whatever handles it.
        RxBus.getDefault().post(new IWebViewClient_setWebViewWidth_EventArgs(paramLst, callback));

        return JsonParser.toJson(resultData);
    }



}
