// Stand-in for the app's SDK: the host bridge API BindPhoneApi (implemented by the plug-in, looked up through CoreApiManager).
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;

public abstract class BindPhoneApi extends BaseApi {
    public abstract void onNavToBindPhone(Activity activity);
    public abstract void onNavToBindPhone();
}

