// Stand-in for the app's cores: FetchUserMsgSettingStateAction, a store action that asks for the state of one IM message setting.
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class FetchUserMsgSettingStateAction implements Action<Boolean> {
    public final String key;

    public FetchUserMsgSettingStateAction(String key) {
        this.key = key;
    }
}
