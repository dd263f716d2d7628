package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

/**
 * The older name of "abTestHitGetParameters": answers the same way, from the layer named by
 * "layerID".
 */
public class GetAbTestValue extends GetNewAbTestValue {

    private static final String description = "获取abTest参数";

    @JsMethod(module = "data", methodName = "getAbTestValue", description = description)
    public String getAbTestValue(@Param(type = ParamType.JSON_PARAM) String args,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
        // Same parameters and answer as abTestHitGetParameters. Both method names reach the same
        // code.
        return getNewAbTestValue(args, jsCallback);
    }
}
