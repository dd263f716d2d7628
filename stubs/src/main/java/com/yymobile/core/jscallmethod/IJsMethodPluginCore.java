// Stand-in for the app's cores: IJsMethodPluginCore, JavaScript methods this plug-in adds to the web pages (the plug-in's JsMethodPluginCoreImpl implements it).
package com.yymobile.core.jscallmethod;

import com.yy.mobile.util.javascript.apiModule.IApiModule;
import java.util.Map;

public interface IJsMethodPluginCore {
    Map<String, IApiModule.IApiMethod> getDataMethods();
    Map<String, IApiModule.IApiMethod> getUIMethods();
}
