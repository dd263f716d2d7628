// Stand-in for the app's SDK: the host bridge API BaseActivityApi (implemented by the plug-in, looked up through CoreApiManager).
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;
import com.yy.mobile.login.LoginEntranceType;

public abstract class BaseActivityApi extends BaseApi {
    public abstract void onTerminate();
    public abstract void showLoginDialog(Activity context);
    public abstract void showLoginDialog(Activity context, String title);
    public abstract void showLoginDialogWithCode(Activity context, String msgRspCode);
    public abstract void showLoginDialog(Activity loginActivity, String message, LoginEntranceType type);
}

