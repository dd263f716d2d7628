// Stand-in for the app's cores: MomentUnreadQueryAction, a store action that asks whether there are unread moments (of a user, or of the followed users).
package com.yymobile.core.moment.request;

import com.yy.mobile.model.Action;
import io.reactivex.Single;

public class MomentUnreadQueryAction implements Action<Single<Boolean>> {
    public final long uid;

    /** Unread moments of the followed users. */
    public MomentUnreadQueryAction() {
        this(0);
    }

    public MomentUnreadQueryAction(long uid) {
        this.uid = uid;
    }
}
