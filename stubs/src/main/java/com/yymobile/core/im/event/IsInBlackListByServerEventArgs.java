// Stand-in for the app's cores: IsInBlackListByServerEventArgs, bus event: the server's answer whether a user is on the black list.
package com.yymobile.core.im.event;

public class IsInBlackListByServerEventArgs {
    private final long uid;
    private final int resCode;
    private final boolean black;

    public IsInBlackListByServerEventArgs(long uid, int resCode, boolean black) {
        this.uid = uid;
        this.resCode = resCode;
        this.black = black;
    }

    public long getUid() {
        return uid;
    }

    public int getResCode() {
        return resCode;
    }

    public boolean isBlack() {
        return black;
    }
}
