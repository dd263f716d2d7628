// Stand-in for the app's cores: UpdateUserRemarkAction, a store action that sets the remark for a friend (answered with UpdateBuddyRemarkInfoEventArgs).
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class UpdateUserRemarkAction implements Action<Object> {
    public final long uid;
    public final String remark;

    public UpdateUserRemarkAction(long uid, String remark) {
        this.uid = uid;
        this.remark = remark;
    }
}
