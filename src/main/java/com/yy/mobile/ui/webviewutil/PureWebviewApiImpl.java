package com.yy.mobile.ui.webviewutil;

import android.content.Context;

import com.yy.mobile.ui.webview.purewebview.IPureWebview;
import com.yy.mobile.ui.webview.purewebview.PureWebviewBaseApi;
import com.yy.mobile.ui.webview.purewebview.PureWebviewUtil;

/**
 * The bridge through which other parts create this plug-in's plain web view.
 */
public class PureWebviewApiImpl extends PureWebviewBaseApi {

    public IPureWebview createPureWebview(Context context, PureWebviewUtil.BuilderParamter builderParamter) {
        // Each call builds a new web view bound to the given context, so callers never share one.
        return new PureWebview(context, builderParamter);
    }
}
