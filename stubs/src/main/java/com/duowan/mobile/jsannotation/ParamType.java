// Stand-in for the JS-bridge annotations: kinds of JS method parameters.
package com.duowan.mobile.jsannotation;

public enum ParamType {
    JSON_PARAM,
    JS_PARAM,
    JS_CALLBACK,
    CONTEXT,
    CROSS_PROCESS_CONTEXT
}
