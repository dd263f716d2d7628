// Stand-in for the app's cores: NewUnreadMsgEntranceCountEventArgs, bus event: the unread counts of the message entrance (strong and weak reminders).
package com.yymobile.core.im.event;

public class NewUnreadMsgEntranceCountEventArgs {
    private final int intStrongCount;
    private final int intWeakCount;

    public NewUnreadMsgEntranceCountEventArgs(int intStrongCount, int intWeakCount) {
        this.intStrongCount = intStrongCount;
        this.intWeakCount = intWeakCount;
    }

    public int getIntStrongCount() {
        return intStrongCount;
    }

    public int getIntWeakCount() {
        return intWeakCount;
    }
}
