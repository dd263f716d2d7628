// Stand-in for the app's cores: RemoveOutBlackListAction, a store action that takes users off the black list (answered with RemoveOutBlackListEventArgs).
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;
import java.util.List;

public class RemoveOutBlackListAction implements Action<Object> {
    public final List<Long> uids;
    public final long taskId;

    public RemoveOutBlackListAction(List<Long> uids, long taskId) {
        this.uids = uids;
        this.taskId = taskId;
    }
}
