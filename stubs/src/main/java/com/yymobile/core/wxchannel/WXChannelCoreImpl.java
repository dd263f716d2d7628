// Stand-in for the app's cores: the WeChat channel core: the WeChat SDK is not part of this build, so no subscription is made and states are
// unknown (-1).
package com.yymobile.core.wxchannel;

import android.app.Activity;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class WXChannelCoreImpl implements IWXChannelCore {
    @Override
    public int getSubStatus(String templateId) {
        return -1;
    }

    @Override
    public void wxSubscribe(Activity activity, int scene, String templateId, String reserved) {
    }

    @Override
    public void wxSubscribeForResult(Activity activity, int configId, String configCode, int scene, String templateId, String reserved, IApiModule.IJSCallback callback) {
    }
}
