// Stand-in for the app's cores: IWXChannelCore, WeChat subscription messages (a third-party service).
package com.yymobile.core.wxchannel;

import android.app.Activity;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

public interface IWXChannelCore {
    int getSubStatus(String templateId);
    void wxSubscribe(Activity activity, int scene, String templateId, String reserved);
    void wxSubscribeForResult(Activity activity, int configId, String configCode, int scene, String templateId, String reserved, IApiModule.IJSCallback callback);
}
