// Stand-in for the app's cores: IWebViewCore, JavaScript modules other parts of the app add to every web page.
package com.yymobile.core.webview;

import com.yy.mobile.util.javascript.apiModule.IApiModule;
import java.util.List;

public interface IWebViewCore {
    List<IApiModule> getAll();
}
