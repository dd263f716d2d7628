// Stand-in for the app's cores: the live plug-in proxy while no live plug-in is loaded: commands are not carried out and give null.
package com.yymobile.core.proxy;

public class LivePluginProxyImpl implements ILivePluginProxy {
    @Override
    public Object operatorByCmd(String cmd, Object... args) {
        return null;
    }

    @Override
    public String object2string(String cmd, Object... args) {
        return null;
    }
}
