// Stand-in for the app's cores: AddToBlackListAction, a store action that puts a user on the IM black list (answered by the IM module's processor).
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class AddToBlackListAction implements Action<Object> {
    public final long uid;

    public AddToBlackListAction(long uid) {
        this.uid = uid;
    }
}
