// Stand-in for the app's SDK: the host bridge API UserInfoApi (implemented by the plug-in, looked up through CoreApiManager).
package com.yy.mobile.ylink.bridge.coreapi;


public abstract class UserInfoApi extends BaseApi {
    public abstract int getNobleIconResourId(int noble);
}

