// Stand-in for the app's cores: UpdateUserMsgSettingsCacheAction, a store action that keeps one IM message setting in the local cache.
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class UpdateUserMsgSettingsCacheAction implements Action<Object> {
    public final String key;
    public final Boolean value;

    public UpdateUserMsgSettingsCacheAction(String key, Boolean value) {
        this.key = key;
        this.value = value;
    }
}
