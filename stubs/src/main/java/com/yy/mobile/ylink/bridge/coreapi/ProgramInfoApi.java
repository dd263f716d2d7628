// Stand-in for the app's SDK: the host bridge API ProgramInfoApi (implemented by the plug-in, looked up through CoreApiManager).
package com.yy.mobile.ylink.bridge.coreapi;

import android.content.Context;

public abstract class ProgramInfoApi extends BaseApi {
    public abstract void showUserGalleryActivity(Context context, long uid);
    public abstract void showUserReplayActivity(Context context, long uid);
    public abstract void showUserDuanpaiActivity(Context context, long uid);
    public abstract void showProfileActivity(Context context, long uid, int appId, boolean isMobileLive);
    public abstract void showPushSettingActivity(Context context);
    public abstract void getAnchorNickNameByIM(long topSid);
}

