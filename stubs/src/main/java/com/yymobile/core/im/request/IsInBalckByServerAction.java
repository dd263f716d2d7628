// Stand-in for the app's cores: IsInBalckByServerAction, a store action that asks the server whether a user is on the black list (answered with IsInBlackListByServerEventArgs).
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class IsInBalckByServerAction implements Action<Object> {
    public final long uid;

    public IsInBalckByServerAction(long uid) {
        this.uid = uid;
    }
}
