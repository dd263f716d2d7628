// Stand-in for the app's cores: SubPollingLinkmanStateAction, a store action that starts polling the online state of users.
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;
import java.util.List;

public class SubPollingLinkmanStateAction implements Action<Object> {
    public final List<Long> uids;

    public SubPollingLinkmanStateAction(List<Long> uids) {
        this.uids = uids;
    }
}
