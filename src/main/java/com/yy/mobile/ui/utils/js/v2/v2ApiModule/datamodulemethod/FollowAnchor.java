/*
 * Registers the JS name followAnchor in the data module and passes the JSON argument and the
 * callback unchanged to the inherited setFollowAnchor. Both names therefore follow the anchor in
 * the same way and return the same string.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

/**
 * The older name of "setFollowAnchor": follows the anchor given as "anchorID" the same way.
 */
public class FollowAnchor extends SetFollowAnchor {

    private static final String description = "关注主播";

    @JsMethod(module = "data", methodName = "followAnchor", description = description)
    public String followAnchor(@Param(type = ParamType.JSON_PARAM) String data,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        return setFollowAnchor(data, callback);
    }
}
