// Stand-in for the app's cores: IsOfficialAccountAction, a store action that asks whether a user is an official account.
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class IsOfficialAccountAction implements Action<Boolean> {
    public final long uid;

    public IsOfficialAccountAction(long uid) {
        this.uid = uid;
    }
}
