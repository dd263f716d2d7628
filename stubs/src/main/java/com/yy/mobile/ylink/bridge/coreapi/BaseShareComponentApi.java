// Stand-in for the app's SDK: the host bridge API BaseShareComponentApi (implemented by the plug-in, looked up through CoreApiManager).
package com.yy.mobile.ylink.bridge.coreapi;


public abstract class BaseShareComponentApi extends BaseApi {
    public abstract void shareTypeStatic(String type, int pid);
    public abstract void shareSuccessStatic(String type, int pid);
    public abstract void shareTypeStatic(String type, String key5, String key1);
    public abstract void shareSuccessStatic(String type, String key5, String key1);
}

