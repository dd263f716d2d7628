// Stand-in for the app's SDK: the host bridge API HomeApi (implemented by the plug-in, looked up through CoreApiManager).
package com.yy.mobile.ylink.bridge.coreapi;

import java.util.HashMap;

public abstract class HomeApi extends BaseApi {
    public abstract void setSlipParam();
    public abstract HashMap<String, String> getBizMap();
}

