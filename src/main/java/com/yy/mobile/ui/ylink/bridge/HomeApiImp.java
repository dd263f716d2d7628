/*
 * Exposes homepage state to the bridge: it sets the slip-channel parameter and returns the
 * homepage live core's biz map.
 */
package com.yy.mobile.ui.ylink.bridge;

import com.yy.mobile.plugin.homepage.core.live.livecore.IHomepageLiveCore;
import com.yy.mobile.ylink.bridge.coreapi.HomeApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.slipchannel.ISlipChannelCore;
import com.yymobile.core.channel.slipchannel.SlipParam;

import java.util.HashMap;

public class HomeApiImp extends HomeApi {
    public void setSlipParam() {
        // Skips when the slip core is absent; otherwise stores a fresh default SlipParam along
        // with the fixed value 16.
        if (ICoreManagerBase.getCore(ISlipChannelCore.class) != null) {
            ICoreManagerBase.getCore(ISlipChannelCore.class).setSlipParam(16, new SlipParam());
        }
    }

    public HashMap<String, String> getBizMap() {
        return CoreFactory.getCore(IHomepageLiveCore.class).getBizMap();
    }
}
