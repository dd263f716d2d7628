// Stand-in for the app's cores: AddToBlackListEventArgs, bus event: a user was put on the black list (result code).
package com.yymobile.core.im.event;

public class AddToBlackListEventArgs {
    private final long uid;
    private final int resCode;

    public AddToBlackListEventArgs(long uid, int resCode) {
        this.uid = uid;
        this.resCode = resCode;
    }

    public long getUid() {
        return uid;
    }

    public int getResCode() {
        return resCode;
    }
}
