// Stand-in for the app's cores: MomentCountQueryAction, a store action that asks how many moments a user has.
package com.yymobile.core.moment.request;

import com.yy.mobile.model.Action;
import io.reactivex.Single;

public class MomentCountQueryAction implements Action<Single<Integer>> {
    public final long uid;

    public MomentCountQueryAction(long uid) {
        this.uid = uid;
    }
}
