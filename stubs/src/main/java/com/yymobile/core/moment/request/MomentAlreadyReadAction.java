// Stand-in for the app's cores: MomentAlreadyReadAction, a store action that marks a user's moments read up to a moment id.
package com.yymobile.core.moment.request;

import com.yy.mobile.model.Action;

public class MomentAlreadyReadAction implements Action<Object> {
    public final long uid;
    public final String mid;

    public MomentAlreadyReadAction(long uid, String mid) {
        this.uid = uid;
        this.mid = mid;
    }
}
