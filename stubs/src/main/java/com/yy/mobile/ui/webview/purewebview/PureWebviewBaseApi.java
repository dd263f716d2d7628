// Stand-in for the app's SDK: bridge API under which a plug-in registers its plain web view.
package com.yy.mobile.ui.webview.purewebview;

import com.yy.mobile.ylink.bridge.coreapi.BaseApi;

public abstract class PureWebviewBaseApi extends BaseApi {
}
