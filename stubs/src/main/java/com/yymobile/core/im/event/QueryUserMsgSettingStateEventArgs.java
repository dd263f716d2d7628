// Stand-in for the app's cores: QueryUserMsgSettingStateEventArgs, bus event: the state of the user's IM message settings.
package com.yymobile.core.im.event;

import java.util.Map;

public class QueryUserMsgSettingStateEventArgs {
    private final int taskId;
    private final long uid;
    private final int resCode;
    private final Map<String, Byte> msgSettings;

    public QueryUserMsgSettingStateEventArgs(int taskId, long uid, int resCode, Map<String, Byte> msgSettings) {
        this.taskId = taskId;
        this.uid = uid;
        this.resCode = resCode;
        this.msgSettings = msgSettings;
    }

    public int getTaskId() {
        return taskId;
    }

    public long getUid() {
        return uid;
    }

    public int getResCode() {
        return resCode;
    }

    public Map<String, Byte> getMsgSettings() {
        return msgSettings;
    }
}
