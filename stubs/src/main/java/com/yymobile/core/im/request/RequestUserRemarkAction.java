// Stand-in for the app's cores: RequestUserRemarkAction, a store action that asks for the remark the user gave a friend (answered with QueryBuddyRemarkEventArgs).
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class RequestUserRemarkAction implements Action<Object> {
    public final long uid;

    public RequestUserRemarkAction(long uid) {
        this.uid = uid;
    }
}
