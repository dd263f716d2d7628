// Stand-in for the app's cores: RemoveOutBlackListEventArgs, bus event: users were taken off the black list.
package com.yymobile.core.im.event;

import java.util.List;

public class RemoveOutBlackListEventArgs {
    private final List<Long> users;
    private final int taskID;
    private final int resCode;

    public RemoveOutBlackListEventArgs(List<Long> users, int taskID, int resCode) {
        this.users = users;
        this.taskID = taskID;
        this.resCode = resCode;
    }

    public List<Long> getUsers() {
        return users;
    }

    public int getTaskID() {
        return taskID;
    }

    public int getResCode() {
        return resCode;
    }
}
