// Stand-in for the app's cores: IBridgeToMainPluginCore, the host's way into this plug-in (the plug-in's BridgeToPluginMainImpl implements it).
package com.yymobile.core.businesstranport;

public interface IBridgeToMainPluginCore {

}
