// Stand-in for the app's cores: RequestDetailUserInfoAction, a store action that asks for a user's details.
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class RequestDetailUserInfoAction implements Action<Object> {
    public final long uid;

    public RequestDetailUserInfoAction(long uid) {
        this.uid = uid;
    }
}
