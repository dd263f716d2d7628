// Stand-in for the app's cores: the web-view core: no other module adds JavaScript modules here, so the list is empty.
package com.yymobile.core.webview;

import com.yy.mobile.util.javascript.apiModule.IApiModule;
import java.util.ArrayList;
import java.util.List;

public class WebViewCoreImpl implements IWebViewCore {
    @Override
    public List<IApiModule> getAll() {
        return new ArrayList<>();
    }
}
