// Stand-in for the app's cores: UpdateUserMsgSettingServerStateAction, a store action that saves one IM message setting on the server (answered with UpdateUserMsgSettingStateEventArgs).
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class UpdateUserMsgSettingServerStateAction implements Action<Object> {
    public final int taskId;
    public final String key;
    public final Boolean value;

    public UpdateUserMsgSettingServerStateAction(int taskId, String key, Boolean value) {
        this.taskId = taskId;
        this.key = key;
        this.value = value;
    }
}
