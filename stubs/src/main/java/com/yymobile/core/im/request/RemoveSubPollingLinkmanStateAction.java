// Stand-in for the app's cores: RemoveSubPollingLinkmanStateAction, a store action that stops polling the online state of users.
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;
import java.util.List;

public class RemoveSubPollingLinkmanStateAction implements Action<Object> {
    public final List<Long> uids;

    public RemoveSubPollingLinkmanStateAction(List<Long> uids) {
        this.uids = uids;
    }
}
