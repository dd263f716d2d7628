/*
 * Immutable payload holding the reuslt code and a map from Uint32 to lists of Uint32, both set
 * once in the constructor.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.yyprotocol.core.Uint32;
import java.util.List;
import java.util.Map;

/** Bus event for {@code ICavalierClient.onOriginPQueryShowedMedalRsp}. */
public class ICavalierClient_onOriginPQueryShowedMedalRsp_EventArgs {
    private final int reuslt;
    private final Map<Uint32, List<Uint32>> userInfo;

    public ICavalierClient_onOriginPQueryShowedMedalRsp_EventArgs(
            int reuslt,
            Map<Uint32, List<Uint32>> userInfo) {
        this.reuslt = reuslt;
        this.userInfo = userInfo;
    }

    public int getReuslt() {
        return reuslt;
    }

    /**
     * Returns the map itself, not a copy, inner lists included.
     */
    public Map<Uint32, List<Uint32>> getUserInfo() {
        return userInfo;
    }
}
