/*
 * Immutable event that carries a map from Long keys to LbsTime values. The map is stored by
 * reference, and getLbsTime returns that same object.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.foundation.LbsTime;
import java.util.Map;

/** Bus event for {@code ICommonConcernClient.onReceiveLbsTimeResp}. */
public class ICommonConcernClient_onReceiveLbsTimeResp_EventArgs {
    private final Map<Long, LbsTime> lbsTime;

    public ICommonConcernClient_onReceiveLbsTimeResp_EventArgs(Map<Long, LbsTime> lbsTime) {
        this.lbsTime = lbsTime;
    }

    public Map<Long, LbsTime> getLbsTime() {
        return lbsTime;
    }
}
