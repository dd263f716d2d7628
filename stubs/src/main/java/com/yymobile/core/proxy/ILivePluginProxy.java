// Stand-in for the app's cores: ILivePluginProxy, commands other plug-ins send to the live plug-in by name.
package com.yymobile.core.proxy;

public interface ILivePluginProxy {
    Object operatorByCmd(String cmd, Object... args);
    String object2string(String cmd, Object... args);
}
